/*
 * Rx map step of OrderListPresenter.loadMoreOrders that reduces an OrderListDownResponse to its
 * order list via readDownOrders.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListDownResponse;

import rx.functions.Func1;

final class OrderListDownMapper implements Func1 {
    /**
     * Stateless, so a single instance is shared by every load-more request.
     */
    private static final OrderListDownMapper INSTANCE = new OrderListDownMapper();

    private OrderListDownMapper() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return OrderListPresenter.readDownOrders((OrderListDownResponse) obj);
    }
}
