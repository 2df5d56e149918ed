/*
 * Loads a user's orders in three ways and sends each result to a different view update. Each load
 * asks ApiManager for a response and maps it to a plain List with a stateless mapper that calls
 * the matching static extract method. It then delivers the List through a callback to a show
 * method: loadOrders shows the list, loadDownOrders appends a page and loadUpOrders refreshes it.
 * The user id and status are shared fields read at call time, so setUserId and setStatus must run
 * before a load for it to use them.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.OrderListDownResponse;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.view.MemberView.OrderListView;

import java.util.List;

public class OrderListPresenter2 extends BasePresenter<OrderListView> {
    /**
     * Order status filter sent with every load; it is null until setStatus is called.
     */
    private String status;
    private String user_id;

    public OrderListPresenter2(OrderListView orderListView) {
        super(orderListView);
    }

    public void setUserId(String str) {
        this.user_id = str;
    }

    public void loadOrders() {
        addSubscription(ApiManager.getInstance().getOrderList(this.user_id, this.status).
                map(OrderListMapper2.getInstance()).subscribe(createSubscriber(OrdersCallback.create(this))));
    }

    static List extractOrders(OrderListResponse orderListResponse) {
        return orderListResponse.getOrderList();
    }

    void showOrders(List list) {
        (view).showOrderList(list);
    }

    /**
     * Uses the same user id and status as loadOrders plus a page string. The mapped list goes
     * through DownOrdersCallback to appendOrderList.
     */
    public void loadDownOrders(String page) {
        addSubscription(ApiManager.getInstance().getOrderListDown(this.user_id, page, status).map(DownOrderListMapper.getInstance()).
                subscribe(createSubscriber(DownOrdersCallback.create(this))));

    }

    static List extractDownOrders(OrderListDownResponse orderListDownResponse) {
        return orderListDownResponse.getOrderList();
    }

    void showDownOrders(List list) {
        view.appendOrderList(list);
    }

    public void loadUpOrders(String page) {
        // Unlike the other two loads, the Action1 from UpOrdersCallback is passed straight to
        // subscribe instead of being wrapped by createSubscriber.
        addSubscription(ApiManager.getInstance().getOrderListUp(this.user_id, page, this.status).map(UpOrderListMapper.getInstance()).subscribe(UpOrdersCallback.create(this)));
    }

    static List extractUpOrders(OrderListUpResponse orderListUpResponse) {
        return orderListUpResponse.getOrderList();
    }

    void showUpOrders(List list) {
        ((OrderListView) this.view).refreshOrderList(list);
    }

    public void setStatus(String str) {
        this.status = str;
    }
}
