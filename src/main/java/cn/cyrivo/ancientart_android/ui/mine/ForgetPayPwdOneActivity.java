/*
 * First step of recovering the payment password: the user sees a masked phone, types an image
 * captcha, requests an SMS code to the stored mobile and submits that code. SmsCodePresenter
 * carries the state. init gives it the token, each edit of the code field passes the text through
 * setCode, and the SMS callbacks pass the returned SMS id, all before the commit button calls
 * verifyCode. Success arrives in showPassFindOne, which opens ForgetPayPwdTwoActivity with the
 * returned operate id, and failures arrive in onError. The get-code button is clickable only while
 * the captcha field has text.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindOneResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.view.MemberView.PassFindOneView;
import cn.cyrivo.ancientart_android.presenter.SmsCodePresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.SmsCountDownTimer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

/*
 * 点击“找回支付密码”按钮后顺利进入界面
 */
public class ForgetPayPwdOneActivity extends BaseTitleBarActivity implements PassFindOneView {

    private TextView errorTipText;
    private TextView userText;
    private EditText checkCodeEdit;
    private TextView getCodeButton;
    private LinearLayout layoutAll;
    private Button commitButton;
    private ImageView captchaImage;
    private EditText captchaEdit;
    private UserInfoXML userInfo = null;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SmsCodePresenter newPresenter() {
        return new SmsCodePresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_paypwd1;
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("忘记支付密码", ForgetPayPwdOneActivity.this);
    }

    @Override
    public void init() {
        errorTipText = findView(R.id.afp1_tv_errortip);
        userText = findView(R.id.afp1_edt_user);
        checkCodeEdit = findView(R.id.afp1_edt_checkcode);
        getCodeButton = findView(R.id.afp1_btn_getcode);
        layoutAll = findView(R.id.ll_layoutall);
        commitButton = findView(R.id.afp1_btn_commit);
        captchaImage = (ImageView) findViewById(R.id.img_image_code);
        captchaEdit = (EditText) findViewById(R.id.register_edt_check_image_code);
        userInfo = UserInfoXML.getInstance(ForgetPayPwdOneActivity.this);
        ((SmsCodePresenter) presenter).setToken(userInfo.getToken());
        ((SmsCodePresenter) presenter).showMaskedPhone(userInfo.getMobile());
        // Starts unclickable; the captcha watcher in initViews then recomputes both clickability
        // and background from the field's text.
        getCodeButton.setClickable(false);
        getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
        // Loads the first captcha image; tapping the image reloads it.
        loadCaptcha();
    }

    @Override
    public void initViews() {
        //图形验证码的输入事件响应
        RxTextView.textChanges(captchaEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateGetCodeState);

        //获取验证码，友盟统计，验证码等待
        clicks(getCodeButton)
                .doOnNext(this::onGetCodeTracked)
                .doOnNext(this::enableGetCode)
                .doOnCompleted(this::disableGetCode)
                .subscribe(this::requestSmsCode);
        //提交，跳转至下一个界面
        clicks(commitButton)
                .doOnNext(this::onCommitTracked)
                .subscribe(this::onResendCode);
        // Tapping the empty layout hides the soft keyboard.
        clicks(layoutAll)
                .subscribe(this::hideKeyboard);
        //验证码的输入事件响应
        RxTextView.textChanges(checkCodeEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::verifyCheckCode);
        //图形验证码刷新
        clicks(captchaImage)
                .subscribe(this::refreshCaptcha);
    }

