/*
 * Error hook for OrderPresenter2.loadOrderDetail: casts the received value to Throwable and calls
 * handleOrderDetailError, which in turn calls the view's onOrderRefresh.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class OrderDetailErrorHandler implements Action1{

    private final OrderPresenter2 presenter;

    private OrderDetailErrorHandler(OrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(OrderPresenter2 presenter) {
        return new OrderDetailErrorHandler(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleOrderDetailError((Throwable) o);
    }

}
