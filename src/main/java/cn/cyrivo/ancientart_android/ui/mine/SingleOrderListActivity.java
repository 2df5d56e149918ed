/*
 * Shows one category of the user's orders, with a pull from the header for newer orders and
 * load-more at the footer for older ones. initExtras reads the title and status id from the intent
 * and hands the status to the presenter. init binds the views, installs the refresh header and
 * requests the first page with the user's token. Results come back through showOrderList,
 * appendOrderList (which ends the header spinner) and refreshOrderList (which ends the footer
 * spinner). All three share the orders field, whose first and last order ids anchor the next
 * header and footer requests.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.OrderListVo;
import cn.cyrivo.ancientart_android.presenter.OrderListPresenter2;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.OrderListAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.MemberView.OrderListView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 订单列表
 */
public class SingleOrderListActivity extends BaseTitleBarActivity implements OrderListView {

    private List<OrderListVo> orders;
    private OrderListAdapter adapter = null;

    private ListViewFinal orderListView;
    private LinearLayout noDataLayout;
    private PtrClassicFrameLayout refreshLayout;
    private TextView noDataText;
    private String orderType = "";
    private String orderTypeId = "";
    private UserInfoXML userInfo;
    private RefreshHead refreshHead;

    public BasePresenter newPresenter() {
        return createPresenter();
    }

    /**
     * Builds the extras that initExtras reads: "type" becomes the title and the empty-list text,
     * and "typeId" becomes the status passed to the presenter.
     */
    public static Bundle newArguments(String type, String typeId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("typeId", typeId);
        return args;
    }

    public OrderListPresenter2 createPresenter() {
        return new OrderListPresenter2(this);
    }

    @Override public void initExtras() {
        // getStringExtra returns null when a key is absent, which replaces the empty-string
        // defaults of these fields.
        orderType = getIntent().getStringExtra("type");
        orderTypeId = getIntent().getStringExtra("typeId");

        ((OrderListPresenter2) presenter).setStatus(orderTypeId);
    }

    @Override public int getLayoutId() { return R.layout.activity_singleorderlist; }

