/*
 * Success callback for OrderListPresenter.refreshOrders that hands the mapped order list to the
 * view's refresh method through the presenter.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class OrderListRefreshShowAction implements SuccessCallback {
    private final OrderListPresenter presenter;

    private OrderListRefreshShowAction(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    public static SuccessCallback create(OrderListPresenter orderListPresenter) {
        return new OrderListRefreshShowAction(orderListPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The value is the List produced by OrderListUpMapper; another type makes the cast throw.
        OrderListPresenter.deliverRefreshedOrders(this.presenter, (List) obj);
    }
}
