/*
 * Success callback that passes an order confirmation response to
 * OrderPresenter2.showConfirmResult.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.OrderConfirmResponse;

final class OrderConfirmAction implements SuccessCallback {
    /**
     * Fixed at construction; create builds a fresh instance on each call, bound to the given
     * presenter.
     */
    private final OrderPresenter2 presenter;

    private OrderConfirmAction(OrderPresenter2 orderPresenter2) {
        this.presenter = orderPresenter2;
    }

    public static SuccessCallback create(OrderPresenter2 orderPresenter2) {
        return new OrderConfirmAction(orderPresenter2);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success value must be an OrderConfirmResponse; the cast throws ClassCastException
        // for anything else.
        this.presenter.showConfirmResult((OrderConfirmResponse) obj);
    }
}
