/*
 * Shows a paged two-column grid of screenings for one date, split into tabs by screening type.
 * init installs the refresh header and the adapter, then asks HomeScreenPresenter for the types.
 * onScreenTypesLoaded rebuilds the tabs, and selecting a tab loads page 1 of that type. Tab
 * selection, pull-to-refresh, the empty-view tap and load-more all share pageIndex, tabType and
 * date. showData reads pageIndex to decide whether a response replaces the list or is appended to
 * it. When the call permission with request code 0 is granted, the activity dials the agent phone
 * stored in UserInfoXML.
 */
package cn.cyrivo.ancientart_android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.HomePagePreData;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.ScreenTypeResponse;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.presenter.HomeScreenPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.FestivalHomePageAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.HomePagePreWpAdapterSpaceItemDecoration;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class FestivalHomePageActivity extends BaseTitleBarActivity implements HomeView.HomeScreenView{

    /**
     * One-based page number of the latest request. Refresh and tab selection reset it to 1,
     * load-more increments it, and showData reads it when the response arrives.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    private PtrClassicFrameLayout refreshLayout;
    private RecyclerViewFinal recyclerView;
    private FestivalHomePageAdapter adapter;
    private GridLayoutManager layoutManager;
    private List<ScreeningListVo> screenings = new ArrayList<>();
    private LinearLayout emptyView;
    private TabLayout tabLayout;
    /**
     * Text of the selected tab, sent as the type filter with every list request; it is empty until
     * a tab is selected.
     */
    private String tabType = "";
    private int selectedTab = 0;
    /**
     * Read from the "date" intent extra, the same key newArguments puts into its Bundle.
     */
    private String date;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a Bundle that holds the date under "date", the key initExtras looks up.
     */
    public static Bundle newArguments(String date){
        Bundle arguments = new Bundle();
        arguments.putString("date",date);
        return arguments;
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.ONLY_TITLE);
        headerLayout.setDefaultTitle("微拍节-全场五折");
    }

    public HomeScreenPresenter newPresenter() {
        return new HomeScreenPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_festival_homepage;
    }

    @Override
    public void initExtras() {
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
    }

    @Override
    public void init() {
        recyclerView = findView(R.id.rlList);
        emptyView = findView(R.id.ly_pre_child_empty);
        tabLayout = findView(R.id.tl_tab_time);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        refreshLayout = findView(R.id.swipeRefreshLayout);
        RefreshHead headerView = new RefreshHead(this);
        headerView.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.addPtrUIHandler(headerView);
        adapter = new FestivalHomePageAdapter(this,screenings);
        recyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomePagePreWpAdapterSpaceItemDecoration(-10, false));

        ((HomeScreenPresenter) presenter).loadScreenType(date);
    }

    @Override
    public void initViews() {
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
                // Refresh turns load-more back on, since showData switches it off after an empty
                // later page.
                recyclerView.setHasLoadMore(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadMoreData();
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //getData
                tabType = tab.getText().toString();
                selectedTab = tab.getPosition();
                Logger.log("选中类型：="+tabType+"选中位置selectedcount：="+selectedTab);
                // A new tab restarts paging at page 1 and re-enables load-more, so the response
                // replaces the list rather than extending it.
                pageIndex = 1;
                recyclerView.setHasLoadMore(true);
                ((HomeScreenPresenter) presenter).loadPreDate(pageIndex,pageSize,date,tabType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        clicks(emptyView).subscribe(this::refreshFromEmpty);
    }

    /**
     * 加载微拍子列表
     **/
    @Override
    public void onPreDataLoaded(HomePagePreDateResponse response) {
        if (response!=null){
            if (response.isSuccess()){
                showData(response.getData());
            }
        }
    }

    /**
     * 加载微拍类型
     *
     * */
    @Override
    public void onScreenTypesLoaded(ScreenTypeResponse screenTypeResponse) {
        // selectedTab is only logged here. The tabs are rebuilt in the order the server returns
        // them, and a failed or null response leaves no tabs at all.
        int i = selectedTab;
        tabLayout.removeAllTabs();
        if (screenTypeResponse.isSuccess()){
            if (screenTypeResponse.getData()!=null){
                for (int j = 0; j < screenTypeResponse.getData().size(); j++) {
                    tabLayout.addTab(tabLayout.newTab().setText(
                            screenTypeResponse.getData().get(j)));
                }
            }
        }
        Logger.log("选中的位置selectedcount：="+i);
    }

    @Override
    public void onPreDataMore(HomePagePreDateResponse response) {
        // Load-more responses go through the same showData; because pageIndex is above 1, they are
        // appended.
        showData(response.getData());
    }

    void refreshFromEmpty(Object v){
        refreshData();
    }


    /**从第一页重新加载当前类型的数据*/
    private void refreshData(){
        pageIndex = 1;
        Logger.log("刷新选中类型：="+tabType);
        ((HomeScreenPresenter) presenter).loadPreDate(pageIndex,pageSize,date,tabType);
    }

    private void loadMoreData(){
        Logger.log("加载更多！！！！！type:="+tabType+"selected:="+selectedTab);
        // pageIndex advances before the request, so starting from page 1, two load-more calls ask
        // for pages 2 and 3.
        pageIndex++;
        ((HomeScreenPresenter) presenter).loadPreDate(pageIndex,pageSize,date,tabType);
    }



    private void showData(HomePagePreData data){
        // A first-page response ends the pull-to-refresh spinner and replaces the list with the
        // server's list, showing the empty view when that list has no items.
        if (pageIndex==1){
            refreshLayout.onRefreshComplete();
            refreshLayout.onRefreshComplete();
            screenings.clear();
            // screenings now refers to the list from the response, so later pages are appended to
            // that object.
            screenings = data.getScreeningListVos();
            if (screenings.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else{
                emptyView.setVisibility(View.GONE);
            }
        }else {
            // Later pages end the load-more indicator and are appended: 10 items on page 1 plus 4
            // on page 2 gives 14.
            recyclerView.onLoadMoreComplete();
            screenings.addAll(data.getScreeningListVos());
            // An empty later page stops load-more until the next pull-to-refresh or tab change.
            if (data.getScreeningListVos().size()==0){
                ToastUtil.showShort("没有更多数据！");
                recyclerView.setHasLoadMore(false);
            }
        }
        // The adapter gets the current list every time because a first page swaps in a new list
        // object.
        adapter.updateScreenings(screenings);
        adapter.notifyDataSetChanged();
    }

    /**
     * The permission library calls this when request code 0 is granted; the agent phone is read at
     * call time.
     */
    @PermissionSuccess(requestCode = 0)
    public void callAgent() {
        final String phone = UserInfoXML.getInstance(this).getAgentPhone();
        AppHelper.dialPhone(this, phone);
    }

    @PermissionFail(requestCode = 0)
    public void onCallDenied() {

    }


}
