package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAmountPassAlterResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView.PassAlterView;

/**
 * Collects the token, the old and new amount passwords, the confirm password and the key through setters,
 * then submits them in one request.
 */
public class AmountPassPresenter extends BasePresenter<PassAlterView> {
    private String encryptKey;
    private String token;
    private String newPassword;
    private String oldPassword;
    private String confirmPassword;

    public AmountPassPresenter(PassAlterView view) {
        super(view);
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Every field must be set before this runs. The argument order must match
     * alterMemberAmountPass: token, old, new, confirm.
     */
    public void submitAmountPassAlter() {
        // every value except the token is encrypted with the same key before sending
        addSubscription(ApiManager.getInstance().alterMemberAmountPass(this.token, AppHelper.encryptPassword(this.oldPassword, this.encryptKey), AppHelper.encryptPassword(this.newPassword, this.encryptKey), AppHelper.encryptPassword(this.confirmPassword, this.encryptKey)).subscribe(createSubscriber(AmountPassAction.create(this))));
    }

    void onAmountPassAltered(MemberAmountPassAlterResponse response) {
        this.view.showPassAltered(response);
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
