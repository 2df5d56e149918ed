/*
 * Shared, stateless RxJava mapping function used by OrderListPresenter2.loadOrders. It reduces an
 * OrderListResponse to its order list via extractOrders, so the success callback receives a List.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListResponse;

import rx.functions.Func1;

final class OrderListMapper2 implements Func1 {
    private static final OrderListMapper2 INSTANCE = new OrderListMapper2();

    private OrderListMapper2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return OrderListPresenter2.extractOrders((OrderListResponse) object);
    }
}
