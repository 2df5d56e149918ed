/*
 * Drives the login screen. It prefills the phone and password fields from saved login preferences
 * or the users XML, logs the RongIM client out and clears the stored tokens. It then wires click
 * streams so that the login button validates input and asks AccountPresenter to log in by phone,
 * while the QQ and Weixin tiles first run Umeng OAuth. The presenter answers through the
 * LoginView.AgentView callbacks, which save the member data and call jumpAfterLogin to pick the
 * next screen from the static intentFlag and jumpId. initViews relies on the views that init
 * finds, and most actions wait on hasStoragePermission, which the PermissionGen callbacks for
 * request code 8 set.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.LoginView;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberOauthBindVo;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.presenter.AccountPresenter;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.AgreementHelper;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import io.rong.imlib.RongIMClient;

import java.util.Map;
import java.util.Set;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 用户登录
 */
public class LoginActivity extends BaseFuncActivity implements LoginView.AgentView {

    private LinearLayout rootLayout;

    /**
     * Static so that the static handlers (setInputsEnabled, clearPhone,
     * onPasswordVisibilityChanged, disableWeixinButton) can reach them. They are assigned in init
     * and nulled in onDestroy, so they are null before init and after the owning instance is
     * destroyed.
     */
    private static Button quickLoginButton;
    private static EditText phoneEdit;
    private static EditText passwordEdit;
    private static Button loginButton;
    private static Button forgetPwdButton;
    private static Button registerButton;
    private static Button clearButton;

    private static LinearLayout qqLayout;
    private static LinearLayout weixinLayout;

    private static CheckBox lookPwdCheckBox;

    /**
     * Routing values read by jumpAfterLogin and onCheckDataLoaded. initExtras overwrites both from
     * the launching intent, so the initializers 0 and -1 apply only until some LoginActivity has
     * read its extras.
     */
    public static int intentFlag = 0;
    public static long jumpId = -1;

