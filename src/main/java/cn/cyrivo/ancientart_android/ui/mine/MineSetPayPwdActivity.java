/*
 * Sets a payment password with SMS verification for the logged-in mobile number. An image code is
 * loaded at start. The get-code click sends the typed image code and a device id through
 * RegisterPresenter2 to request an SMS. showCountdown then stores the returned id in smsCodeId and
 * starts a 60-second timer. Commit validates the mobile number, a six-digit password and its
 * confirmation, then sends the token, both passwords, smsCodeId and the SMS code. On success the
 * password is stored, the account is marked as having one, and result 15 is returned when the
 * screen was opened with inType 1.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberAmountPassSetResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.presenter.RegisterPresenter2;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.SmsCountDownTimer;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.MemberView.PassSetView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class MineSetPayPwdActivity extends BaseTitleBarActivity implements
        PassSetView {
    private TextView userMobileText;
    private EditText checkCodeEdit;//验证码
    private EditText pwdEdit;//第一次密码
    private EditText rePwdEdit;//第二次密码
    private TextView getCodeButton;//获取验证码
    private TextView errorTip;//错误提示
    private UserInfoXML userInfo;
    private SmsCountDownTimer countDownTimer;
    private ImageView imageCodeView;
    private EditText imageCodeEdit;

    /**
     * Holds the id from the last showCountdown; until one arrives, commit sends this initial 13.
     */
    private long smsCodeId = 13;

    /**
     * Read from the "inType" extra; only the value 1 changes behaviour, in showPassSet.
     */
    private int entryType=0;

    @Override
    public BasePresenter createPresenter() {
        return createSetPayPwdPresenter();
    }
    /**
     * Uses the key "inType", the one initExtras reads back.
     */
    public static Bundle buildArguments(int inType) {
        Bundle args = new Bundle();
        args.putInt("inType", inType);
        return args;
    }
    public RegisterPresenter2 createSetPayPwdPresenter() {

        return new RegisterPresenter2(this);
    }

    @Override
    public void initExtras() {
        entryType = getIntent().getIntExtra("inType", 0);
    }

    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        titleBar.setTitleWithBackButton("设置支付密码", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setaccountpwd;
    }

    @Override
    public void init() {
        getCodeButton = findView(R.id.ascp_btn_getcode);
        errorTip = findView(R.id.ascp_tv_errortip);
        userMobileText= findView(R.id.ascp_edt_user);
        checkCodeEdit = findView(R.id.ascp_edt_checkcode);
        pwdEdit = findView(R.id.ascp_edt_pwd);
        rePwdEdit = findView(R.id.ascp_edt_repwd);

        imageCodeView = (ImageView) findViewById(R.id.img_image_code);
        imageCodeEdit = (EditText) findViewById(R.id.register_edt_check_image_code);
        userInfo = UserInfoXML.getInstance(this);
        ((RegisterPresenter2) presenter).setPhone(userInfo.getMobile());
        // The button starts clickable and blue, before any text change or countdown.
        getCodeButton.setClickable(true);
        getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
        loadImageCode();
    }

    @Override
    public void initViews() {
        // The first emission runs refreshGetCodeButton once at start; the method checks the stored
        // mobile number, not the text shown.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(userMobileText).observeOn(AndroidSchedulers.mainThread()).subscribe(this::refreshGetCodeButton);
         clicks((View) findView(R.id.ll_layoutall)).subscribe(this::hideKeyboard);
         // Order per click: log the event, enable the code field, then request the SMS.
         clicks(getCodeButton).doOnNext(this::trackGetCodeClick).doOnNext(this::enableCheckCodeEdit).subscribe(this::sendSmsCode);
         clicks((View) findView(R.id.ascp_btn_commit)).doOnNext(this::trackCommitClick).subscribe(this::submitSetPassword);
        clicks(imageCodeView).subscribe(this::reloadImageCode);


    }


    /**
     * While a countdown runs it only shows a toast. Otherwise an 11-character number that passes
     * checkMobile makes the button clickable and blue. An 11-character number that fails leaves
     * the button as it was and marks userMobileText. Any other length clears the code field and
     * greys the button out.
     */
    void refreshGetCodeButton(CharSequence t) {
        String accountNum = userInfo.getMobile().toString().trim();
        if (countDownTimer != null && countDownTimer.isRunning()) {
            ToastUtil.showShort("验证码获取中!!!");
        } else {
            if (accountNum.length() == 11) {
                if (validateMobile(accountNum)) {
                    getCodeButton.setClickable(true);
                    getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
                }
            } else {
                checkCodeEdit.setText(null);
                getCodeButton.setClickable(false);
                getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);
            }
        }
    }

    final void hideKeyboard(Object t) {
        KeyboardUtil.hideKeyboard(this);
    }

    final void trackGetCodeClick(Object t) {
        MobclickAgent.onEvent(this, "SET_ACCOUNTPWD_GET_CODE");
    }

    final void enableCheckCodeEdit(Object t) {
        checkCodeEdit.setEnabled(true);
    }

    void sendSmsCode(Object t) {
        ((RegisterPresenter2) presenter).requestSmsId(userInfo.getMobile(), "12", imageCodeEdit.getText().toString().trim(), AppHelper.getDeviceId2(this));
    }

    void trackCommitClick(Object t) {
        MobclickAgent.onEvent(this, "SET_ACCOUNTPWD_COMMIT");
    }

    void submitSetPassword(Object t) {
        // Checked left to right and short-circuited, so the first failing check is the only one
        // that marks a field.
        if (validateMobile(userInfo.getMobile()) && validatePassword(pwdEdit.getText().toString(), pwdEdit) &&  validatePasswordMatch(pwdEdit.getText().toString(), rePwdEdit.getText().toString())) {
            Logger.log("testMine--4", Long.toString(smsCodeId));
            ((RegisterPresenter2) presenter).register( userInfo.getToken(),pwdEdit.getText().toString(), rePwdEdit.getText().toString(),Long.toString(smsCodeId),checkCodeEdit.getText().toString());
                }
    }

    void reloadImageCode(Object t) {
        loadImageCode();
    }
    @Override
    public void showSmsCode(SmsGetResponse response) {

    }

    @Override
    public void showMessage(String message) {
        // Puts the server message into userMobileText, which also fires refreshGetCodeButton
        // through its textChanges subscription.
        userMobileText.setText(message);
    }

    @Override
    public void onPassSetDone() {
        // Only shows a wrong-code message in the tip and on the code field; the screen stays open.
        errorTip.setText("请输入正确的验证码！");
        checkCodeEdit.setError("请输入正确的验证码！");
    }

    @Override
    public void showPassSet(MemberAmountPassSetResponse response) {
        // The stored password is the one the presenter kept from the register call.
        userInfo.setAmountPassword(((RegisterPresenter2) presenter).getPassword());
        userInfo.setIfSetAmountPassword(true);
        if (entryType == 1)  {
            // Only an entry with inType 1 gets result code 15; any other entry finishes without
            // setting a result.
            setResult(15);
        }
        finish();
    }

    @Override
    public void showFailure(String message) {
        errorTip.setText(message);
    }

    @Override
    public void showCountdown(Long result) {
        // The button is disabled and a new 60000 ms timer with 1000 ms ticks replaces the
        // reference, so refreshGetCodeButton sees it as running.
        getCodeButton.setClickable(false);
        smsCodeId = result;
        countDownTimer = new SmsCountDownTimer(this, getCodeButton, 60000, 1000);
        countDownTimer.start();
    }

    /**
     * API errors reported here are ignored by this screen.
     */
    @Override
    public void onError(ApiException error) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from ticking against this screen's views after it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private boolean validatePassword(String password, EditText view) {
        // Uses the six-digit check, unlike the login-password screen's general check.
        String errorMessage = ValidatorUtils.checkSixDigitPassword(password);
        if (!TextUtils.isEmpty(errorMessage)) {
            view.setError(errorMessage);
            return false;
        }
        return true;
    }

    private boolean validateMobile(String mobile) {
        String errorMessage = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(errorMessage)) {
            userMobileText.setError(errorMessage);
            return false;
        }
        return true;
    }

    private boolean validatePasswordMatch(String password, String confirmation) {
        String errorMessage = ValidatorUtils.checkSixDigitPasswordConfirm(password, confirmation);
        if (!TextUtils.isEmpty(errorMessage)) {
            errorTip.setText(errorMessage);
            rePwdEdit.setError(errorMessage);
            return false;
        }
        return true;
    }


    /**
     * The random signature changes Glide's cache key on every load, and the memory cache is
     * skipped, so each call fetches a fresh image.
     */
    private void loadImageCode() {
        Glide.with(this)
                .load(AppHelper.getRandomImageUrl(this))
                .signature(new StringSignature(String.valueOf(AppHelper.randomPort())))
                .skipMemoryCache(true)
                .into(imageCodeView);
    }


}
