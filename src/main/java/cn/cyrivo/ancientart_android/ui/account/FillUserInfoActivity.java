/*
 * Completes a quick registration from sign-in data passed in the intent: the open id, access
 * token, auth type, head image URL and nickname are read by initExtras and passed to a
 * MobileRegisterPresenter and to the header views. The user then enters a mobile number, an image
 * captcha and a password. updateGetCodeButton enables the SMS button only when all three are
 * present, and a successful SMS request starts a 60 second SmsCountDownTimer. Submitting copies
 * the form into the presenter and calls registerMember. onLoginSuccess saves the credentials, sets
 * loginSucceeded and asks the presenter for a recommended agent, whose popup leads on to the main
 * or agent screen; until then, leaving the page goes through a quit-confirmation dialog.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.AgentPopupWindow;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;
import cn.cyrivo.ancientart_android.presenter.MobileRegisterPresenter;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyAgentActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.SmsCountDownTimer;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.LoginView;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 填写用户信息页面
 */

public class FillUserInfoActivity extends BaseTitleBarActivity implements LoginView.RegisterView {


    private ImageView headIcon;//头像
    /**
     * Head image URL from the intent. It becomes null in initExtras if the extra is absent, and
     * init hands it to the circle image loader.
     */
    private String headUrl = "";

    private EditText nicknameEdit;//昵称
    /**
     * Nickname from the intent, shown read-only in nicknameEdit.
     */
    private String nickname = "";
    private EditText userEdit;//手机号

    private TextView getCodeButton;//获取验证码
    private EditText checkCodeEdit;//验证码

    private ImageView rightErrorIcon;//判断验证码是否正确的打钩和打“❌”标志
    private TextView errorTipText;//注册错误信息提示

    private EditText passwordEdit;

    private ImageView imageCodeView;
    private EditText imageCodeEdit;

    private LinearLayout layoutAll;

    /**
     * A new timer is created by each startCountDown. While it is running, editing the phone or
     * captcha field asks whether to cancel it instead of updating the button.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * Set only by onLoginSuccess. It decides whether back goes straight to MainActivity or first
     * asks the user to abandon registration.
     */
    private boolean loginSucceeded = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Packs the extras that initExtras reads back. Arguments are stored by position: the first
     * under openId, the second under accessToken, the third under phoneUUID, the fourth under
     * oathType, then the head URL and nickname.
     */
    public static Bundle buildArguments(String nickname, String email, String city, String district, String headUrl, String nickName) {
        Bundle args = new Bundle();
        args.putString("openId", nickname);
        args.putString("accessToken", email);
        args.putString("phoneUUID", city);
        args.putString("oathType", district);
        args.putString("quickRegisterHeadUrl",headUrl);
        args.putString("quickRegisterNickname",nickName);
        return args;
    }

    public MobileRegisterPresenter newPresenter() {
        return new MobileRegisterPresenter(this);
    }

    @Override
    public void initExtras() {
        // Each value is written straight into the presenter: the open id goes to setNickname, the
        // access token to setCity and the auth type to setDistrict. The device id from App, not an
        // extra, goes to setEmail.
        Intent intent = getIntent();
        String openId = intent.getStringExtra("openId");
        String accessToken = intent.getStringExtra("accessToken");
        String oathType = intent.getStringExtra("oathType");
        ((MobileRegisterPresenter) presenter).setNickname(openId);
        ((MobileRegisterPresenter) presenter).setEmail(App.deviceId);
        ((MobileRegisterPresenter) presenter).setCity(accessToken);
        ((MobileRegisterPresenter) presenter).setDistrict(oathType);

        // Missing extras leave these null; init passes them to the image loader and the nickname
        // field.
        headUrl=intent.getStringExtra("quickRegisterHeadUrl");
        nickname=intent.getStringExtra("quickRegisterNickname");
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton("完善资料", this);
        headerLayout.setTitleWithRightText("完善资料", "提交", FillUserInfoHeaderHandler.create(this));
    }

    /**
     * Copies the current form into the presenter and starts registration. The nickname field's
     * text is sent as the agent code, and every value is trimmed first.
     */
    final void submit() {
        MobclickAgent.onEvent(FillUserInfoActivity.this, "FILL_USERINFO_COMMIT");
        ((MobileRegisterPresenter) presenter).setMobile(userEdit.getText().toString().trim());
        ((MobileRegisterPresenter) presenter).setVerifyCode(checkCodeEdit.getText().toString().trim());
        ((MobileRegisterPresenter) presenter).setAgentCode(nicknameEdit.getText().toString().trim());
        ((MobileRegisterPresenter) presenter).setPassword(passwordEdit.getText().toString().toString().trim());
        ((MobileRegisterPresenter) presenter).registerMember();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_userinfo;
    }

