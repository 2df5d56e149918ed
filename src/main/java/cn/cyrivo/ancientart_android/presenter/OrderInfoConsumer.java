/*
 * Carries the success value of UserPresenter.loadOrderInfo to showOrderInfo, which forwards the
 * OrderInforResponse to the view unchanged.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;

final class OrderInfoConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private OrderInfoConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new OrderInfoConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showOrderInfo((OrderInforResponse) object);
    }

}
