/*
 * Loads pages of member orders for an OrderPageView using two requests: a plain page list and a
 * page filtered by order state. Each request's callback returns to a package-private method here,
 * which passes the response to the view. Plain pages go to showOrderPage and state-filtered pages
 * go to showOrderListUpdate.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.view.MemberView.OrderPageView;

public class OrderPresenter extends BasePresenter<OrderPageView> {
    public OrderPresenter(OrderPageView view) {
        super(view);
    }

    /**
     * The page number goes out as its decimal text, so page 2 is sent as "2"; memberId is passed
     * unchanged.
     */
    public void loadOrdersPage(String memberId, int page) {
        addSubscription(ApiManager.getInstance().getOrderList(memberId, String.valueOf(page)).subscribe(createSubscriber(OrderListAction.create(this))));
    }

    void onOrdersLoaded(OrderListResponse orderListResponse) {
        this.view.showOrderPage(orderListResponse);
    }

    public void loadOrdersWithStatus(String orderState, long memberId, int page) {
        // This subscribes the Action1 through createSubscriber, so the handling createSubscriber
        // adds also applies to this stream. Member id 7 is sent as
        // "7".
        addSubscription(ApiManager.getInstance().getOrderListUp(orderState, Long.toString(memberId), String.valueOf(page)).subscribe(createSubscriber(OrderListUpAction.create(this))));
    }

    void onOrdersUpdated(OrderListUpResponse orderListUpResponse) {
        this.view.showOrderListUpdate(orderListUpResponse);
    }
}