    @Override
    public void init() {
        layoutAll = (LinearLayout) findView(R.id.layout_all);
        checkCodeEdit = (EditText) findView(R.id.afu_edt_checkcode);
        rightErrorIcon = (ImageView) findView(R.id.afu_iv_righterr);
        headIcon = (ImageView) findView(R.id.vc_riv_headicon);
        getCodeButton = (TextView) findView(R.id.afu_tv_getcode);
        errorTipText = (TextView) findView(R.id.afu_tv_errortip);
        nicknameEdit = (EditText) findView(R.id.afu_edt_nickname);
        userEdit = (EditText) findView(R.id.afu_edt_user);
        passwordEdit = (EditText) findView(R.id.afu_edt_psw);
        imageCodeEdit = (EditText) findViewById(R.id.register_edt_check_image_code);
        imageCodeView = (ImageView) findViewById(R.id.img_image_code);

        ImageLoader.loadCircleImage(headIcon,headUrl,70,R.drawable.mine_defaulthead);

        nicknameEdit.setText(nickname);
        // The nickname comes from the sign-in data, and disabling the field stops the user editing
        // it.
        nicknameEdit.setEnabled(false);

        // Loads the first image captcha, which is required before the SMS button can be enabled.
        loadImageCode();
    }


    @Override
    public void initViews() {
        //手机号输入变化时更新获取验证码按钮的状态
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(userEdit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserTextChanged);
        // Phone and captcha edits both re-run the same check. Password edits are not observed, so
        // the button state only refreshes when the phone or captcha text changes.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(imageCodeEdit).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageCodeTextChanged);
        //获取验证码
        clicks(getCodeButton)
                .doOnNext(this::trackGetCodeEvent)
                .doOnNext(this::enableCheckCodeInput)
                .subscribe(this::requestVerifyCode);

        // Tapping the page background only hides the soft keyboard.
        clicks(findView(R.id.layout_all)).subscribe(this::showNetworkTip);
        // Tapping the captcha image loads a fresh one.
        clicks(imageCodeView).subscribe(this::onImageCodeClicked);
    }

    void onUserTextChanged(CharSequence text) {
        updateGetCodeButton(text);
    }

    void onImageCodeTextChanged(CharSequence text) {
        updateGetCodeButton(text);
    }

