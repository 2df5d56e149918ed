/*
 * Shows the user's orders in a pull-to-refresh list with paging and a type filter, loaded through
 * an OrderPresenter. A first page comes from loadOrdersPage on start, pull-down, filter choice, a
 * tap on the empty view, or a qualifying activity result. It lands in showOrderPage, which
 * replaces orderList and builds a new adapter. Later pages come from loadOrdersWithStatus, keyed
 * on the last order's id, and are appended in showOrderListUpdate. orderType and currentType hold
 * the active filter and its label, and they are shared by every load and by the empty-state text.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.OrderTypeDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.model.OrderListVo;
import cn.cyrivo.ancientart_android.presenter.OrderPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.OrderListAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.functions.Action1;

public class AllOrderActivity extends BaseTitleBarActivity<OrderPresenter> implements MemberView.OrderPageView{
    private PtrClassicFrameLayout refreshLayout;
    private ListViewFinal listView;
    private LinearLayout llNoData;
    private TextView tvNoData;
    /**
     * Stays null until refreshOrderList gets a non-empty first page; a new adapter is built each
     * time that happens.
     */
    private OrderListAdapter adapter = null;
    private List<OrderListVo> orderList;
    private UserInfoXML userInfo;
    //type对应的文字
    private String currentType = "订单";
    //筛选的订单类型，0为全部
    private int orderType = 0;

    @Override
    public OrderPresenter createPresenter() {
        return newPresenter();
    }

    public OrderPresenter newPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton("全部订单",this);
        // The right-side text opens the order-type filter dialog.
        headerLayout.setTitleWithRightText("全部订单","筛选", () -> onFilterClick());
    }

    final void onFilterClick() {
        MobclickAgent.onEvent(this,"ALL_ORDER_FILTER");
        showOrderTypeDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allorder;
    }

    @Override
    public void init() {
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.pull_to_refresh);
        listView = (ListViewFinal) findView(R.id.ao_lv_orders);
        llNoData = (LinearLayout) findView(R.id.allorder_ll_nodata);
        tvNoData = (TextView) findView(R.id.ao_tv_nodata);
        RefreshHead head = new RefreshHead(this);
        head.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(head);
        refreshLayout.addPtrUIHandler(head);

        userInfo = UserInfoXML.getInstance(this);
        // Loads the first page with the current filter, which is 0 at start-up.
        presenter.loadOrdersPage(userInfo.getToken(),orderType);
    }

    void loadOrders(Object object) {
        presenter.loadOrdersPage(userInfo.getToken(),orderType);
        // Re-enables load-more because an earlier empty page may have switched it off.
        listView.setHasLoadMore(true);
    }

    @Override
    public void initViews() {
        // Tapping the empty-state view retries the first page with the current filter.
        clicks(llNoData).subscribe(new Action1<Object>() {
            @Override
            public void call(Object object) {
                loadOrders(object);
            }
        });
        refreshLayout.setOnRefreshListener(new cn.finalteam.loadingviewfinal.OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(AllOrderActivity.this,"ALL_ORDER_LV_HEADER_REFRESH");
                presenter.loadOrdersPage(userInfo.getToken(),orderType);
                listView.setHasLoadMore(true);
            }
        });
        listView.setOnLoadMoreListener(new cn.finalteam.loadingviewfinal.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                MobclickAgent.onEvent(AllOrderActivity.this,"ALL_ORDER_LV_FOOTER_REFRESH");
                // Uses the id of the last loaded order as the paging key. For example, if the last
                // order's id is 120, the request carries 120 and the current orderType. Load-more
                // is only reachable while the list view is shown, which refreshOrderList allows
                // only for a non-empty list.
                presenter.loadOrdersWithStatus(userInfo.getToken(),orderList.get(orderList.size() -1).getOrderId(),orderType);
            }
        });
    }

    @Override
    public void showOrderPage(OrderListResponse response) {
        // A first page replaces the whole list, so the old rows and paging position are dropped.
        orderList = response.getOrderList();
        refreshOrderList();
    }

    @Override
    public void showOrderListUpdate(OrderListUpResponse response) {
        listView.onLoadMoreComplete();
        // An empty page turns off load-more until the first page is loaded again.
        if(response.getOrderList().size() != 0){
            // Appends to the same list the adapter was built with, so a notify is enough to show
            // the new rows.
            orderList.addAll(response.getOrderList());
            adapter.notifyDataSetChanged();
        }else{
            listView.setHasLoadMore(false);
            ToastUtil.showShort("没有更多订单！");
        }

    }

    public void refreshOrderList(){
        // 刷新完成
        if (refreshLayout.isRefreshing()) {
            // Ends the pull-down spinner only when a refresh is running, because loads can also
            // start from a filter choice or a tap on the empty view.
            refreshLayout.onRefreshComplete();
        }
        listView.onLoadMoreComplete();
        // An empty first page hides the list and shows the no-data text. When a filter is active,
        // that text includes its label: with orderType 3 and currentType "X", it reads "暂无X的订单".
        if (orderList.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            if(orderType != 0){
                tvNoData.setText("暂无" + currentType + "的订单");
            }else{
                tvNoData.setText("暂无订单");
            }
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // A fresh adapter and item listener are attached for every non-empty first page.
            adapter = new OrderListAdapter(this, orderList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener((parent, view, position, id) -> onOrderItemClick(parent, view, position, id));
        }
    }

    final void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this,"ALL_ORDER_LVITEM");
        // Routes by state type. States 1 and 99 open CommitOrderActivity with the order id as a
        // string, 11 and 9 only show a toast, and every other state opens the detail screen for a
        // result with request code 16.
        int status = orderList.get(position).getOrderStateType();
        if(status == 1 || status == 99){
            ActivityNavigator.open(this, CommitOrderActivity.class,
                    CommitOrderActivity.buildArgs(orderList.get(position).getOrderId()+""));
        }else if(status == 11) {
            ToastUtil.showShort("申请退款中，等待审核！");
        }else if(status == 9){
            ToastUtil.showShort("订单取消！");
        }else{
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderId" ,orderList.get(position).getOrderId()+"");
            intent.putExtra("intent flag",16);
            intent.putExtra("currentType", currentType);
            startActivityForResult(intent, 16);
        }
    }

    @Override
    public void showError(ApiException exception) {
        // 刷新完成
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        // Both loading indicators are stopped on any error so a failed request does not leave them
        // running.
        listView.onLoadMoreComplete();
        if("token失效".equals(exception.message)){
            ActivityNavigator.open(AllOrderActivity.this,LoginActivity.class);
            finish();
        }else{
            super.showError(exception);
        }
    }

    /**
     * 筛选Dialog
     */
    private void showOrderTypeDialog() {
        OrderTypeDialog dialog = OrderTypeDialog.createAndShow(this, new OrderTypeDialog.OrderTypeListener() {
            @Override
            public void onConfirm(String content, int id) {
                // Stores the chosen label and id so that later refreshes, paging and the
                // empty-state text all use this filter.
                currentType = content;
                orderType = id;
                presenter.loadOrdersPage(userInfo.getToken(),id);
                listView.setHasLoadMore(true);
            }

            @Override
            public void onCancel() {
                //重置筛选items
                orderType = 0;
                // Cancelling resets the filter id to 0 and reloads the unfiltered first page.
                presenter.loadOrdersPage(userInfo.getToken(),orderType);
                listView.setHasLoadMore(true);
            }
        });
        // Lets a tap outside the dialog dismiss it.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single bar evaluates both sides, so this reloads when the request code is 16 or the
        // result code is 35. The list is cleared and the adapter notified first, so old rows
        // disappear before the new page arrives.
        if(requestCode == 16 | resultCode == 35){
            orderList.clear();
            adapter.notifyDataSetChanged();
            presenter.loadOrdersPage(userInfo.getToken(),orderType);
            listView.setHasLoadMore(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }
}
