/*
 * Stateless RxJava mapping function that turns an OrderListDownResponse into its order list by
 * calling OrderListPresenter2.extractDownOrders. One shared instance serves every loadDownOrders
 * call, and any other emitted type throws ClassCastException.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListDownResponse;

import rx.functions.Func1;

final class DownOrderListMapper implements Func1 {
    private static final DownOrderListMapper INSTANCE = new DownOrderListMapper();

    private DownOrderListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return OrderListPresenter2.extractDownOrders((OrderListDownResponse) object);
    }
}
