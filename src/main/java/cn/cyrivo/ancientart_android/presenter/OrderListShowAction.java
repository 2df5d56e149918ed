/*
 * Success callback for OrderListPresenter.loadOrders that passes the loaded orders to the view's
 * showOrderListPage via deliverOrders.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class OrderListShowAction implements SuccessCallback {
    /**
     * Bound once at creation; create returns a new instance on each call.
     */
    private final OrderListPresenter presenter;

    private OrderListShowAction(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    public static SuccessCallback create(OrderListPresenter orderListPresenter) {
        return new OrderListShowAction(orderListPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        OrderListPresenter.deliverOrders(this.presenter, (List) obj);
    }
}
