/*
 * Success handler for OrderListPresenter2.loadDownOrders. It receives the List that
 * DownOrderListMapper has already produced and hands it to the owning presenter's showDownOrders,
 * which appends it to the view. Each create call builds a new instance bound to one presenter.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class DownOrdersCallback implements SuccessCallback {
    private final OrderListPresenter2 owner;

    private DownOrdersCallback(OrderListPresenter2 orderListPresenter2) {
        this.owner = orderListPresenter2;
    }

    public static SuccessCallback create(OrderListPresenter2 orderListPresenter2) {
        return new DownOrdersCallback(orderListPresenter2);
    }

    @Override
    public void onSuccess(Object object) {
        owner.showDownOrders((List) object);
    }
}
