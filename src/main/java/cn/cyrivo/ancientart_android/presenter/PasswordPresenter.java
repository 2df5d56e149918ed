/*
 * Changes a member's password. The view stores the token, the key, and the old, new and confirm
 * passwords through setters, then submitPasswordChange sends them in one request. The success
 * callback returns to onPasswordChanged, which passes the response to the view. Nothing checks
 * that the setters ran, so any field left unset still holds null when the request is built.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView.PasswordView;

public class PasswordPresenter extends BasePresenter<PasswordView> {
    private String confirmPassword;
    private String oldPassword;
    private String newPassword;
    private String token;
    /**
     * The one key used by all three encryptPassword calls in submitPasswordChange.
     */
    private String encryptKey;

    public PasswordPresenter(PasswordView view) {
        super(view);
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void submitPasswordChange() {
        // The token is sent as given. The old, new and confirm values are encrypted with
        // encryptKey as the key, and the argument positions must match alterMemberPassword.
        addSubscription(ApiManager.getInstance().alterMemberPassword(this.token, AppHelper.encryptPassword(this.oldPassword, this.encryptKey), AppHelper.encryptPassword(this.newPassword, this.encryptKey), AppHelper.encryptPassword(this.confirmPassword, this.encryptKey)).subscribe(createSubscriber(PasswordAction.create(this))));
    }

    /**
     * Reached only through the PasswordAction built in submitPasswordChange; it hands the response
     * to the view without inspecting it.
     */
    void onPasswordChanged(MemberPasswordAlterResponse response) {
        this.view.showPasswordAltered(response);
    }

    /**
     * Returns the plain new password as last set, not the encrypted form that was sent.
     */
    public String getNewPassword() {
        return this.newPassword;
    }
}
