/*
 * Stateless success callback, used through one shared instance, that casts each result to String
 * and passes it to the static AuctionPresenter.saveUploadToken.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class StringForwarder implements SuccessCallback {
    private static final StringForwarder instance = new StringForwarder();

    private StringForwarder() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void onSuccess(Object obj) {
        AuctionPresenter.saveUploadToken((String) obj);
    }
}
