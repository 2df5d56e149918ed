/*
 * Bound to one OrderPresenter when it is made. loadOrdersWithStatus builds a new instance for each
 * request, so each result returns to the presenter that asked for it.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListUpResponse;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

/**
 * Casts the order list result to OrderListUpResponse and hands it to OrderPresenter.onOrdersUpdated.
 */
final class OrderListUpAction implements SuccessCallback {
    private final OrderPresenter owner;

    private OrderListUpAction(OrderPresenter orderPresenter) {
        this.owner = orderPresenter;
    }

    public static SuccessCallback create(OrderPresenter orderPresenter) {
        return new OrderListUpAction(orderPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        // A result of any other type throws ClassCastException before the presenter sees it.
        this.owner.onOrdersUpdated((OrderListUpResponse) object);
    }
}