    /**
     * Builds the extras that initExtras reads back. The keys "intent flag" and "jump_id" must
     * match in both places, and onActivityResult also writes "intent flag" when it forwards to
     * FillUserInfoActivity.
     */
    public static Bundle createArguments(int flag, long jumpId) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent flag", flag);
        bundle.putLong("jump_id", jumpId);
        return bundle;
    }

    public static LoaderProgressDialog loadingDialog;

    private NotificationManager notificationManager;

    private UserInfoXML userInfo;
    /**
     * Umeng social service shared by the QQ and Weixin OAuth flows and by onActivityResult, which
     * hands SSO results back through the handler that its config holds for the request code.
     */
    private UMSocialService shareService = UMServiceFactory
            .getUMSocialService("com.umeng.share");
    /**
     * Set from the trimmed inputs on each login attempt and read again in onLoginSuccess, where
     * the password is stored in userInfo and combined with the phone to build the encrypted
     * password.
     */
    private String password = null;
    private String phone = null;
    /**
     * Filled by the QQ OAuth callbacks and later passed to FillUserInfoActivity when the server
     * asks for registration or binding, or reports the account missing. The Weixin flow does not
     * set them.
     */
    private String openId = "";
    private String accessToken = "";
    private String avatarUrl = "";
    private String nickName = "";
    /**
     * False until PermissionGen reports request code 8 as granted. Login, register, QQ and Weixin
     * clicks check it and re-request the permission instead of going on.
     */
    private boolean hasStoragePermission = false;

    /**
     * Turns the form on or off as a whole while an OAuth flow runs. It returns early when
     * phoneEdit is null (before init or after onDestroy), and the other views are expected to be
     * set together with it. The quick-login and clear buttons are not touched.
     */
    public static void setInputsEnabled(boolean enabled) {
        if (phoneEdit == null) return;
        phoneEdit.setEnabled(enabled);
        passwordEdit.setEnabled(enabled);
        forgetPwdButton.setEnabled(enabled);
        loginButton.setEnabled(enabled);
        qqLayout.setEnabled(enabled);
        weixinLayout.setEnabled(enabled);
        registerButton.setEnabled(enabled);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call creates a new AccountPresenter bound to this view. Later code casts the presenter
     * field to AccountPresenter, so createPresenter must keep returning that type.
     */
    public AccountPresenter newPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initExtras() {
        // -1 is the fallback when the activity starts without createArguments. With -1,
        // jumpAfterLogin takes its default branch to MainActivity.
        intentFlag = getIntent().getIntExtra("intent flag", -1);
        jumpId = getIntent().getLongExtra("jump_id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {

        rootLayout = findView(R.id.layout_all);
        quickLoginButton = findView(R.id.login_btn_quick);
        phoneEdit = findView(R.id.login_edt_phone);
        passwordEdit = findView(R.id.login_edt_pwd);
        loginButton = findView(R.id.login_btn_login);
        forgetPwdButton = findView(R.id.login_btn_forget);
        registerButton = findView(R.id.login_btn_register);
        qqLayout = findView(R.id.login_qq);
        weixinLayout = findView(R.id.login_weixin);
        clearButton = findView(R.id.login_btn_clear);
        lookPwdCheckBox = findView(R.id.login_cb_look);

        // Asked on every init. The answer arrives later through the annotated handlers, so
        // hasStoragePermission can still be false when the user first taps.
        requestStoragePermission();

        // 默认输入账号密码
        if(!AppHelper.getLoginPreferences(this).getString("user_mobile", "").equals(""))
        {
            // Saved preferences win over the users XML. The cursor goes after the last digit,
            // using the same string's length, so the index stays in range.
            phoneEdit.setText(AppHelper.getLoginPreferences(this).getString("user_mobile", ""));
            phoneEdit.setSelection(AppHelper.getLoginPreferences(this).getString("user_mobile", "").length());
        }
        else if (AppHelper.usersXmlExists())
        {
            // Fallback used only when the preferences hold no mobile. The XML value is read twice:
            // once for the text and once for the cursor position.
            phoneEdit.setText(AppHelper.readUsersXmlValue("mobile"));
            phoneEdit.setSelection(AppHelper.readUsersXmlValue("mobile").length());
        }

        // The password uses the same order, preferences first and then the users XML, chosen
        // separately from whichever source gave the phone.
        if(!AppHelper.getLoginPreferences(this).getString("user_pwd", "").equals(""))
        {
            passwordEdit.setText(AppHelper.getLoginPreferences(this).getString("user_pwd", ""));
        }else if(AppHelper.usersXmlExists())
        {
            passwordEdit.setText(AppHelper.readUsersXmlValue("psw"));
        }

        // Sets the first state of the clear button and the show-password box for prefilled text.
        // The watchers added in initViews keep both in sync afterwards.
        if (phoneEdit.getText().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        if (passwordEdit.getText().length() > 0) {
            lookPwdCheckBox.setVisibility(View.VISIBLE);
        } else {
            lookPwdCheckBox.setVisibility(View.GONE);
        }

        userInfo = UserInfoXML.getInstance(LoginActivity.this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, as soon as the login screen opens.
        notificationManager.cancelAll();

        // 初始化当前 Activity
        AppConfig.currentActivity = LoginActivity.this;
        // Logs the RongIM client out and disconnects it. Any exception is ignored, so a client in
        // an unexpected state cannot stop the screen from opening.
        try {
            RongIMClient rongIMClient = RongIMClient.getInstance();
            Logger.log("当前用户=" + rongIMClient.getCurrentUserId());
            rongIMClient.logout();
            rongIMClient.disconnect();
            Logger.log("调用融云退出账号后，当前用户=" + rongIMClient.getCurrentUserId());
        } catch(Exception e){}

        // 清除用户信息，包括Token、融云Token
        userInfo.setRY_TOKEN("");
        // Together with the RongIM token above, this clears the session token. The user counts as
        // logged out until a login callback stores new member data.
        userInfo.setToken("");

        tintManager.setStatusBarDrawable(getResources().getDrawable(R.drawable.login_title_bg));
    }

    @Override
    public void initViews() {
        // Quick login only checks storage permission. When permission is already granted, the
        // click does nothing else in this class.
        clicks(quickLoginButton).subscribe(this::onQuickLoginClick);

        // doOnNext records the analytics event before the subscriber runs the actual action. The
        // forget-password, register, QQ and Weixin chains use the same pattern.
        clicks(loginButton)
                .doOnNext(this::onLoginCommitClick)
                .subscribe(this::onLoginClick);

        clicks(forgetPwdButton)
                .doOnNext(this::onForgetPwdClick)
                .subscribe(this::openFindPwdPage);

        clicks(registerButton)
                .doOnNext(this::onRegisterClick)
                .subscribe(this::openRegisterPage);

        // A click anywhere on the root layout opens the agreement page.
        clicks(findView(R.id.layout_all)).subscribe(this::onAgreementClick);

        // onOauthStart disables the form before onQqLoginClick runs. Every early return and
        // failure path in that method must therefore re-enable it with setInputsEnabled(true).
        clicks(qqLayout)
                .doOnNext(this::onQqAuthClick)
                .doOnNext(LoginActivity::onOauthStart)
                .subscribe(this::onQqLoginClick);

        // Only the Weixin tile is made unclickable here, not the whole form. onWeixinLoginClick
        // makes it clickable again when the client is missing, and onRestart restores it when the
        // user comes back.
        clicks(weixinLayout)
                .doOnNext(this::onWeixinAuthClick)
                .doOnNext(LoginActivity::disableWeixinButton)
                .subscribe(this::onWeixinLoginClick);

        // 账户编辑框监听
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear button is shown only while the phone field holds text.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // 密码编辑框监听
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The show-password box is shown only while the password field holds text.
                if (s.length() > 0) {
                    lookPwdCheckBox.setVisibility(View.VISIBLE);
                } else {
                    lookPwdCheckBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // clearPhone empties the field. That fires the phone watcher, which hides the clear button
        // again.
        clicks(clearButton).subscribe(LoginActivity::clearPhone);

        // Checking the box shows the password as plain text, and unchecking masks it again.
        lookPwdCheckBox.setOnCheckedChangeListener(LoginActivity::onPasswordVisibilityChanged);
    }

    /**
     * When permission is missing, shows a toast and asks for it again. Otherwise nothing happens.
     */
    final void onQuickLoginClick(Object ign) {
        if (!hasStoragePermission) {
            com.evlador.library.util.ToastUtil.showShort("请在应用中进行存储权限的获取！");
            requestStoragePermission();
        }
    }

    final void onLoginCommitClick(Object ign) {
        MobclickAgent.onEvent(this, "LOGIN_COMMIT");
    }

    /**
     * Gated on storage permission. With permission granted, it trims both fields into phone and
     * password and saves the phone before validation, so the number is remembered even when the
     * input is rejected. The result of loginByType arrives in onLoginSuccess or onLoginError.
     */
    final void onLoginClick(Object ign) {
        if (!hasStoragePermission) {
            com.evlador.library.util.ToastUtil.showShort("请在应用中进行存储权限的获取！");
            requestStoragePermission();
            return;
        }

        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();

        AppHelper.saveLoginMobile(this, phone);

        // Because && short-circuits, checkPassword runs only after checkPhone passes. A bad phone
        // therefore shows only the phone error, and loginByType is called with type 2 only when
        // both checks pass.
        if (checkPhone(phone) && checkPassword(password)) {
            // 手机密码登录
            ((AccountPresenter) presenter).loginByType(phone, password, 2);
        }
    }

    final void onForgetPwdClick(Object ign) {
        MobclickAgent.onEvent(this, "LOGIN_FORGET_PWD");
    }

    final void openFindPwdPage(Object ign) {
        ActivityNavigator.start(this, FindPwdActivity.class);
    }

    final void onRegisterClick(Object ign) {
        MobclickAgent.onEvent(this, "LOGIN_REGISTER");
    }

    /**
     * Register opens only with storage permission. Without it, the permission is requested again
     * and the page stays closed.
     */
    final void openRegisterPage(Object ign) {
        if (!hasStoragePermission) {
            com.evlador.library.util.ToastUtil.showShort("请在应用中进行存储权限的获取！");
            requestStoragePermission();
        } else {
            ActivityNavigator.start(this, GMSRegisterActivity.class);
        }
    }

    final void onAgreementClick(Object ign) {
        AgreementHelper.openAgreement(this);
    }

    final void onQqAuthClick(Object ign) {
        MobclickAgent.onEvent(this, "LOGIN_QQ_AUTH");
    }

    /**
     * Static so it can be used as a method reference in the QQ click chain. It disables the form
     * for the length of the OAuth flow.
     */
    static void onOauthStart(Object ign) {
        setInputsEnabled(false);
    }

    /**
     * Checks permission and the QQ client, registers the QQ SSO handler and runs OAuth. On
     * completion it keeps the openid and access_token, fetches the platform profile, keeps the
     * avatar and nickname, and calls qqOauthLogin, whose answer arrives in onQqResponse or
     * onQqAccountMissing.
     */
    final void onQqLoginClick(Object ign) {
        if (!hasStoragePermission) {
            com.evlador.library.util.ToastUtil.showShort("请在应用中进行存储权限的获取！");
            requestStoragePermission();
            // The form was disabled by onOauthStart just before this point, and it is re-enabled
            // because no OAuth flow starts.
            setInputsEnabled(true);
            return;
        }

        if (DateUtils.isPackageInstalled(this, "com.tencent.mobileqq")) {
            UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
                    "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            // The handler is added to the social SDK before doOauthVerify so the QQ authorisation
            // can be routed. Its result comes back to the SDK through onActivityResult.
            qqSsoHandler.addToSocialSDK();
            // 执行按钮回调登录授权
            shareService.doOauthVerify(this, SHARE_MEDIA.QQ,
                    new SocializeListeners.UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA arg0) {
                        }

                        @Override
                        public void onError(SocializeException arg0,
                                            SHARE_MEDIA arg1) {
                            ToastUtil.showShort("授权错误");
                            setInputsEnabled(true);
                        }

                        @Override
                        public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
                            Logger.log("授权完成");

                            // 获取uid
                            openId = arg0.getString("openid");
                            accessToken = arg0.getString("access_token");

                            // 获取用户资料
                            shareService.getPlatformInfo(LoginActivity.this,
                                    arg1, new SocializeListeners.UMDataListener() {
                                        @Override
                                        public void onStart() {
                                            ToastUtil.showShort("获取平台数据开始...");
                                        }

                                        @Override
                                        public void onComplete(int status,
                                                               Map<String, Object> info) {
                                            // Only status 200 with a non-null map counts as
                                            // success. The loop builds a key=value dump that is
                                            // used only for the log.
                                            if (status == 200 && info != null) {
                                                StringBuilder sb = new StringBuilder();
                                                Set<String> keys = info.keySet();
                                                for (String key : keys) {
                                                    sb.append(key
                                                            + "="
                                                            + info.get(
                                                            key).toString()
                                                            + "\r\n");
                                                }
                                                // profile_image_url and screen_name become the
                                                // avatar and nickname that are passed to
                                                // FillUserInfoActivity when the server asks for
                                                // registration.
                                                avatarUrl = info.get("profile_image_url")
                                                        .toString();
                                                nickName = info.get("screen_name").toString();
                                                Logger.log(sb.toString());

                                                ((AccountPresenter) presenter).qqOauthLogin(
                                                        accessToken, openId);
                                            } else {
                                                Logger.log("发生错误：" + status);
                                                // Re-enables the form, because on this path the
                                                // server login is never reached.
                                                setInputsEnabled(true);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA arg0) {
                            ToastUtil.showShort("您取消了QQ授权登录！");
                            setInputsEnabled(true);
                        }
                    });
        } else {
            ToastUtil.showShort("您善未安装QQ客户端，请确认");
            setInputsEnabled(true);
        }
    }

    final void onWeixinAuthClick(Object ign) {
        MobclickAgent.onEvent(this, "LOGIN_WEIXIN_AUTH");
    }

    /**
     * Static so it can be chained as a method reference. Only the Weixin tile stops taking clicks.
     */
    static void disableWeixinButton(Object ign) {
        weixinLayout.setClickable(false);
    }

    /**
     * Uses the same permission and client checks as the QQ flow, then registers the Weixin handler
     * and runs OAuth. On completion it disables the form, fetches the platform profile and logs it
     * as key=value lines.
     */
    final void onWeixinLoginClick(Object ign) {
        if (!hasStoragePermission) {
            com.evlador.library.util.ToastUtil.showShort("请在应用中进行存储权限的获取！");
            requestStoragePermission();
            return;
        }

        if (!(DateUtils.isPackageInstalled(LoginActivity.this, "com.tencent.mm"))) {
            ToastUtil.showShort("您善未安装微信客户端，请确认");
            weixinLayout.setClickable(true);
            return;
        }

        ToastUtil.showShort("正在授权微信，请耐心等候！");

        String appID = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        // 添加微信平台
        UMWXHandler wxHandler = new UMWXHandler(LoginActivity.this, appID,
                appSecret);
        wxHandler.addToSocialSDK();
        // 执行按钮回调登录授权
        shareService.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN,
                new SocializeListeners.UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA arg0) {
                    }

                    @Override
                    public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
                        ToastUtil.showShort("授权失败");
                        setInputsEnabled(true);
                    }

                    @Override
                    public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
                        ToastUtil.showShort("授权完成");
                        // Disables the form once authorisation succeeds, while the platform
                        // profile is fetched.
                        setInputsEnabled(false);

                        // 获取用户资料
                        shareService.getPlatformInfo(LoginActivity.this,
                                SHARE_MEDIA.WEIXIN, new SocializeListeners.UMDataListener() {
                                    @Override
                                    public void onStart() {
                                        ToastUtil.showShort("获取平台数据开始...");
                                    }

                                    @Override
                                    public void onComplete(int status,
                                                           Map<String, Object> info) {
                                        if (status == 200 && info != null) {
                                            StringBuilder sb = new StringBuilder();
                                            Set<String> keys = info.keySet();
                                            for (String key : keys) {
                                                sb.append(key
                                                        + "="
                                                        + info.get(
                                                        key).toString()
                                                        + "\r\n");
                                            }
                                            Logger.log(sb.toString());
                                        } else {
                                            Logger.log("发生错误：" + status);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA arg0) {
                        // Cancelling re-enables the form fields.
                        setInputsEnabled(true);
                    }
                });
    }

    static void clearPhone(Object ign) {
        phoneEdit.setText("");
    }

    /**
     * Switches the input type between visible and masked password text, then moves the cursor back
     * to the end so typing continues after the last character.
     */
    static void onPasswordVisibilityChanged(CompoundButton button, boolean checked) {
        if (checked) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_TEXT_VARIATION_NORMAL);
        }
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    @Override
    public void onLoginSuccess(MemberLoginVo memberLogin) {
        // Saves the member data into userInfo, then the plain password and the encrypted form
        // built from it together with the phone captured by onLoginClick. The agent details are
        // loaded for the stored member id, and the push alias is bound to that id.
        UserInfoFiller.saveLoginInfo(userInfo, memberLogin);
        userInfo.setPassword(password);
        userInfo.setPasswordMD5(AppHelper.encryptPassword(userInfo.getPassword(), phone));

        // 加载登录档口信息
        ((AccountPresenter) presenter).loadAgentDetail(userInfo.getMemberId());

        // getuis - bind alias(别名) to memberId
        GeTuiPushReceiver.bindAlias2(this, memberLogin.getMemberId());

        // The inputs are read again and saved to the preferences and the users XML. These are the
        // sources that init prefills the fields from on the next visit.
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();

        AppHelper.saveLoginMobile(this, phone);
        AppHelper.saveLoginPassword(this, password);
        AppHelper.saveUsersXml(phone,password);

        Logger.log("jumpSuccess");

        // 跳转页面
        jumpAfterLogin();
    }



    @Override
    public void onLoginError(ApiException e) {
        // Only codes 23001 and 20004 put the message on a field, as the text before the first '['
        // with '!' added. For example, "Wrong[x]" becomes "Wrong!", and a message with no '[' is
        // shown whole. Other codes reach only the log.
        String errorMsg = e.message;
        if (e.code == 23001) {//密码错误
            String[] strings = errorMsg.split("\\[");
            passwordEdit.setError(strings[0] + "!");
        } else if (e.code == 20004) {//未注册
            String[] strings = errorMsg.split("\\[");
            phoneEdit.setError(strings[0] + "!");
        }
        Logger.log("jumpError");
    }

    @Override
    public void onQqResponse(MemberOauthQqResponse oauthQqResponse) {
        // registerOrLogin picks the branch. 1 opens FillUserInfoActivity with the QQ data and
        // finishes. 2 saves the member data and its password hash, then routes through
        // jumpAfterLogin. 3 opens FillUserInfoActivity with the bind data's image and nickname and
        // keeps this screen. Other values only trigger the agent-detail load.
        int registerOrLogin = oauthQqResponse.getRegisterOrLogin();
        if (oauthQqResponse != null && oauthQqResponse.getMemberLoginVo()!=null) {
            ((AccountPresenter) presenter).loadAgentDetail(oauthQqResponse.getMemberLoginVo().getMemberId());
        }
        if (registerOrLogin == 1) { //注册
            Logger.log("MemberOauthQqResponse注册");
            ActivityNavigator.start(this, FillUserInfoActivity.class,
                    FillUserInfoActivity.buildArguments(openId, accessToken, App.channel, "3",avatarUrl,nickName));
            finish();
        } else if (registerOrLogin == 2) {//登录
            Logger.log("MemberOauthQqResponse登录");
            MemberLoginVo memberLoginVo = oauthQqResponse.getMemberLoginVo();
            UserInfoFiller.saveLoginInfo(userInfo, memberLoginVo);
            userInfo.setPasswordMD5(oauthQqResponse.getMemberLoginVo().getPasssword());

            // bind alias(别名)
            GeTuiPushReceiver.bindAlias2(this, memberLoginVo.getMemberId());


            // QQ登录成功，直接跳转
            jumpAfterLogin();
        } else if (registerOrLogin == 3) {//绑定
            // 绑定
            Logger.log("MemberOauthQqResponse登录");
            MemberOauthBindVo memberOauthBindVo = oauthQqResponse.getMemberOauthBindVo();
            ActivityNavigator.start(this, FillUserInfoActivity.class,
                    FillUserInfoActivity.buildArguments(openId, accessToken, App.channel, "3",memberOauthBindVo.getImgUrl(),memberOauthBindVo.getNickName()));
        }
    }

    @Override
    public void onQqAccountMissing(ApiException e) {
        // Handles this error as a profile that still needs completing. It sends the QQ data
        // gathered in onQqLoginClick to FillUserInfoActivity and closes the login screen.
        Logger.log("出错了，报了一个20003，这个时候还是让你去完善信息");
        ActivityNavigator.start(this, FillUserInfoActivity.class,
                FillUserInfoActivity.buildArguments(openId, accessToken, App.channel, "3",avatarUrl,nickName));
        finish();
    }

    @Override
    public void onCheckDataLoaded(NewAuctionDetailCheckData checkData) {
        // Answer to the auction check that jumpAfterLogin requests for intentFlag 21. Code 0 opens
        // SpecialPerformanceActivity for jumpId. Code 1 routes by errCode: 1 to 3 clear the stack
        // and go home, and 4 or 5 open PreExhibitListActivity with 1 or 3 as its second argument.
        // Any other value does nothing.
        if (checkData != null) {
            if (checkData.getCode() == 0) {
                ActivityNavigator.start(this, SpecialPerformanceActivity.class,
                        SpecialPerformanceActivity.buildArgs(LoginActivity.jumpId));
            } else if (checkData.getCode() == 1) {
                switch (checkData.getErrCode()) {
                    case 1:
                    case 2:
                    case 3://跳转到首页
                        ActivityStack.getInstance().finishAll();
                        ActivityNavigator.start(this, MainActivity.class);
                        finish();
                        break;
                    case 4://跳转到预展页面
                        ActivityNavigator.start(AppConfig.currentActivity, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(LoginActivity.jumpId, 1));
                        break;
                    case 5:
                        ActivityNavigator.start(AppConfig.currentActivity, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(LoginActivity.jumpId, 3));
                        break;
                }
            }
        }
    }

    /**
     * Routes by intentFlag. 13 opens CollectionDetailActivity for jumpId. 21 asks the presenter
     * for an auction check, whose answer reaches onCheckDataLoaded after this activity has already
     * been told to finish. Any other value, including the -1 fallback, clears the activity stack
     * and opens MainActivity.
     */
    private void jumpAfterLogin() {
        if (intentFlag == 13){
            ActivityNavigator.start(this, CollectionDetailActivity.class, CollectionDetailActivity.createBundle(11, jumpId));
            finish();
        }else if(intentFlag == 21){
            ((AccountPresenter) presenter).loadAuctionCheck(userInfo.getToken(), jumpId);
            finish();
        }else {
            ActivityStack.getInstance().finishAll();
            ActivityNavigator.start(this, MainActivity.class);
            finish();
        }
    }

    /**
     * ValidatorUtils returns an empty string for a valid number. Any other text is shown as the
     * field's error, and the check fails.
     */
    private boolean checkPhone(String phone) {
        String error = ValidatorUtils.checkMobile(phone);

        if (!error.equals("")) {
            phoneEdit.setError(error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same contract as checkPhone, but tested with TextUtils.isEmpty, so a null result also counts
     * as valid.
     */
    private boolean checkPassword(String pwd) {
        String error = ValidatorUtils.checkPassword(pwd);

        if (!TextUtils.isEmpty(error)) {
            passwordEdit.setError(error);
            return false;
        } else {
            return true;
        }
    }

    /**
     * After the default back handling, MainActivity is started, so leaving the login screen with
     * back opens the main page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityNavigator.start(this, MainActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 27 runs the post-login routing. 28 forwards the returned intent to
        // FillUserInfoActivity with intentFlag added, so the routing survives the extra step. Any
        // other result goes to the Umeng SSO handler registered for that request code, which
        // completes the OAuth authorisation.
        if (resultCode == 27) {
            jumpAfterLogin();
        } else if (resultCode == 28) {//跳转到填写用户信息页面
            data.putExtra("intent flag", intentFlag);
            data.setClass(LoginActivity.this, FillUserInfoActivity.class);
            startActivity(data);
            finish();
        } else {
            UMSsoHandler ssoHandler = shareService.getConfig()
                    .getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Makes the Weixin tile clickable again on return, since disableWeixinButton turns it off
        // at every tap.
        weixinLayout.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are static, so a newer LoginActivity may already have replaced them. They are
        // cleared only while they still belong to this instance, checked through phoneEdit's
        // context. loadingDialog and the routing values are left as they are.
        if (phoneEdit != null && phoneEdit.getContext() == this) {
            quickLoginButton = null;
            phoneEdit = null;
            passwordEdit = null;
            loginButton = null;
            forgetPwdButton = null;
            registerButton = null;
            clearButton = null;
            qqLayout = null;
            weixinLayout = null;
            lookPwdCheckBox = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the @PermissionSuccess or
        // @PermissionFail method whose requestCode matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code 8 must match the code used in requestStoragePermission, or neither handler
     * runs.
     */
    @PermissionSuccess(requestCode = 8)
    public void onStoragePermissionGranted() {
        hasStoragePermission = true;
    }

    @PermissionFail(requestCode = 8)
    public void onStoragePermissionDenied() {
        hasStoragePermission = false;
    }


    /**
     * Asks for read and write external storage under request code 8, the code both annotated
     * handlers listen for.
     */
    private void requestStoragePermission() {
        PermissionGen.with(this)
                .addRequestCode(8)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }
}
