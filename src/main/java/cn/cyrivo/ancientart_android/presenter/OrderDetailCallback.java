/*
 * Success callback for OrderPresenter2.loadOrderDetail: casts the emitted value to
 * OrderDetailResponse and passes it to showOrderDetail, which forwards it to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.OrderDetailResponse;

final class OrderDetailCallback implements SuccessCallback {

    private final OrderPresenter2 presenter;

    private OrderDetailCallback(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(OrderPresenter2 presenter) {
        return new OrderDetailCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showOrderDetail((OrderDetailResponse) o);
    }

}
