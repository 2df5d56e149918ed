/*
 * Runs the second step of password recovery: it validates the new password and its confirmation,
 * encrypts both with a cipher key, and sends them with the operate id from the first step.
 * setCipherKey and setOperateId must be called before verifyPassword, since both values go into
 * the request. TokenMapper reduces the response to its token, which reaches onTokenReceived
 * through TokenCallback2, while errors reach onError3 through PasswordErrorCallback.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberPasswordFindTwoResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;
import cn.cyrivo.ancientart_android.view.LoginView;
import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;

public class PasswordResetPresenter extends BasePresenter<LoginView.PasswordResetView> {
    /**
     * Key passed to AppHelper.encryptPassword; null until setCipherKey is called.
     */
    private String cipherKey;
    /**
     * Operate id from the first recovery step, sent as text, so 42 becomes "42"; it stays 0 if
     * never set.
     */
    private long operateId;

    public PasswordResetPresenter(LoginView.PasswordResetView view) {
        super(view);
    }

    public void verifyPassword(String password, String confPasswordword) {
        String phoneError = ValidatorUtils.checkPassword(password);
        // Any result other than the empty string is an error message, and no request is made.
        if (!phoneError.equals("")) {
            view.showNewPasswordError(phoneError);
            return;
        }

        String confirmError = ValidatorUtils.checkPasswordPair(password, confPasswordword);
        if (!confirmError.equals("")) {
            view.showConfirmPasswordError(confirmError);
            return;
        }

        // Both passwords are encrypted with the same key; doOnError runs the error action before
        // the error continues downstream.
        addSubscription(MemberManager.getInstance().findPasswordStepTwo(Long.toString(operateId), App.appType
                , AppHelper.encryptPassword(password, cipherKey)
                , AppHelper.encryptPassword(confPasswordword, cipherKey))
                        .doOnError(PasswordErrorCallback.create(this))
                        .map(TokenMapper.getInstance())
                        .subscribe(createSubscriber(TokenCallback2.create(this)))
        );
    }

    void onError3(Throwable err) {
        view.onError((ApiException) err);
    }

    static String tokenOf(MemberPasswordFindTwoResponse r) {
        return r.getToken();
    }

    void onTokenReceived(String token) {
        view.onResetSuccess(token);
    }

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public void setOperateId(long operateId) {
        this.operateId = operateId;
    }
}
