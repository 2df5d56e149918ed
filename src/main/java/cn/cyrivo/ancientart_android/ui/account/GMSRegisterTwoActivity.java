/*
 * Runs the SMS-check step of phone registration: it shows the phone number passed in, takes the
 * SMS code and offers a timed resend. init reads the phone number and image code from the intent
 * and starts a countdown on the resend button. When the countdown ends, the listener turns the
 * button red and enables it again. A full code in the input goes to the presenter for confirmation
 * against the phone number, and onRestSuccess then opens the next registration screen. Resending
 * asks the presenter for a new SMS, greys the button and restarts the countdown, while most other
 * view callbacks do nothing.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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
import cn.cyrivo.ancientart_android.ui.widget.checkcode.CheckCodeEditText;
import cn.cyrivo.ancientart_android.ui.widget.checkcode.CodeCompleteListener;
import cn.cyrivo.ancientart_android.ui.widget.time.TimeCountdown;
import cn.cyrivo.ancientart_android.ui.widget.time.TimerTextView;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.SmsCountDownTimer;
import cn.cyrivo.ancientart_android.view.LoginView;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;

/**
 * Implements the presenter's nickname view contract, so every callback must exist, but only the
 * ones this screen reacts to have bodies.
 */
public class GMSRegisterTwoActivity extends BaseTitleBarActivity implements LoginView.NicknameView {
    private TimerTextView resendCodeButton;
    private CheckCodeEditText codeInput;
    private TextView mobileText;
    public int countdownSeconds = 60;
    private Handler handler = new Handler();
    private SmsCountDownTimer utilHelper;
    /**
     * phoneNumber and imageCode come from the "phone" and "imgCode" intent extras, and smsCode is
     * filled in only once the code input is complete.
     */
    String phoneNumber, smsCode, imageCode;

    /**
     * Returns the RegisterPresenter built below, which is what makes the casts of presenter to
     * RegisterPresenter in this class hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    public RegisterPresenter createRegisterPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton("短信验证", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_two_gms;
    }

    @Override
    public void init() {
        resendCodeButton = (TimerTextView) findView(R.id.tv_getcode_again);
        codeInput = (CheckCodeEditText) findView(R.id.checkcode_view);
        mobileText = (TextView) findView(R.id.tv_mobile);
        // the extra is read but its value is not used
        getIntent().getLongExtra("smsCode", 0L);
        phoneNumber = getIntent().getStringExtra("phone");
        imageCode = getIntent().getStringExtra("imgCode");
        // Text the button shows once the countdown has run out.
        resendCodeButton.setTimeOver("重新获取");
        // The button stays disabled while the countdown runs; onFinish is the only shown place
        // that enables it again.
        resendCodeButton.setEnabled(false);
        // 59 * 1000L gives 59000 ms, about one minute, with the suffix shown next to the remaining
        // time.
        resendCodeButton.startCountdown(59 * 1000L, "后可重发", 1, -1);
        mobileText.setText(phoneNumber);
        resendCodeButton.setOnCountdownListener(new TimeCountdown.OnCountdownListener() {
            @Override
            public void onTick(int status, long remainTime) {
            }

            @Override
            public void onFinish(int status) {
                resendCodeButton.setEnabled(true);
                // The red background marks the button as tappable again; resendCode swaps it back
                // to grey.
                resendCodeButton.setBackground(ContextCompat.getDrawable(GMSRegisterTwoActivity.this, R.drawable.register_next_bg_red));
                resendCodeButton.setTextColor(ContextCompat.getColor(GMSRegisterTwoActivity.this, R.color.white));
            }
        });


    }

    @Override
    public void initViews() {
        // Each click on the resend button calls resendCode, and the click value passed along is
        // ignored.
        clicks(resendCodeButton).subscribe(this::resendCode);

        codeInput.setCodeCompleteListener(new CodeCompleteListener() {
            @Override
            public void onCodeComplete(String result) {
                // Kept in a field so that onRestSuccess can pass the same code on to the next screen.
                smsCode = result;
                ((RegisterPresenter) presenter).confirmCode(smsCode, phoneNumber);
            }
        });
    }

    /**
     * Sends the SMS request with the phone number, the fixed type "1", the image code from the
     * previous screen and this device's id.
     */
    private void resendCode(Object o) {
        ((RegisterPresenter) presenter).sendVerificationSms(phoneNumber, "1", imageCode, AppHelper.getDeviceId2(getApplicationContext()));
        resendCodeButton.setBackground(ContextCompat.getDrawable(GMSRegisterTwoActivity.this, R.drawable.register_next_bg_gray));
        resendCodeButton.setTextColor(ContextCompat.getColor(GMSRegisterTwoActivity.this, R.color.white));
        resendCodeButton.setEnabled(false);
        // The countdown restarts as soon as the request is made, without waiting for onCodeSent,
        // so repeated taps are blocked for the same 59 seconds.
        resendCodeButton.startCountdown(59 * 1000L, "后可重发", 1, -1);
    }

    @Override
    public void onLoginSuccess(MemberLoginVo data) {
    }

    @Override
    public void onRegisterError(ApiException e) {
    }

    @Override
    public void onRecommendAgent(RecommendAgentVo data) {
    }

    @Override
    public void onRegisterResult(ApiException e) {
    }

    @Override
    public void onCodeSent(Long data) {
    }

    @Override
    public void onRestSuccess(RestResponse data) {
        // The success flag is only logged here, and the next screen is opened whatever its value.
        Logger.log("elowenss", "" + data.isSuccess());
        Bundle bundle = new Bundle();
        // Passes on the code kept by the completion listener and the same phone number, under the
        // keys "code" and "phone".
        bundle.putString("code", smsCode);
        bundle.putString("phone", phoneNumber);
        ActivityNavigator.start(GMSRegisterTwoActivity.this, GMSRegisterThreeActivity.class, bundle);
    }

    @Override
    public void onConfirmCodeSuccess(ConfirmCodeResponse data) {
    }

    @Override
    public void onUnusedError(ApiException e) {
        // Errors that reach this callback are only written to the log, and nothing is shown to the
        // user.
        Logger.log("elowenss", e.message);

    }

    @Override
    public void showUserError(String message) {

    }

    @Override
    public void onNoticeMessage(String errorMsg) {

    }

    @Override
    public void showPwdError(String msg) {

    }

    @Override
    public void showNicknameError(String msg) {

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
    public void showServerError(String msg) {

    }

    @Override
    public void onShowError(ApiException e) {
    }

    @Override
    public void onEmptyMessage(String msg) {

    }
}
