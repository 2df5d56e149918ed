package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

/**
 * Forwards an Rx error to OrderPresenter2's order confirmation error handler. The value must be a
 * Throwable.
 */
final class OrderLoadErrorAction implements Action1 {
    private final OrderPresenter2 presenter;

    private OrderLoadErrorAction(OrderPresenter2 orderPresenter2) {
        this.presenter = orderPresenter2;
    }

    public static Action1 create(OrderPresenter2 orderPresenter2) {
        return new OrderLoadErrorAction(orderPresenter2);
    }

    @Override
    public void call(Object obj) {
        this.presenter.handleConfirmError((Throwable) obj);
    }
}
