/*
 * Lists unpaid orders with a check box per row and lets the user pay a selection of them through
 * CommitOrderActivity. checkedMap holds each row's checked state keyed by list position, and
 * orderList holds the rows. Both are shared with PayOrderAdapter, and the three list callbacks
 * rebuild them. Every change to the selection or the data goes through calculateTotal, which
 * recounts the selection and updates the total, the pay button and the select-all icon. The
 * presenter gets the token and starts the first load in init, and later pages are fetched using
 * the first or last order id as a cursor.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.OrderListVo;
import cn.cyrivo.ancientart_android.model.event.RefreshOrderList;
import cn.cyrivo.ancientart_android.presenter.OrderListPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.PayOrderAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's check listener, so row taps arrive in onItemChecked.
 */
public class PayOrderListActivity extends BaseTitleBarActivity implements
        MemberView.OrderListPagerView, PayOrderAdapter.OnItemCheckListener {
    private PtrClassicFrameLayout refreshLayout;// 上拉加截下拉刷新
    private ListViewFinal orderListView;
    /**
     * The same list object is handed to the adapter. appendOrderListPage and refreshOrderListPage
     * change it in place and then notify the adapter.
     */
    private List<OrderListVo> orderList;
    private UserInfoXML userInfo;
    private PayOrderAdapter orderAdapter = null;
    private double totalPrice = 0.0;
    /**
     * Rewritten by calculateTotal and by onSubmitSelected.
     */
    private int selectedCount = 0;
    /**
     * Each selected id is followed by "N", so orders 12 and 15 give "12N15N".
     */
    private String selectedOrderIds = "";// 选中的订单号
    private LinearLayout bottomLayout;
    private LinearLayout noDataLayout;
    private TextView mergeAllView;
    private TextView totalCountView;
    private Button payButton;
    /**
     * Set true by calculateTotal once every row is checked, cleared by an uncheck in
     * onItemChecked, and flipped by onToggleAll.
     */
    private boolean allSelected = false;// 全选全不选标志
    /**
     * Needs an entry for every orderList index, because calculateTotal and onSubmitSelected unbox
     * get(i) directly.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static Bundle buildArgs(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        return bundle;
    }

    public OrderListPresenter newPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payorderlist;
    }

    @Override
    protected void initTitleBar(HeaderLayout title) {
        title.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        title.setTitleWithBackButton("待支付", PayOrderListActivity.this);
    }

    @Override
    public void init() {
        refreshLayout = findView(R.id.refresh_layout);
        orderListView = findView(R.id.ao_lv_orders);
        bottomLayout = findView(R.id.apo_ll_bottom);
        noDataLayout = findView(R.id.allorder_ll_nodata);
        mergeAllView = findView(R.id.pol_tv_mergeall);
        totalCountView = findView(R.id.pol_tv_countall);
        payButton = findView(R.id.pol_btn_okpay);
        RefreshHead header = new RefreshHead(this);
        header.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // The token goes to the presenter before loadOrders starts the first fetch.
        userInfo = UserInfoXML.getInstance(this);
        ((OrderListPresenter) presenter).setOrderStatus(userInfo.getToken());
        ((OrderListPresenter) presenter).loadOrders();
    }

    @Override
    public void initViews() {
        // The analytics event fires on every tap, but the filter passes the tap to the toggle only
        // when orders exist. With no orders there is no adapter yet.
        this.clicks(findView(R.id.rl_selected_order))
                .doOnNext(this::onMergeAllClicked)
                .filter(this::hasOrders)
                .subscribe(this::onToggleAll);
        this.clicks(findView(R.id.pol_btn_okpay))
                .doOnNext(this::onCommitClicked)
                .subscribe(this::onSubmitSelected);
        // Refresh is disabled before the filter runs, so it happens on every tap, even with an
        // empty list.
        this.clicks(findView(R.id.allorder_ll_nodata))
                .doOnNext(this::onRefreshTracked)
                .doOnNext(this::disableRefresh)
                .filter(this::hasOrdersCheck)
                .subscribe(this::onRefreshFirst);
        orderListView.setOnLoadMoreListener(new cn.finalteam.loadingviewfinal.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                MobclickAgent.onEvent(PayOrderListActivity.this, "PAY_ORDER_LIST_FOOTER_REFRESH");
                // The last order's id is the cursor for the next page, so with no rows there is
                // nothing to page from.
                if (orderList == null || orderList.size() == 0) {
                    return;
                }
                ((OrderListPresenter) presenter).refreshOrders(Long.toString(orderList.get(orderList.size() - 1).getOrderId()));
            }
        });
        refreshLayout.setOnRefreshListener(new cn.finalteam.loadingviewfinal.OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(PayOrderListActivity.this, "PAY_ORDER_LIST_HEADER_REFRESH");
                // Pull-down uses the first order's id as the cursor.
                if (orderList == null || orderList.size() == 0) {
                    return;
                }
                ((OrderListPresenter) presenter).loadMoreOrders(Long.toString(orderList.get(0).getOrderId()));
            }
        });
    }

    final void onMergeAllClicked(Object __) {
        MobclickAgent.onEvent(this, "PAY_ORDER_LIST_MERGEALL");
    }

    final Boolean hasOrders(Object __) {
        return orderList != null && orderList.size() != 0;
    }

    final void onToggleAll(Object __) {
        // Flips the flag and writes it to every position. With 3 orders and the flag false, a tap
        // checks all three and the total becomes the sum of their charges. A second tap unchecks
        // all, giving 0 and the plain "结算" label.
        allSelected = !allSelected;
        for (int i = 0; i < checkedMap.size(); i++) {
            checkedMap.put(i, allSelected);
        }
        orderAdapter.setCheckedMap(checkedMap);
        totalPrice = calculateTotal();
        Logger.log("总额全选金额==" + totalPrice);
        // new BigDecimal(double) keeps the exact binary value, and setScale(2, HALF_UP) rounds it
        // to cents, so 0.1 + 0.2 (0.30000000000000004) shows as "￥ 0.30".
        totalCountView.setText("￥ " + new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_UP));
    }

    final void onCommitClicked(Object __) {
        MobclickAgent.onEvent(this, "PAY_ORDER_LIST_COMMIT");
    }

    final void onSubmitSelected(Object __) {
        // Reset first so repeated taps rebuild the id string rather than add to it.
        selectedOrderIds = "";
        selectedCount = 0;
        for (int i = 0; i < checkedMap.size(); i++) {
            if (checkedMap.get(i)) {
                String isAdd = orderList.get(i).getOrderId() + "N";
                selectedOrderIds += isAdd;
                selectedCount++;
            }
        }
        // Zero selected shows a toast. One or more selected both open CommitOrderActivity with the
        // full id string. In the single case the inner loop starts it once, since exactly one
        // position is checked.
        if (selectedCount == 0) {
            ToastUtil.showShort("您尚未选择要支付的订单！");
        } else if (selectedCount == 1) {
            for (int i = 0; i < checkedMap.size(); i++) {
                if (checkedMap.get(i)) {
                    String orderNo = orderList.get(i).getOrderId() + "";
                    ActivityNavigator.startActivity(this, CommitOrderActivity.class, CommitOrderActivity.buildArgs(selectedOrderIds));
                }
            }
        } else {
            ActivityNavigator.startActivity(this, CommitOrderActivity.class, CommitOrderActivity.buildArgs(selectedOrderIds));
        }
    }

    final void onRefreshTracked(Object __) {
        MobclickAgent.onEvent(this, "PAY_ORDER_LIST_HEADER_REFRESH");
    }

    final void disableRefresh(Object __) {
        refreshLayout.setEnabled(false);
    }

    final Boolean hasOrdersCheck(Object __) {
        return orderList != null && orderList.size() != 0;
    }

    final void onRefreshFirst(Object __) {
        ((OrderListPresenter) presenter).loadMoreOrders(Long.toString(orderList.get(0).getOrderId()));
    }

    @Override
    public void showOrderListPage(List<OrderListVo> orderVo) {
        // Keeps the presenter's list itself, not a copy.
        orderList = orderVo;
        // An empty result hides the list and the bottom bar and shows the no-data view. The
        // adapter is built only when rows exist.
        if (orderVo.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        if (orderVo.size() < 1) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            // Every row starts unchecked on a fresh load.
            for (int i = 0; i < orderVo.size(); i++) {
                checkedMap.put(i, false);
            }
            // The adapter gets the same map instance, so later put calls are visible to it.
            orderAdapter = new PayOrderAdapter(PayOrderListActivity.this, orderList, PayOrderListActivity.this, checkedMap);
            orderAdapter.setOnItemCheckListener(PayOrderListActivity.this);
            orderListView.setAdapter(orderAdapter);
        }
    }

    @Override
    public void appendOrderListPage(List<OrderListVo> orderVo) {
        // Replaces the contents in place. The map is rebuilt so every new position takes the
        // select-all state.
        if (orderVo.size() != 0) {
            // clear and addAll keep the list object the adapter holds, and setSelection(0) then
            // scrolls back to the top. An empty result leaves the rows unchanged and only shows a
            // toast.
            orderList.clear();
            orderList.addAll(orderVo);
            checkedMap.clear();
            for (int i = 0; i < orderList.size(); i++) {
                checkedMap.put(i, allSelected);
            }
            totalPrice = calculateTotal();
            Logger.log("总额getOrderListDownSuccess==" + totalPrice);
            totalCountView.setText("￥ " + new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_UP));

            orderAdapter.setCheckedMap(checkedMap);

            orderAdapter.notifyDataSetChanged();
            orderListView.setSelection(0);
        } else {
            ToastUtil.showShort("没有新订单！");
        }
        refreshLayout.onRefreshComplete();// 关闭刷新动画
        // Turns load-more back on, since refreshOrderListPage turns it off after an empty page.
        orderListView.setHasLoadMore(true);
    }

    @Override
    public void refreshOrderListPage(List<OrderListVo> orderVo) {
        if (orderVo.size() != 0) {
            // n is the old size, so new rows take positions n and up. For 10 rows plus 5,
            // positions 10 to 14 are added unchecked, or all 0 to 14 are set true when select-all
            // is on.
            int n = orderList.size();
            orderList.addAll(orderVo);
            if (allSelected) {
                checkedMap.clear();
                for (int i = 0; i < orderList.size(); i++) {
                    checkedMap.put(i, true);
                }
            } else {
                for (int i = n; i < orderList.size(); i++) {
                    checkedMap.put(i, false);// 默认是不被选中的位置
                }
            }

            totalPrice = calculateTotal();
            // The total label is rewritten only if at least one row is checked. Otherwise it keeps
            // its earlier text.
            for (int i = 0; i < checkedMap.size(); i++) {
                if (checkedMap.get(i)) {
                    Logger.log("总额getOrderListUpSuccess==" + totalPrice);
                    totalCountView.setText("￥ " + new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_UP));
                    break;
                }
            }
            orderAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShort("没有更多订单！");
            // An empty page ends paging until appendOrderListPage turns it back on.
            orderListView.setHasLoadMore(false);
        }
        orderListView.onLoadMoreComplete();
    }

    @Override
    public void showError(ApiException e) {
        // Stops both animations so a failed request does not leave a spinner running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        orderListView.onLoadMoreComplete();
        // Only a server message equal to this exact text forces a return to login and closes the
        // list.
        if ("token失效".equals(e.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        } else {
            super.showError(e);
        }
    }

    @Override
    public void onItemChecked(int n, boolean checked) {
        MobclickAgent.onEvent(this, "PAY_ORDER_LIST_LVITEM_ADD");
        // Checking the last unchecked row sets select-all inside calculateTotal. Unchecking any
        // row clears it here along with its icon.
        checkedMap.put(n, checked);
        totalPrice = calculateTotal();
        Logger.log("总额checked==" + totalPrice);
        totalCountView.setText("￥ " + new BigDecimal(totalPrice).setScale(2, RoundingMode.HALF_UP));

        if (!checked) {
            allSelected = false;
            mergeAllView.setBackgroundResource(R.drawable.mydata_unchoose);
        }
    }

    /**
     * Any RefreshOrderList event closes this list.
     */
    @Subscribe
    public void refreshOrder(RefreshOrderList vo) {
        finish();
    }

    // 计算选定的订单总价
    private double calculateTotal() {
        // Parses each checked row's charge as a double and adds them up, recounting selectedCount
        // as it goes. Charges "10.50" and "3" both checked give 13.5 and the label "结算(2)". A
        // charge that is not numeric makes parseDouble throw.
        double mergePrice = 0.0;
        selectedCount = 0;
        for (int i = 0; i < orderList.size(); i++) {
            if (checkedMap.get(i)) {
                mergePrice = mergePrice + Double.parseDouble(orderList.get(i).getCharge());
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            payButton.setText("结算");
            mergeAllView.setBackgroundResource(R.drawable.mydata_unchoose);
        } else {
            payButton.setText("结算" + "(" + selectedCount + ")");
            // allSelected is only ever set true here. Partial selections leave it unchanged, and
            // callers clear it.
            if (selectedCount == orderList.size()) {
                allSelected = true;
                mergeAllView.setBackgroundResource(R.drawable.mydata_choose);
            }
        }

        Logger.log("mergePrice=" + mergePrice);
        return mergePrice;
    }

}
