/*
 * First step of password recovery: the user enters a mobile number and an image captcha, requests
 * an SMS code of type "2", then submits that code for checking through PhoneVerifyPresenter.
 * onUserTextChanged keeps the get-code button's clickable flag and background in step with the
 * inputs. The click path disables the button until startCountDown or showError takes over, and a
 * 60 second SmsCountDownTimer blocks new requests. When the presenter reports a verified code,
 * navigateToReset opens FindPwdTwoActivity with the operation id and mobile and closes this page.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.presenter.PhoneVerifyPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.SmsCountDownTimer;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.LoginView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 找回登录密码页面
 */

public class FindPwdActivity extends BaseTitleBarActivity implements LoginView.PhoneVerifyView {

    private EditText userEdit;//用户手机号
    private TextView getCodeButton;//获取验证码按钮
    private EditText checkCodeEdit;//验证码
    private ImageView rightErrorIcon;//判断验证码是否正确的打钩和打“❌”标志
    private ImageView imageCodeView;//获取图片验证码imageview
    private EditText imageCodeEdit;

    /**
     * Replaced on each startCountDown. While it is running, input changes only show a toast.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PhoneVerifyPresenter newPresenter() {
        return new PhoneVerifyPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("找回密码", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpwd;
    }

    @Override
    public void init() {
        rightErrorIcon = (ImageView) findView(R.id.findpwd_iv_righterr);
        userEdit = (EditText) findView(R.id.findpwd_edt_user);
        checkCodeEdit = (EditText) findView(R.id.findpwd_edt_checkcode);
        getCodeButton = (TextView) findView(R.id.findpwd_btn_getcode);
        imageCodeView = (ImageView) findView(R.id.img_image_code);
        imageCodeEdit = (EditText) findView(R.id.register_edt_check_image_code);
        //如果存储手机号则自动填充
        String mobile = AppHelper.getLoginPreferences(this).getString("user_mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            userEdit.setText(mobile);
            //设置光标到输入框的内容的末尾
            Selection.setSelection(userEdit.getText(), userEdit.getText().length());
            getCodeButton.setClickable(true);
            getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
        }
        // Loads the initial captcha image.
        loadImageCode();
    }

    @Override
    public void initViews() {
        //手机号输入变化时更新获取验证码按钮的状态
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(userEdit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserTextChanged);
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(imageCodeEdit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageCodeTextChanged);

        clicks(findView(R.id.ll_layoutall)).subscribe(this::showNetworkTip);
        //提交验证码
        clicks(findView(R.id.findpwd_btn_commit))
                .doOnNext(this::trackCommitEvent)
                .subscribe(this::submitCheckCode);
        //获取验证码
        clicks(getCodeButton)
                .doOnNext(this::trackGetCodeEvent)
                .doOnNext(this::disableGetCode)
                .subscribe(this::requestVerifyCode);

        clicks(imageCodeView).subscribe(this::onImageCodeClicked);

    }

    /**
     * Both fields share one check, because the button needs a valid phone and a non-empty captcha.
     */
    void onImageCodeTextChanged(CharSequence text) {
        onUserTextChanged(text);
    }


    /**
     * Ignores its argument and reads both fields. Example: an 11-digit number with a captcha
     * enables the button only if checkMobile returns an empty string. Otherwise isMobileValid
     * shows the tip on the phone field and the button keeps its earlier state. A shorter number or
     * an empty captcha greys the button.
     */
    private void onUserTextChanged(CharSequence text) {
        final String userName = userEdit.getText().toString().trim();
        final String imageCode = imageCodeEdit.getText().toString().trim();//图形验证码
        if (countDownTimer != null && countDownTimer.isRunning()) {
            ToastUtil.showShort("验证码获取中!!!");
        } else if (userName.length() == 11 && imageCode.length() != 0) {
            boolean mobileValid = isMobileValid(userName);
            if (mobileValid) {
                getCodeButton.setClickable(true);
                getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
            }
        } else {
            getCodeButton.setClickable(false);
            getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);
        }
    }


    final void showNetworkTip(Object o) {
        KeyboardUtil.hideKeyboard(this);
    }

    final void trackCommitEvent(Object o) {
        MobclickAgent.onEvent(this, "FIND_PWD_COMMIT");
    }

    final void submitCheckCode(Object o) {
        ((PhoneVerifyPresenter) presenter).verifyCode(userEdit.getText().toString().trim(), checkCodeEdit.getText().toString().trim());
    }

    void trackGetCodeEvent(Object o) {
        MobclickAgent.onEvent(this, "FIND_PWD_GETCODE");
    }

    /**
     * Runs before the request so a second tap cannot send another one; showError turns the button
     * back on if the request fails.
     */
    private void disableGetCode(Object o) {
        getCodeButton.setClickable(false);
    }

    /**
     * Re-validates the number, because the prefill in init can enable the button without a check.
     * An invalid number sends nothing and leaves the button unclickable until the inputs change.
     */
    private void requestVerifyCode(Object o) {
        final String userName = userEdit.getText().toString().trim();
        checkCodeEdit.setEnabled(true);
        if (isMobileValid(userName)) {
            ((PhoneVerifyPresenter) presenter).register(userName, "2",imageCodeEdit.getText().toString().trim(),AppHelper.getDeviceId2(this));
        }
    }

    private void onImageCodeClicked(Object o) {
        loadImageCode();
    }

    /**
     * The passed time is not used; the countdown is always 60 seconds in 1 second steps.
     */
    @Override
    public void startCountDown(Long countDownTime) {
        getCodeButton.setClickable(false);
        countDownTimer = new SmsCountDownTimer(this, getCodeButton, 60 * 1000, 1000);
        countDownTimer.start().start();
    }

    @Override
    public void showUserError(String error) {
        userEdit.setError(error);
    }

    @Override
    public void showCheckCodeError(String error) {
        checkCodeEdit.setError("请输入4~6位的数字验证码");
    }

    @Override
    public void navigateToReset(Long operatedId) {
        ActivityNavigator.startActivity(this,
                FindPwdTwoActivity.class,
                FindPwdTwoActivity.buildArguments(operatedId, userEdit.getText().toString()));
        finish();
    }

    @Override
    public void onError(ApiException apiException) {
        // Error code 19991 is shown as an unknown-user message on the phone field. Any other API
        // error is shown on the SMS code field.
        if(apiException.code==19991){
            userEdit.setError("不存在该用户！");
        }else{
            checkCodeEdit.setError(apiException.message);
        }
    }

    @Override
    public void showError(ApiException apiException) {
        // Reverses disableGetCode so the user can retry after a failed request.
        getCodeButton.setClickable(true);
        super.showError(apiException);

    }

    /**
     * checkMobile returns an empty string for a valid number. Any other text is shown on the phone
     * field and counts as invalid.
     */
    private boolean isMobileValid(String userName) {
        String tip = ValidatorUtils.checkMobile(userName);
        if (!tip.equals("")) {
            userEdit.setError(tip);
            return false;
        }
        return true;
    }

    /**
     * A new random signature plus the skipped memory cache make each call fetch a new captcha.
     */
    private void loadImageCode() {
        Glide.with(this)
                .load(AppHelper.getRandomImageUrl(this))
                .signature(new StringSignature(
                        String.valueOf(AppHelper.randomPort())))
                .skipMemoryCache(true)//不缓存
                .into(imageCodeView);
    }
}
