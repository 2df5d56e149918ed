/*
 * Changes the login password. The old, new and confirmation fields each push their text into a
 * PasswordPresenter on every change. A commit click is tracked, filtered through local validation,
 * and only then submitted by the presenter. On success the returned token and the new password,
 * plain and hashed, are saved to local user info and login preferences. An expired token sends the
 * user to the login screen instead.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;
import cn.cyrivo.ancientart_android.presenter.PasswordPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.MemberView.PasswordView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class MineChangeLoginPwdActivity extends BaseTitleBarActivity implements
        PasswordView {

    private EditText oldPwdEdit;//原密码输入框
    private EditText newPwdEdit;//新密码输入框
    private EditText reNewPwdEdit;//再次输入新密码
    private TextView errorTip;
    private LinearLayout layoutAll;
    private Button commitButton;
    private UserInfoXML userInfo = null;

    /**
     * The base class keeps this as presenter, and every cast below assumes a PasswordPresenter, so
     * createChangeLoginPwdPresenter must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createChangeLoginPwdPresenter();
    }

    public PasswordPresenter createChangeLoginPwdPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void init() {
        oldPwdEdit = (EditText) findViewById(R.id.acp_edt_oldpwd);
        newPwdEdit = (EditText) findViewById(R.id.acp_edt_newpwd);
        reNewPwdEdit = (EditText) findViewById(R.id.acp_edt_renewpwd);
        errorTip = (TextView) findViewById(R.id.acp_tv_errortip);
        commitButton = (Button) findViewById(R.id.acp_btn_commit);
        layoutAll = (LinearLayout) findViewById(R.id.ll_layoutall);
        // The mobile number becomes the presenter's encryption key and the stored token goes with
        // it; this needs the presenter to exist already.
        userInfo = UserInfoXML.getInstance(this);
        ((PasswordPresenter) presenter).setEncryptKey(userInfo.getMobile());
        ((PasswordPresenter) presenter).setToken(userInfo.getToken());
    }

    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        titleBar.setTitleWithBackButton("修改登录密码", this);

    }

    @Override
    public void initViews() {
        // textChanges emits the initial text right away, so the presenter is seeded with each
        // field's starting content and the tip is cleared.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(newPwdEdit).observeOn(AndroidSchedulers.mainThread()).doOnNext(this::onNewPwdChanged).subscribe(this::clearErrorOnNewPwd);
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(reNewPwdEdit).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onReNewPwdChanged).subscribe(this::clearErrorOnReNew);
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(oldPwdEdit).observeOn(AndroidSchedulers.mainThread()).doOnNext(this::onOldPwdChanged).subscribe(this::clearErrorOnOldPwd);
        clicks(layoutAll).subscribe(this::hideKeyboard);
        // Analytics counts every click, including ones rejected by validation; the filter drops a
        // click when validateAllInputs returns false, so nothing is submitted.
        clicks(commitButton).doOnNext(this::trackCommitClick).filter(this::validateAllInputs).subscribe(this::submitChange);
    }

    final void onNewPwdChanged(CharSequence text) {
        ((PasswordPresenter) presenter).setNewPassword(newPwdEdit.getText().toString());
    }

    final void clearErrorOnNewPwd(CharSequence text) {

        errorTip.setText("");
    }

    void onReNewPwdChanged(CharSequence text) {
        ((PasswordPresenter) presenter).setConfirmPassword(reNewPwdEdit.getText().toString());
    }

    void clearErrorOnReNew(CharSequence text) {
        errorTip.setText("");
    }

    //第一次输入
    void onOldPwdChanged(CharSequence text) {
        ((PasswordPresenter) presenter).setOldPassword(oldPwdEdit.getText().toString());
    }

    void clearErrorOnOldPwd(CharSequence text) {
        errorTip.setText("");
    }

    void hideKeyboard(Object t) {
        KeyboardUtil.hideKeyboard(this);
    }

    void trackCommitClick(Object t) {
        MobclickAgent.onEvent(this, "CHANGE_PWD_COMMIT");
    }

    Boolean validateAllInputs(Object t) {
        // The && short-circuits: if the old password fails its check, the match check never runs,
        // so only the old field shows an error.
        return validatePassword(oldPwdEdit.getText().toString(), oldPwdEdit) && validatePasswordMatch(newPwdEdit.getText().toString(), reNewPwdEdit.getText().toString());
    }

    void submitChange(Object t) {
        ((PasswordPresenter) presenter).submitPasswordChange();//提交新密码
    }

    @Override
    public void showPasswordAltered(MemberPasswordAlterResponse response) {
        // The token in the response replaces the stored one, so later calls use the new token.
        userInfo.setToken(response.getToken());
        userInfo.setPassword(((PasswordPresenter) presenter).getNewPassword());//修改本地保存的密码
        // This overwrites the previous line, so the kept password is the trimmed confirmation
        // text, and the hash below is built from it.
        userInfo.setPassword(reNewPwdEdit.getText().toString().trim());
        // The hash key is "user_mobile" from login preferences, or an empty string when that entry
        // is missing.
        userInfo.setPasswordMD5(AppHelper.encryptPassword(userInfo.getPassword(), AppHelper.getLoginPreferences(this).getString("user_mobile", "")));
        AppHelper.saveLoginPassword(this,reNewPwdEdit.getText().toString().trim());
        ToastUtil.showShort("密码修改成功，请记住新密码！");
        finish();
    }

    @Override
    public void showError(ApiException error) {
        // Matches the exact server message text; any other message is only toasted, and an
        // old-password error also marks the old field.
        if ("token失效".equals(error.message)) {
            ToastUtil.showShort(R.string.force_logout);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            ToastUtil.showShort(error.message);
            if ("旧密码错误".equals(error.message)) {
                oldPwdEdit.setError(error.message);
            }
        }
    }


    /**
     * ValidatorUtils returns an error text or nothing; TextUtils.isEmpty treats both null and ""
     * as valid.
     */
    private boolean validatePassword(String password, EditText view) {
        String errorMessage = ValidatorUtils.checkPassword(password);
        if (!TextUtils.isEmpty(errorMessage)) {
            view.setError(errorMessage);
            return false;
        }
        return true;
    }

    private boolean validatePasswordMatch(String password, String confirmation) {
        String errorMessage = ValidatorUtils.checkPasswordPair(password, confirmation);
        if (!TextUtils.isEmpty(errorMessage)) {
            errorTip.setText(errorMessage);
            // When the pair check fails, the new password is checked on its own first; if it has
            // its own error, that stays on newPwdEdit and the confirmation field is left unmarked.
            if (validatePassword(password, newPwdEdit)) {
                reNewPwdEdit.setError(errorMessage);
            }
            return false;
        }
        return true;


    }


}
