/*
 * Delivers a plain order-page result to OrderPresenter. The untyped result is cast to
 * OrderListResponse and passed to onOrdersLoaded, which shows the page in the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.OrderListResponse;

final class OrderListAction implements SuccessCallback {
    private final OrderPresenter owner;

    private OrderListAction(OrderPresenter orderPresenter) {
        this.owner = orderPresenter;
    }

    public static SuccessCallback create(OrderPresenter orderPresenter) {
        return new OrderListAction(orderPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.onOrdersLoaded((OrderListResponse) object);
    }
}
