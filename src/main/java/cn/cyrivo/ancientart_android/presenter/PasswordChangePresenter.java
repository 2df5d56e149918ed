/*
 * Collects the values for a password reset step through setters, then checks the new password and
 * its confirmation locally. If both pass, it sends them encrypted with key, together with token
 * and id, through ApiManager. PasswordChangeCallback returns the reply to onPasswordChanged, which
 * shows it on PassFindTwoView. The setters can be called in any order, since fields are read only
 * when submitPasswordChange runs.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.view.MemberView.PassFindTwoView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindTwoResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;

/**
 * token, id, password, confirmPassword and key must all be set before submitPasswordChange runs.
 */
public class PasswordChangePresenter extends BasePresenter<PassFindTwoView> {

    private String token;
    /**
     * A primitive long, so it stays 0 and is sent as "0" if setId is never called.
     */
    private long id;
    private String password;
    private String confirmPassword;
    private String key;

    public PasswordChangePresenter(PassFindTwoView view) {
        super(view);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void submitPasswordChange() {
        // The && short-circuits: if checkPasswordFilled fails, the pair check is skipped, so at
        // most one error reaches the view per call.
        if (checkPasswordFilled(password)
                && checkPasswordsMatch(password, confirmPassword)) {
            // id is sent as decimal text, so 42 becomes "42". The password and its confirmation
            // each pass through AppHelper.encryptPassword with the same key.
            addSubscription(ApiManager.getInstance().findMemberAmountPassTwo(token
                    , Long.toString(id), AppHelper.encryptPassword(password, key), AppHelper.encryptPassword(confirmPassword, key))
                    .subscribe(createSubscriber(PasswordChangeCallback.create(this))));
        }
    }

    /**
     * Package-private so only PasswordChangeCallback in this package delivers the reply.
     */
    void onPasswordChanged(MemberAmountPassFindTwoResponse response) {
        view.showPassFindTwo(response);
    }

    private boolean checkPasswordFilled(final String password) {
        final String message = ValidatorUtils.checkPassword(password);
        // A null or empty message from ValidatorUtils counts as a pass; any text goes to
        // showPassError.
        if (!TextUtils.isEmpty(message)) {
            view.showPassError(message);
            return false;
        }
        return true;
    }

    private boolean checkPasswordsMatch(final String password, final String confirmPassword) {
        // Same rule as above, but a mismatch message goes to showPassMessage rather than
        // showPassError.
        final String message = ValidatorUtils.checkPasswordPair(password, confirmPassword);
        if (!TextUtils.isEmpty(message)) {
            view.showPassMessage(message);
            return false;
        }
        return true;
    }
}
