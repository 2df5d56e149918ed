package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.OrderListUpResponse;

import rx.functions.Action1;

/**
 * A plain Action1 passed straight to subscribe. It casts each emission to OrderListUpResponse.
 */
final class OrderListUpAction implements Action1 {
    private final OrderPresenter owner;

    private OrderListUpAction(OrderPresenter orderPresenter) {
        this.owner = orderPresenter;
    }

    public static Action1 create(OrderPresenter orderPresenter) {
        return new OrderListUpAction(orderPresenter);
    }

    @Override
    public void call(Object object) {
        this.owner.onOrdersUpdated((OrderListUpResponse) object);
    }
}
