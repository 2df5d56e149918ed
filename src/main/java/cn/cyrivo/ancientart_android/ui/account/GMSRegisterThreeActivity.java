/*
 * Final registration step collecting nickname, password, optional referrer mobile and agreement to
 * the protocol, then registering through RegisterPresenter. The phone and confirmation code come
 * from the launching intent, and the form values are pushed into the presenter with setters before
 * quickRegister is called. After login succeeds, the credentials are stored and the presenter is
 * asked for a recommended agent. onRecommendAgent then either goes straight to MainActivity or
 * shows AgentPopupWindow first. Agreement lives in the checkbox and is mirrored into the presenter
 * from the checkbox listener, the protocol-text toggle and the protocol dialog's result.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.AgentPopupWindow;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;
import cn.cyrivo.ancientart_android.presenter.RegisterPresenter;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyAgentActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.LoginView.NicknameView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class GMSRegisterThreeActivity extends BaseTitleBarActivity implements NicknameView{
    public static final int REQUEST_CODE_PROTOCOL = 1;  //协议

    private LinearLayout rootLayout;
    private EditText nickEdit;
    private EditText passwordEdit;
    private CheckBox protocolCheck;
    private TextView readProtocolView;
    private TextView completeButton;
    private TextView protocolView;

    private EditText recommendEdit;
    /**
     * Referrer mobile, read again from recommendEdit on every submit.
     */
    private String recommendPhone;

    /**
     * User store obtained in init and written in onLoginSuccess.
     */
    private UserInfoXML userInfo;

    /**
     * Confirmation code and phone come from the "code" and "phone" extras; both are null when the
     * extras are missing and are passed to the presenter as they are.
     */
    private String confirmCode;
    private String phone;

    @Override
    public BasePresenter createPresenter() {
        return newAccountPresenter();
    }

    public RegisterPresenter newAccountPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton("个人资料", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_three_gms;
    }

    @Override
    public void init() {
        rootLayout = findView(R.id.layout_all);
        nickEdit = findView(R.id.edit_nick_register);
        passwordEdit = findView(R.id.edit_psw_register);
        protocolCheck = findView(R.id.register_cb_protocol);
        readProtocolView = findView(R.id.register_tv_readprotocol);
        completeButton = findView(R.id.tv_complete_register);
        recommendEdit = findView(R.id.edit_recommend_mobile);
        protocolView = findView(R.id.tv_protocol);

        confirmCode = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");

        userInfo = UserInfoXML.getInstance(this);
    }

    @Override
    public void initViews() {
        //监听昵称
        RxTextView.textChanges(nickEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPasswordInputChanged);

        //注册协议
        clicks(findView(R.id.register_tv_readprotocol))
                .doOnNext(this::trackRegisterEvent)
                .subscribe(this::openProtocolDialog);

        //同意注册协议
        protocolCheck.setOnCheckedChangeListener(this::onProtocolChecked);

        //完成按钮
        clicks(completeButton).subscribe(this::submitPersonalInfo);

        //同意协议
        clicks(protocolView).subscribe(this::toggleProtocol);
    }

    /**
     * Called for every nickname change, including the first emission at startup. It subscribes to
     * password changes, which emit at once, so updateCompleteButton sees the current nickname and
     * password right away.
     */
    private void onPasswordInputChanged(CharSequence event) {
        RxTextView.textChanges(passwordEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCompleteButton);
    }

    private void updateCompleteButton(CharSequence event) {
        String nick = nickEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();

        // Both fields must be non-empty after trimming; for example, a nickname of only spaces
        // counts as empty and keeps the button gray and unclickable. Protocol agreement is not
        // looked at here.
        if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(pwd)) {
            completeButton.setClickable(true);
            completeButton.setTextColor(ContextCompat.getColor(this,R.color.white));
            completeButton.setBackgroundResource(R.drawable.register_next_bg_red);
        } else {
            completeButton.setClickable(false);
            completeButton.setTextColor(ContextCompat.getColor(this,R.color.white));
            completeButton.setBackgroundResource(R.drawable.register_next_bg_gray);
        }
    }

    private void trackRegisterEvent(Object event) {
        MobclickAgent.onEvent(this, "REGISTER_GETCODE");
    }

    /**
     * Opens the protocol dialog for a result; its answer comes back through onActivityResult under
     * REQUEST_CODE_PROTOCOL.
     */
    private void openProtocolDialog(Object event) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startActivityForResult(this, ProtocolDialogActivity.class, bundle, REQUEST_CODE_PROTOCOL);
    }

    /**
     * Every checkbox change is forwarded to the presenter, whether it comes from the user, from
     * toggleProtocol or from onActivityResult.
     */
    private void onProtocolChecked(CompoundButton compoundButton, boolean isChecked) {
        ((RegisterPresenter) presenter).setAgreementAccepted(isChecked);
    }

    private void submitPersonalInfo(Object event) {
        recommendPhone = recommendEdit.getText().toString().trim();

        ((RegisterPresenter) presenter).setNickname(nickEdit.getText().toString().trim());
        ((RegisterPresenter) presenter).setPassword(passwordEdit.getText().toString().trim());
        ((RegisterPresenter) presenter).setPhone(phone);
        ((RegisterPresenter) presenter).setVerificationCode(confirmCode);
        // Computed up front but consulted only when a referrer was entered.
        String recommendError = ValidatorUtils.checkReferrerMobile(recommendPhone);

        // An empty referrer registers at once with the empty string as agent code. Otherwise the
        // referrer must differ from the user's own phone and pass checkReferrerMobile. For
        // example, entering the same number as phone shows a toast and nothing is sent.
        if (TextUtils.isEmpty(recommendPhone)) {
            ((RegisterPresenter) presenter).setAgentCode(recommendPhone);
            ((RegisterPresenter) presenter).quickRegister();
        } else {
            if (recommendPhone.equals(phone)) {
                ToastUtil.showShort(this, "推荐人不能填自己");
            } else {
                if (!TextUtils.isEmpty(recommendError)) {
                    ToastUtil.showShort(this, recommendError);
                } else {
                    ((RegisterPresenter) presenter).setAgentCode(recommendPhone);
                    ((RegisterPresenter) presenter).quickRegister();
                }
            }
        }
    }

    /**
     * Flipping the checkbox fires onProtocolChecked, so tapping the protocol text also updates the
     * presenter.
     */
    private void toggleProtocol(Object event) {
        if (protocolCheck.isChecked()) {
            protocolCheck.setChecked(false);
        } else {
            protocolCheck.setChecked(true);
        }
    }

    @Override
    public void onLoginSuccess(MemberLoginVo memberLoginVo) {
        // Saves the login data, then stores a password value derived by encryptPassword from the
        // password and phone. The agent request below reads the token from userInfo only after
        // this save has run.
        UserInfoFiller.saveLoginInfo(userInfo, memberLoginVo);
        userInfo.setPasswordMD5(AppHelper.encryptPassword(passwordEdit.getText().toString().trim(), phone));
        ((RegisterPresenter) presenter).fetchRecommendAgent(userInfo.getToken());
        // The mobile and the trimmed password text are also saved through AppHelper.
        AppHelper.saveLoginMobile(this, phone);
        AppHelper.saveLoginPassword(this, passwordEdit.getText().toString().trim());
    }

    @Override
    public void onRegisterError(ApiException e) {

    }

    @Override
    public void onRecommendAgent(RecommendAgentVo vo) {
        // With no recommended agent, the flow goes straight to the main screen and closes this
        // one.
        if (vo == null) {
            ActivityNavigator.startActivity(GMSRegisterThreeActivity.this, MainActivity.class);
            finish();
            return;
        }
        // Closing the popup opens MainActivity and finishes this step. Choosing an agent opens
        // MyAgentActivity for that id without finishing this activity.
        AgentPopupWindow.show(rootLayout, vo, new AgentPopupWindow.AgentPopupListener() {
            @Override
            public void onClose() {
                ActivityNavigator.startActivity(GMSRegisterThreeActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onAgentSelected(long agentId) {
                ActivityNavigator.startActivity(GMSRegisterThreeActivity.this, MyAgentActivity.class, MyAgentActivity.createArguments(agentId));
            }
        });
    }

    @Override
    public void onCodeSent(Long aLong) {

    }

    @Override
    public void onRestSuccess(RestResponse response) {

    }

    @Override
    public void onConfirmCodeSuccess(ConfirmCodeResponse confirm) {

    }

    @Override
    public void onRegisterResult(ApiException e) {
        String errmsg = e.message;

        // Error code 20001 leaves the user on this screen with nothing shown here; any other code
        // opens MainActivity and finishes this step.
        if (e.code == 20001) {

        } else {
            ActivityNavigator.startActivity(this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void showUserError(String msg) {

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
        // Presenter notices, such as validation messages, are shown as short toasts.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showServerError(String msg) {

    }

    @Override
    public void onShowError(ApiException apiException) {
        ToastUtil.showShort(apiException.message);
    }

    @Override
    public void onEmptyMessage(String msg) {

    }

    @Override
    public void onUnusedError(ApiException e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent, for example when the dialog closes without setting one, leaves the
        // checkbox as it is.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PROTOCOL:
                    boolean isAdmit = data.getBooleanExtra("isAdmit", false);
                    // Setting the checkbox already fires onProtocolChecked, so the presenter
                    // receives the same value twice.
                    protocolCheck.setChecked(isAdmit);
                    ((RegisterPresenter) presenter).setAgreementAccepted(isAdmit);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
