/*
 * First registration step: the user enters a mobile number and the text of a captcha image, and
 * the presenter is asked to send a verification SMS. Typing in the mobile field re-subscribes to
 * changes of the code field, and every code change re-evaluates whether the next button is
 * enabled. Tapping next logs an analytics event, enables the code field and calls
 * sendVerificationSms. When onCodeSent receives a non-null code, the screen opens
 * GMSRegisterTwoActivity with the SMS code, phone and captcha text. The captcha image is reloaded
 * at init, on the refresh button and on every resume.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;
import cn.cyrivo.ancientart_android.presenter.RegisterPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.LoginView.NicknameView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 注册第一步
 */
public class GMSRegisterActivity extends BaseTitleBarActivity implements NicknameView {
    private TextView nextButton;
    public EditText mobileEdit;
    private EditText codeEdit;
    private TextView changeCodeButton;
    private ImageView codeImage;
    /**
     * Subscription to code-field changes; it is kept so that each mobile change can drop the
     * previous subscription before making a new one, leaving a single live subscription.
     */
    private Subscription codeInputSubscription;

    @Override
    public BasePresenter createPresenter() {
        return newRegisterPresenter();
    }

    public RegisterPresenter newRegisterPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_gms;
    }

    @Override
    public void init() {
        mobileEdit = (EditText) findViewById(R.id.edit_mobile_register);
        nextButton = (TextView) findViewById(R.id.tv_next_register);
        codeEdit = (EditText) findViewById(R.id.edt_code_result);
        codeImage = (ImageView) findViewById(R.id.img_code);
        changeCodeButton = (TextView) findViewById(R.id.tv_change_code);

        loadCodeImage();
    }

    @Override
    public void initViews() {
        //监听手机号
        RxTextView.textChanges(mobileEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCodeInputChanged);

        clicks(changeCodeButton).subscribe(this::refreshCodeImage);//刷新验证码

        //点击下一步
        clicks(nextButton)
                .doOnNext(this::onCodeRequested)
                .doOnNext(this::enableCodeInput)
                .subscribe(this::submitRegister);
    }

    private void onCodeInputChanged(CharSequence aVoid) {
        if (codeInputSubscription != null) {
            codeInputSubscription.unsubscribe();
        }
        // textChanges emits the current text as soon as it is subscribed, and the mobile-field
        // subscription does the same, so updateNextButton already runs once when the screen opens
        // and sets the initial button state.
        codeInputSubscription = RxTextView.textChanges(codeEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateNextButton);
    }

    private void updateNextButton(CharSequence aVoid) {
        String phone = mobileEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // The button is enabled only for an 11-character mobile that passes checkMobile together
        // with any non-empty captcha text; for example, mobile "138" with code "ab" makes the
        // button gray and unclickable.
        if (phone.length() == 11 && code.length() != 0) {
            String mobileError = ValidatorUtils.checkMobile(phone);
            if (TextUtils.isEmpty(mobileError)) {
                nextButton.setClickable(true);
                nextButton.setTextColor(ContextCompat.getColor(this,R.color.white));
                nextButton.setBackgroundResource(R.drawable.register_next_bg_red);
            } else {
                // An 11-character number rejected by checkMobile shows the validator's message as
                // an inline error on the mobile field.
                showUserError(mobileError);
            }
        } else {
            nextButton.setClickable(false);
            nextButton.setTextColor(ContextCompat.getColor(this,R.color.white));
            nextButton.setBackgroundResource(R.drawable.register_next_bg_gray);
        }
    }

    private void refreshCodeImage(Object event) {
        loadCodeImage();
    }

    private void onCodeRequested(Object event) {
        MobclickAgent.onEvent(this, "REGISTER_GETCODE");
    }

    /**
     * Runs as a doOnNext after the analytics event and before submitRegister, so the code field is
     * enabled by the time the SMS request is made.
     */
    private void enableCodeInput(Object event) {
        codeEdit.setEnabled(true);
    }

    /**
     * Sends the trimmed mobile, the fixed argument "1", the trimmed captcha text and a device id;
     * onCodeSent is the callback on this screen that moves the flow on.
     */
    private void submitRegister(Object event) {
        ((RegisterPresenter) presenter).sendVerificationSms(mobileEdit.getText().toString().trim(), "1",
                codeEdit.getText().toString().trim(), AppHelper.getDeviceId2(this));
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton("输入手机号码", this);
    }

    /**
     * The signature comes from a random value, so Glide gets a new cache key on each call, and
     * skipMemoryCache bypasses the memory cache; together they force a fresh captcha image each
     * time instead of a cached one.
     */
    private void loadCodeImage() {
        Glide.with(this)
                .load(AppHelper.getRandomImageUrl(this))
                .signature(new StringSignature(String.valueOf(AppHelper.randomPort())))
                .skipMemoryCache(true)
                .into(codeImage);
    }

    /**
     * The NicknameView callbacks with empty bodies are ones this step does not act on.
     */
    @Override
    public void onLoginSuccess(MemberLoginVo memberLoginVo) {

    }

    @Override
    public void onRegisterError(ApiException e) {

    }

    @Override
    public void onRecommendAgent(RecommendAgentVo vo) {

    }

    @Override
    public void onRegisterResult(ApiException e) {

    }

    @Override
    public void onCodeSent(Long smsCode) {
        // A null code is ignored and the screen stays where it is. Phone and captcha text are read
        // again from the fields at this point, so the values passed on are whatever the fields
        // hold now.
        if (smsCode != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("smsCode", smsCode);
            bundle.putString("phone", mobileEdit.getText().toString().trim());
            bundle.putString("imgCode", codeEdit.getText().toString().trim());
            ActivityNavigator.startActivity(this, GMSRegisterTwoActivity.class, bundle);
        }
    }

    @Override
    public void onRestSuccess(RestResponse response) {

    }

    @Override
    public void onConfirmCodeSuccess(ConfirmCodeResponse confirm) {

    }

    @Override
    public void showUserError(String msg) {
        // Presenter and local validation errors appear inline on the mobile field rather than as a
        // toast.
        mobileEdit.setError(msg);
    }

    @Override
    public void showPwdError(String warning) {

    }

    @Override
    public void showNicknameError(String notice) {

    }

    @Override
    public void showNameError(String msg) {

    }

    @Override
    public void showCheckCodeError(String msg) {

    }

    @Override
    public void showIdentityError(String msg) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onNoticeMessage(String msg) {

    }

    @Override
    public void showServerError(String msg) {

    }

    @Override
    public void onShowError(ApiException apiException) {
        // API errors are shown as a short toast with the exception's message.
        ToastUtil.showShort(apiException.message);
    }

    @Override
    public void onEmptyMessage(String msg) {

    }

    @Override
    public void onUnusedError(ApiException e) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads a new captcha whenever the screen returns to the foreground, for example after
        // coming back from the next step, so the user never answers an image that has already been
        // used.
        loadCodeImage();
    }
}
