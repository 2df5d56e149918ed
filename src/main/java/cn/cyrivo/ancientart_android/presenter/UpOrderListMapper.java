/*
 * Shared, stateless mapper used by OrderListPresenter2.loadUpOrders. It casts the emitted value to
 * OrderListUpResponse and returns its order list through extractUpOrders.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListUpResponse;

import rx.functions.Func1;

final class UpOrderListMapper implements Func1 {
    private static final UpOrderListMapper INSTANCE = new UpOrderListMapper();

    private UpOrderListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return OrderListPresenter2.extractUpOrders((OrderListUpResponse) object);
    }
}
