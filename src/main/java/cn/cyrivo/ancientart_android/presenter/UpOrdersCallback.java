/*
 * Plain Action1 that loadUpOrders passes directly to subscribe, so it handles only emitted values.
 * Each List from UpOrderListMapper goes to showUpOrders, which refreshes the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import java.util.List;

import rx.functions.Action1;

final class UpOrdersCallback implements Action1 {
    private final OrderListPresenter2 owner;

    private UpOrdersCallback(OrderListPresenter2 orderListPresenter2) {
        this.owner = orderListPresenter2;
    }

    public static Action1 create(OrderListPresenter2 orderListPresenter2) {
        return new UpOrdersCallback(orderListPresenter2);
    }

    @Override
    public void call(Object object) {
        owner.showUpOrders((List) object);
    }
}
