/*
 * Forwards a successful advice submission to the owning AdvicePresenter by casting the untyped
 * result to AdviceGiveResponse. Instances come only from create, because the constructor is
 * private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.AdviceGiveResponse;

final class AdviceGiveCallback implements SuccessCallback {

    private final AdvicePresenter presenter;

    private AdviceGiveCallback(final AdvicePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final AdvicePresenter presenter) {
        return new AdviceGiveCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type throws ClassCastException at this cast.
        presenter.onAdviceGive((AdviceGiveResponse) result);
    }
}
