/*
 * Rx map step of OrderListPresenter.loadOrders that reduces an OrderListResponse to its order
 * list.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListResponse;

import rx.functions.Func1;

final class OrderListMapper implements Func1 {
    /**
     * Stateless singleton shared across all order loads.
     */
    private static final OrderListMapper INSTANCE = new OrderListMapper();

    private OrderListMapper() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return OrderListPresenter.readOrders((OrderListResponse) obj);
    }
}
