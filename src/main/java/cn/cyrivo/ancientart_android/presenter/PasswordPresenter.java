package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView.PasswordView;

/**
 * Holds the password-change inputs until submitPasswordChange sends them. Each must be set through
 * its setter first.
 */
public class PasswordPresenter extends BasePresenter<PasswordView> {
    private String confirmPassword;
    private String mobile;
    private String newPassword;
    private String oldPassword;
    private String userId;

    public PasswordPresenter(PasswordView view) {
        super(view);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void submitPasswordChange() {
        // The oldPassword is sent as given. The mobile, new and confirm values are encrypted with
        // userId as the key, and the argument positions must match alterMemberPassword.
        addSubscription(ApiManager.getInstance().alterMemberPassword(this.oldPassword, AppHelper.encryptPassword(this.mobile, this.userId), AppHelper.encryptPassword(this.newPassword, this.userId), AppHelper.encryptPassword(this.confirmPassword, this.userId)).subscribe(createSubscriber(PasswordAction.create(this))));
    }

    void onPasswordChanged(MemberPasswordAlterResponse response) {
        this.view.showPasswordAltered(response);
    }

    public String getNewPassword() {
        return this.newPassword;
    }
}