    @Override protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        mHeaderLayout.setTitleWithBackButton(orderType, this);
    }

    /**
     * The first page is requested with the user's token. appendOrderList runs this method again,
     * which reloads the orders. The refresh header is built only on the first run.
     */
    @Override public void init() {
        refreshLayout = findView(R.id.single_order_refresh);
        orderListView = findView(R.id.ao_lv_orders);
        noDataLayout = findView(R.id.allorder_ll_nodata);
        noDataText = findView(R.id.aso_tv_nodata);

        // appendOrderList runs init again, so this guard keeps a second header from being created
        // and registered as an extra UI handler.
        if (refreshHead == null) {
            RefreshHead header = new RefreshHead(this);
            header.setLastUpdateTimeRelateObject(this);
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
            refreshHead = header;
        }

        userInfo = UserInfoXML.getInstance(this);
        ((OrderListPresenter2) presenter).setUserId(userInfo.getToken());
        ((OrderListPresenter2) presenter).loadOrders();
    }

    @Override public void initViews() {
        orderListView.setOnItemClickListener(this::onItemClick);

        // A tap on the no-data area is logged and re-enables pulling. Only when orders already
        // exist does it ask for orders newer than the first one; the filter is what keeps
        // orders.get(0) in requestLatestOrders from failing.
        clicks(findView(R.id.allorder_ll_nodata))
                .doOnNext(this::trackHeaderRefresh)
                .doOnNext(this::enableRefresh)
                .filter(this::hasOrders)
                .subscribe(this::requestLatestOrders);

        orderListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                MobclickAgent.onEvent(SingleOrderListActivity.this, "SINGLE_ORDERLIST_LV_FOOTER_REFRESH");
                // With no orders there is no last id to page from, so load-more does nothing.
                if (null == orders || orders.size() == 0) {
                    return;
                }
                ((OrderListPresenter2) presenter).loadUpOrders(Long.toString(orders.get(orders.size() - 1).getOrderId()));
            }
        });

        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(SingleOrderListActivity.this, "SINGLE_ORDERLIST_LV_HEADER_REFRESH");
                // The header pull needs the first order's id as its anchor; with an empty or null
                // list, no request is made.
                if (null == orders || orders.size() == 0) {
                    return;
                }
                ((OrderListPresenter2) presenter).loadDownOrders(Long.toString(orders.get(0).getOrderId()));
            }
        });
    }

    /**
     * Opens the detail screen for the tapped order with request code 12. Taps are ignored when
     * there are no orders, or when the position equals orders.size() and so lies past the last
     * order. For example, with 5 orders, position 5 is skipped and positions 0 to 4 open details.
     */
    final void onItemClick(final AdapterView parent, View view, final int position, long id) {
        MobclickAgent.onEvent(SingleOrderListActivity.this, "SINGLE_ORDERLIST_LVITEM");
        if (null == orders || orders.size() == 0) {
            return;
        }
        if (orders.size() == position) {
            return;
        }

        ActivityNavigator.startActivity(
                SingleOrderListActivity.this, OrderDetailActivity.class,
                OrderDetailActivity.createArguments(Long.toString(orders.get(position).getOrderId())),
                12);
    }

    final void trackHeaderRefresh(Object o) {
        MobclickAgent.onEvent(SingleOrderListActivity.this, "PAY_ORDER_LIST_HEADER_REFRESH");
    }

    final void enableRefresh(Object o) {
        refreshLayout.setEnabled(true);
    }

    final Boolean hasOrders(Object o) {
        return null != orders && orders.size() != 0;
    }

    /**
     * Only reached after hasOrders passed, so orders has at least one element.
     */
    final void requestLatestOrders(Object o) {
        ((OrderListPresenter2) presenter).loadDownOrders(Long.toString(orders.get(0).getOrderId()));
    }

    @Override public void showOrderList(List<OrderListVo> list) {
        orders = list;
        // An empty first page hides the whole refresh area and shows the no-data text, e.g.
        // "暂无待付款的订单" for type "待付款". A non-empty page gets a new adapter.
        if (orders.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataText.setText("暂无" + orderType + "的订单");
        }
        else {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            adapter = new OrderListAdapter(this, orders);
            orderListView.setAdapter(adapter);
        }
    }

    /**
     * A non-empty result replaces orders and reruns init, and init requests the first page again
     * through loadOrders. An empty result turns load-more off again right after it was enabled and
     * shows a toast.
     */
    @Override public void appendOrderList(List<OrderListVo> list) {
        refreshLayout.onRefreshComplete();
        orderListView.setHasLoadMore(true);
        if (list.size() != 0) {
            orders = list;
            init();
        }
        else {
            orderListView.setHasLoadMore(false);
            ToastUtil.showShort("没有新订单！");
        }
    }

    /**
     * Older orders are appended to the end of orders, and the list scrolls to the new last row: 10
     * existing plus 5 loaded selects index 14. This relies on adapter having been created by
     * showOrderList with a non-empty list.
     */
    @Override public void refreshOrderList(List<OrderListVo> list) {
        orderListView.onLoadMoreComplete();
        if (list.size() != 0) {
            orders.addAll(list);
            adapter.notifyDataSetChanged();
            orderListView.setSelection(orders.size() - 1);
        }
        else {
            ToastUtil.showShort("没有更多订单！");
            orderListView.setHasLoadMore(false);
        }
    }

    /**
     * Both spinners are stopped first so neither keeps spinning after a failure. Only the exact
     * message "token失效" forces a logout; other errors go to the base handling.
     */
    @Override public void showError(ApiException e) {
        if (refreshLayout.isRefreshing())
            refreshLayout.onRefreshComplete();

        orderListView.onLoadMoreComplete();

        if ("token失效".equals(e.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        }
        else {
            super.showError(e);
        }
    }
}
