/*
 * Success callback for MemberInfoPresenter.loadToken: casts the emitted value to TokenResponse and
 * passes it to showToken, which forwards it to the view without storing it.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.TokenResponse;

final class TokenCallback implements SuccessCallback {

    private final MemberInfoPresenter presenter;

    private TokenCallback(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MemberInfoPresenter presenter) {
        return new TokenCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showToken((TokenResponse) o);
    }

}
