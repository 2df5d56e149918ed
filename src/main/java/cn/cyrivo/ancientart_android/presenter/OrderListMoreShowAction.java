/*
 * Success callback for load-more requests that hands the mapped order list to OrderListPresenter,
 * which appends it to the view's page.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;

import java.util.List;

final class OrderListMoreShowAction implements SuccessCallback {
    private final OrderListPresenter presenter;

    private OrderListMoreShowAction(OrderListPresenter orderListPresenter) {
        this.presenter = orderListPresenter;
    }

    public static SuccessCallback create(OrderListPresenter orderListPresenter) {
        return new OrderListMoreShowAction(orderListPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Goes through the static bridge because showMoreOrders is private to OrderListPresenter.
        OrderListPresenter.deliverMoreOrders(this.presenter, (List) obj);
    }
}
