/*
 * Success handler for OrderListPresenter2.loadOrders. It receives the List produced by
 * OrderListMapper2, casts it and passes it to showOrders, which displays it through the view's
 * showOrderList.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class OrdersCallback implements SuccessCallback {
    private final OrderListPresenter2 owner;

    private OrdersCallback(OrderListPresenter2 orderListPresenter2) {
        this.owner = orderListPresenter2;
    }

    public static SuccessCallback create(OrderListPresenter2 orderListPresenter2) {
        return new OrdersCallback(orderListPresenter2);
    }

    @Override
    public void onSuccess(Object object) {
        owner.showOrders((List) object);
    }
}