    void updateGetCodeState(CharSequence charSequence) {
        // Also runs once on subscribe, since RxBinding textChanges emits the current text;
        // whitespace-only input counts as empty after trim, so '  ' gives a grey, unclickable
        // button.
        if (captchaEdit.getText().toString().trim().length() != 0) {
            getCodeButton.setClickable(true);
            getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
        } else {
            getCodeButton.setClickable(false);
            getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);

        }
    }

    //友盟打点统计-获取验证码
    void onGetCodeTracked(Object ignore) {
        MobclickAgent.onEvent(ForgetPayPwdOneActivity.this, "FORGET_PAYPWD_ONE_GETCODE");
    }

    //允许输入验证码
    void enableGetCode(Object ignore) {
        checkCodeEdit.setEnabled(true);
    }

    void disableGetCode() {
        // Runs only if the click stream completes, not on each tap.
        getCodeButton.setClickable(false);
    }

    //请求短信验证码
    void requestSmsCode(Object ignore) {
        ((SmsCodePresenter) presenter).requestVerifiedSms(userInfo.getMobile(), "3", captchaEdit.getText().toString().trim(), AppHelper.getDeviceId2(this));
    }


    //友盟打点统计-提交按钮
    void onCommitTracked(Object ignore) {
        MobclickAgent.onEvent(ForgetPayPwdOneActivity.this, "FORGET_PAYPWD_ONE_COMMIT");
    }

    //提交验证
    void onResendCode(Object ignore) {
        ((SmsCodePresenter) presenter).verifyCode();
    }

    //软件盘弹出和隐藏
    void hideKeyboard(Object ignore) {
        KeyboardUtil.hideSoftInput(this);
    }

    //验证码的输入事件
    void verifyCheckCode(CharSequence charSequence) {
        ((SmsCodePresenter) presenter).setCode(checkCodeEdit.getText().toString());
    }

    private void refreshCaptcha(Object ignore) {
        loadCaptcha();
    }

    //成功显示用户信息
    @Override
    public void showMessage(String userNumber) {
        userText.setText(userNumber);

    }

    @Override
    public void showCountdown(Long smsId) {
        // Mirrors showSmsCode for callers that pass only the SMS id; both store the id in the
        // presenter before the user commits and start a new SmsCountDownTimer on the get-code
        // button.
        getCodeButton.setClickable(false);
        ((SmsCodePresenter) presenter).setSmsId(smsId.longValue());
        new SmsCountDownTimer(this, getCodeButton, 60000, 1000).start();
    }

    /**
     * 成功发送请求
     *
     * @param smsCodeResponse
     */
    @Override
    public void showSmsCode(SmsGetResponse smsCodeResponse) {
        getCodeButton.setClickable(false);
        ((SmsCodePresenter) presenter).setSmsId(smsCodeResponse.getSmsId());
        new SmsCountDownTimer(this, getCodeButton, 60000, 1000).start();
    }

    /**
     * 跳转至支付密码修改第二界面
     */
    @Override
    public void showPassFindOne(MemberAmountPassFindOneResponse passFindOneResponse) {
        // The button is made clickable again before this screen finishes, and the operate id is
        // the only value passed to step two.
        getCodeButton.setClickable(true);
        ToastUtil.showShort("请求成功");
        ActivityNavigator.startWithExtras(ForgetPayPwdOneActivity.this,
                ForgetPayPwdTwoActivity.class,
                ForgetPayPwdTwoActivity.buildArguments(passFindOneResponse.getOperateId()));
        ForgetPayPwdOneActivity.this.finish();
    }

    /**
     * 分情况报错
     *
     * @param apiException
     */
    @Override
    public void onError(ApiException apiException) {
        // The exact text decides where the error appears: a wrong-code message goes on the code
        // field, and any other message goes to the tip line.
        if ("验证码错误".equals(apiException.message)) {
            checkCodeEdit.setError(apiException.message);
        } else {
            errorTipText.setText(apiException.message);
        }
    }

    private void loadCaptcha() {
        // Glide uses the signature as part of its cache key, so a new random value makes a
        // disk-cache hit unlikely, and skipMemoryCache bypasses the memory cache, so each call
        // fetches a fresh captcha.
        Glide.with(this)
                .load(AppHelper.getRandomImageUrl(this))
                .signature(new StringSignature(String.valueOf(AppHelper.randomPort())))
                .skipMemoryCache(true)
                .into(captchaImage);

    }

}
