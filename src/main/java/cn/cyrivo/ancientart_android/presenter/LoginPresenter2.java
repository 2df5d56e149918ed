/*
 * Requests a member login token and a red page list for the login screen, passing each result to
 * the token view. The red page request is keyed by the token saved in UserInfoXML.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.AncientArtApplication;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.MemberManager;
import cn.cyrivo.ancientart_android.model.MemberLoginTokenResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.view.MemberView;

public class LoginPresenter2 extends BasePresenter<MemberView.LoginTokenView> {

    public LoginPresenter2(MemberView.LoginTokenView tokenView) {
        super(tokenView);
    }

    /**
     * 获取登录令牌
     *
     * @param account  登录名：手机号或会员卡号
     * @param password 登录密码
     */
    public void login(String account, String password) {
        // Uses the silent subscriber, so only a successful response reaches showLoginToken.
        addSubscription(ApiManager.getInstance().getMemberLoginToken(account, password)
                .subscribe(createSilentSubscriber(this::showLoginToken)));
    }

    void showLoginToken(MemberLoginTokenResponse response) {
        view.showLoginToken(response);
    }


    public void refreshToken() {
        // Reads the saved token from the application-wide UserInfoXML store at call time, so a
        // token stored after this presenter was created is still used.
        addSubscription(MemberManager.getInstance()
                .getMyRedPage(UserInfoXML.getInstance(AncientArtApplication.
                        getInstance().getApplicationContext()).getToken())
                //处理错误回调
                .doOnError(this::handleLoginError)
                //处理正确回调
                .subscribe(createSubscriber(this::showLoginRedPages))
        );
    }


    void handleLoginError(Throwable throwable) {
        // On failure the view is only told that login has finished; doOnError still lets the error
        // continue to the subscriber.
        view.onLoginFinish();
    }


    void showLoginRedPages(MyRedPageResponse response) {
        view.showMyRedPages(response);
    }

}