    /**
     * Ignores its argument and reads all three fields directly. Example: a 10-digit phone with
     * captcha and password filled falls to the last branch, which clears the SMS code and greys
     * the button. An 11-digit number that checkMobile accepts (null or empty message) turns the
     * button blue and clickable.
     */
    void updateGetCodeButton(CharSequence text) {
        final String userName = userEdit.getText().toString().trim();
        String imageCode = imageCodeEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        // A running countdown means an SMS was already requested, so the user is asked whether to
        // request again instead of the button being changed.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            final NiftyBuilderDialog builderDialog = NiftyBuilderDialog.getInstance(this);
            builderDialog
                    .withMessage("验证码获取中，是否重新获取")
                    .withConfirmText("确认")
                    .setCancelClick(v -> dismissRetryDialog(builderDialog, v))
                    .setConfirmClick(v -> onRetryConfirmed(builderDialog, v)).show();
        } else if (userName.length() == 11 && imageCode.length() != 0&&pwd.length()!=0) {
            //验证用户名
            String message = ValidatorUtils.checkMobile(userName);
            if (TextUtils.isEmpty(message)&&imageCode.length() != 0&&pwd.length()!=0) {
                getCodeButton.setClickable(true);
                getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
            } else {
                // A rejected number shows the validator's message on the phone field and leaves
                // the button in its previous state.
                userEdit.setError(message);
            }
        } else {
            checkCodeEdit.setText(null);
            getCodeButton.setClickable(false);
            getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);
        }
    }

    static void dismissRetryDialog(NiftyBuilderDialog builderDialog, View v) {
        builderDialog.dismiss();
    }

    /**
     * Only reached from the dialog shown while countDownTimer is non-null and running. Cancelling
     * it and re-enabling the button lets the user request a new SMS code.
     */
    final void onRetryConfirmed(NiftyBuilderDialog builderDialog, View v) {
        builderDialog.dismiss();
        countDownTimer.cancel();
        getCodeButton.setClickable(true);
        getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
    }

    final void trackGetCodeEvent(Object o) {
        MobclickAgent.onEvent(FillUserInfoActivity.this, "FILL_USERINFO_GETCODE");
    }

    /**
     * The SMS code field becomes editable on the first get-code click.
     */
    final void enableCheckCodeInput(Object o) {
        checkCodeEdit.setEnabled(true);
    }

    /**
     * Sends the trimmed phone, SMS type "1", the typed captcha and a device id from AppHelper.
     */
    void requestVerifyCode(Object o) {
        ((MobileRegisterPresenter) presenter).requestSmsWithParams(userEdit.getText().toString().trim(), "1", imageCodeEdit.getText().toString().trim(), AppHelper.getDeviceId2(FillUserInfoActivity.this));
    }

    void showNetworkTip(Object o) {
        KeyboardUtil.hideKeyboard(FillUserInfoActivity.this);
    }

    void onImageCodeClicked(Object o) {
        loadImageCode();
    }


    //弹出推荐人窗口
    @Override
    public void showRecommendAgentDialog(RecommendAgentVo vo) {
        // The popup is anchored to the root layout. Both outcomes finish this activity, so back
        // does not return to the form.
        AgentPopupWindow.show(layoutAll, vo, new AgentPopupWindow.AgentPopupListener() {
            @Override
            public void onClose() {
                ActivityNavigator.startActivity(FillUserInfoActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onAgentSelected(long id) {
                ActivityNavigator.startActivity(FillUserInfoActivity.this, MyAgentActivity.class, MyAgentActivity.createArguments(id));
                finish();
            }
        });
    }

    @Override
    public void showUserError(String message) {
        userEdit.setError(message);
    }

    @Override
    public void showUserNameError(String message) {
        userEdit.setError(message);
    }

    /**
     * The argument is unused. The button is made unclickable and handed to a countdown of 60 000
     * ms that ticks every 1000 ms.
     */
    @Override
    public void startCountDown(Long id) {
        getCodeButton.setClickable(false);
        countDownTimer = new SmsCountDownTimer(this, getCodeButton, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(MemberLoginVo loginVo) {
        getCodeButton.setClickable(false);
        // Saves the server login data, then the typed password next to the MD5 value returned in
        // loginVo. The mobile and password also go to the login preferences.
        UserInfoXML token = UserInfoXML.getInstance(this);
        UserInfoFiller.saveLoginInfo(token, loginVo);
        token.setPassword(passwordEdit.getText().toString().trim());
        token.setPasswordMD5(loginVo.getPasssword());
        AppHelper.saveLoginMobile(this, userEdit.getText().toString().trim());
        AppHelper.saveLoginPassword(this, passwordEdit.getText().toString().trim());

        // Binds the push alias to the new member id.
        GeTuiPushReceiver.bindAlias2(this, loginVo.getMemberId());

        // Once this is set, backing out goes to MainActivity without the quit dialog, including
        // while the agent popup is pending.
        this.loginSucceeded = true;
        ((MobileRegisterPresenter) presenter).setRecommendCode(token.getToken());
        ((MobileRegisterPresenter) presenter).loadRecommendAgent();
    }

    @Override
    public void onError(ApiException error) {
        ToastUtil.showShort(error.message);
    }

    @Override
    public void showLoading() {
        // Clears any previous registration error text before each loading state.
        errorTipText.setText("");
        super.showLoading();
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same path as onClick.
        onClick();
    }

    @Override
    public void onClick() {
        if (loginSucceeded) {
            ActivityNavigator.startActivity(this, MainActivity.class);
            finish();
        } else {
            showQuitDialog();
        }
    }

    public void showQuitDialog() {
        final NiftyBuilderDialog builderDialog = NiftyBuilderDialog.getInstance(this);
        builderDialog
                .withMessage("确定放弃注册？")
                .withConfirmText("确定")
                .setCancelClick(v -> dismissQuitDialog(builderDialog, v))
                .setConfirmClick(v -> onQuitConfirmed(builderDialog, v)).show();
    }

    static void dismissQuitDialog(NiftyBuilderDialog builderDialog, View v) {
        builderDialog.dismiss();
    }

    final void onQuitConfirmed(NiftyBuilderDialog builderDialog, View v) {
        builderDialog.dismiss();
        ActivityNavigator.startActivity(this, MainActivity.class);
        finish();
    }

    /**
     * A random signature gives each load a new cache key and the memory cache is skipped. Because
     * of this, every call shows a freshly requested captcha instead of a cached image.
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
