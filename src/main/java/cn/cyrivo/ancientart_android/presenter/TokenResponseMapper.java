/*
 * Stateless RxJava map function used through one shared instance: it casts each value to
 * TokenResponse and returns what AuctionPresenter.getUploadToken gives for it.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.TokenResponse;

import rx.functions.Func1;

final class TokenResponseMapper implements Func1 {
    private static final TokenResponseMapper instance = new TokenResponseMapper();

    private TokenResponseMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return AuctionPresenter.getUploadToken((TokenResponse) obj);
    }
}
