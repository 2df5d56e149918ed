/*
 * Loads a member's orders three ways: a plain load, a load after a given item and a refresh from a
 * given item, each filtered by the stored order status. Every request maps its response to a List
 * with a singleton mapper class, then a success callback calls back into the matching view method:
 * showOrderListPage, appendOrderListPage or refreshOrderListPage. The package-level static read
 * and deliver methods are the bridges those helper classes use to reach the private members here.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.OrderListDownResponse;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.view.MemberView.OrderListPagerView;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListPagerView> {
    /**
     * Sent with every request; it stays null until setOrderStatus is called, so set it before the
     * first load.
     */
    private String orderStatus;

    public OrderListPresenter(OrderListPagerView view) {
        super(view);
    }

    public void loadOrders() {
        addSubscription(ApiManager.getInstance().getOrderList(this.orderStatus, "1").map(OrderListMapper.create()).subscribe(createSubscriber(OrderListShowAction.create(this))));
    }

    /**
     * One of three overloads; the compiler picks by the response's static type, so each read
     * method below reaches its own version.
     */
    private static List extractOrders(OrderListResponse response) {
        return response.getOrderList();
    }

    private void showOrders(List orders) {
        ((OrderListPagerView) this.view).showOrderListPage(orders);
    }

    public void setOrderStatus(String status) {
        this.orderStatus = status;
    }

    /**
     * lastItemId goes to getOrderListDown, and the resulting list is passed to appendOrderListPage
     * rather than replacing the page.
     */
    public void loadMoreOrders(String lastItemId) {
        addSubscription(ApiManager.getInstance().getOrderListDown(this.orderStatus, lastItemId, "1").map(OrderListDownMapper.create()).subscribe(createSubscriber(OrderListMoreShowAction.create(this))));
    }

    private static List extractOrders(OrderListDownResponse response) {
        return response.getOrderList();
    }

    private void showMoreOrders(List orders) {
        ((OrderListPagerView) this.view).appendOrderListPage(orders);
    }

    public void refreshOrders(String firstItemId) {
        // firstItemId goes to getOrderListUp, and the resulting list is passed to
        // refreshOrderListPage.
        addSubscription(ApiManager.getInstance().getOrderListUp(this.orderStatus, firstItemId, "1").map(OrderListUpMapper.create()).subscribe(createSubscriber(OrderListRefreshShowAction.create(this))));
    }

    private static List extractOrders(OrderListUpResponse response) {
        return response.getOrderList();
    }

    private void showRefreshedOrders(List orders) {
        ((OrderListPagerView) this.view).refreshOrderListPage(orders);
    }

    static List readDownOrders(OrderListDownResponse response) {
        return extractOrders(response);
    }

    static List readOrders(OrderListResponse response) {
        return extractOrders(response);
    }

    static List readUpOrders(OrderListUpResponse response) {
        return extractOrders(response);
    }

    static void deliverOrders(OrderListPresenter presenter, List orders) {
        presenter.showOrders(orders);
    }

    static void deliverMoreOrders(OrderListPresenter presenter, List orders) {
        presenter.showMoreOrders(orders);
    }

    static void deliverRefreshedOrders(OrderListPresenter presenter, List orders) {
        presenter.showRefreshedOrders(orders);
    }
}
