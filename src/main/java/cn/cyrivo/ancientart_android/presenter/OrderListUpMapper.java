/*
 * Rx map step of OrderListPresenter.refreshOrders that reduces an OrderListUpResponse to its order
 * list.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListUpResponse;

import rx.functions.Func1;

final class OrderListUpMapper implements Func1 {
    /**
     * Stateless, so one shared instance serves every refresh.
     */
    private static final OrderListUpMapper INSTANCE = new OrderListUpMapper();

    private OrderListUpMapper() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return OrderListPresenter.readUpOrders((OrderListUpResponse) obj);
    }
}
