/*
 * Second step of password recovery: takes the operation id and mobile passed by FindPwdActivity,
 * gives them to PasswordResetPresenter, and sends the new and confirmed passwords to it.
 * onResetSuccess opens LoginActivity, saves the new password locally and closes this page. Errors
 * are shown on the password fields, except an expired token, which returns the user to login.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;
import android.widget.EditText;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.presenter.PasswordResetPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.LoginView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 找回密码里面重置密码的页面
 */

public class FindPwdTwoActivity extends BaseTitleBarActivity implements LoginView.PasswordResetView {

    private EditText newPasswordEdit;//新密码
    private EditText confirmPasswordEdit;//确认新密码
    /**
     * Local login store, written only on success.
     */
    private UserInfoXML userInfo;



    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Pairs with initExtras, so the key names here and there must match.
     */
    public static Bundle buildArguments(long operatedId, String mobile) {
        Bundle args = new Bundle();
        args.putLong("operatedId", operatedId);
        args.putString("mobile", mobile);
        return args;
    }

    public PasswordResetPresenter newPresenter() {
        return new PasswordResetPresenter(this);
    }

    @Override
    public void initExtras() {
        // A missing id reads as -1. The mobile is given to the presenter as its cipher key.
        long operatedId = getIntent().getLongExtra("operatedId", -1);
        String mobile = getIntent().getStringExtra("mobile");
        ((PasswordResetPresenter) presenter).setOperateId(operatedId);
        ((PasswordResetPresenter) presenter).setCipherKey(mobile);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("修改登录密码", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpwdtwo;
    }

    @Override
    public void init() {
        newPasswordEdit = (EditText) findView(R.id.afp2_edt_newpwd);
        confirmPasswordEdit = (EditText) findView(R.id.afp2_edt_renewpwd);
        userInfo = UserInfoXML.getInstance(this);
    }

    private void showNetworkTip(Object o) {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void initViews() {

        clicks(findView(R.id.ll_layoutall)).subscribe(this::showNetworkTip);
        //提交密码
        clicks(findView(R.id.afp2_btn_commit))
                .doOnNext(this::trackCommitEvent)
                .subscribe(this::submitPassword);
    }


    private void trackCommitEvent(Object o) {
        MobclickAgent.onEvent(this, "FIND_PWD_TWO_COMMIT");
    }

    /**
     * Passes both fields to the presenter untrimmed.
     */
    private void submitPassword(Object o) {
        ((PasswordResetPresenter) presenter).verifyPassword(newPasswordEdit.getText().toString(), confirmPasswordEdit.getText().toString());
    }

    @Override
    public void showNewPasswordError(String message) {
        newPasswordEdit.setError(message);
    }

    @Override
    public void showConfirmPasswordError(String message) {
        confirmPasswordEdit.setError(message);
    }

    @Override
    public void onResetSuccess(String success) {
        ToastUtil.showShort("登录密码设置成功");
        // LoginActivity is started before the saves, but the saves still complete within this
        // method before finish().
        ActivityNavigator.startActivity(this, LoginActivity.class);
        //保存登录密码至本地
        userInfo.setPassword(confirmPasswordEdit.getText().toString().trim());
        // The MD5 value is derived from the stored password and the mobile kept in login
        // preferences, which defaults to an empty string if none was saved.
        userInfo.setPasswordMD5(
                AppHelper.encryptPassword(userInfo.getPassword(),
                        AppHelper.getLoginPreferences(this).getString("user_mobile", "")));
        AppHelper.saveLoginPassword(this,confirmPasswordEdit.getText().toString().trim());
        finish();
    }

    @Override
    public void onError(ApiException apiException) {
        // A "token失效" message forces the user back to login. Every other error is shown on the
        // new-password field.
        if("token失效".equals(apiException.message)){
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this,LoginActivity.class);
            finish();
        }else{
            newPasswordEdit.setError(apiException.message);
        }
    }
}
