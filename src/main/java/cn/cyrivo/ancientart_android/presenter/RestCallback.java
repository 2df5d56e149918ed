/*
 * Success callback for RestRequestPresenter.submit: casts the emitted value to RestResponse and
 * passes it to showResult, which hands it to the view's onRestResult.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.SuccessCallback;

final class RestCallback implements SuccessCallback {

    private final RestRequestPresenter presenter;

    private RestCallback(RestRequestPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(RestRequestPresenter presenter) {
        return new RestCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showResult((RestResponse) o);
    }

}
