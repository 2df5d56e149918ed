/*
 * Shows a paged, pull-to-refresh list of screening items loaded through MainPagePresenter. init
 * builds the views and adapter and requests page 1. A refresh resets to page 1 and clears the
 * adapter, and load-more bumps pageNum and asks for the next page. Each reply arrives in
 * showMainPage, which appends the items. On an empty reply it shows the empty layout for page 1,
 * or stops load-more for a later page. pageNum links request and reply, so every reply is judged
 * by the page last asked for, and tapping the empty layout asks for that page again.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScrollSpeedLinearLayoutManger;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.evlador.library.callback.ApiException;
import com.umeng.analytics.MobclickAgent;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;

public class BuddhismActivity extends BaseFuncActivity implements HomeView.BaseView{

    private PtrClassicFrameLayout refreshLayout;

    private LinearLayout emptyLayout;

    private RecyclerViewFinal recyclerView;

    /**
     * Page last requested; starts at 1 and goes back to 1 on a refresh.
     */
    private int pageNum = 1;

    /**
     * Number of items asked for per page.
     */
    private static int PAGE_SIZE = 10;

    private FlexibleAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buddhism;
    }

    @Override
    public void initViews() {
        // The back button records the MAIN_HOME analytics event, then closes the activity.
        clicks(findView(R.id.buddhism_back))
                .doOnNext(o -> {
                    trackHomeClick(o);
                })
                .subscribe(o -> {
                    finishActivity(o);
                });

        // The empty layout, shown by showError, records the same event on tap and re-requests the
        // current page.
        clicks(findView(R.id.buddhism_empty_layout))
                .doOnNext(o -> {
                    trackHomeTap(o);
                })
                .subscribe(o -> {
                    reloadData(o);
                });

        refreshLayout.setOnRefreshListener(new cn.finalteam.loadingviewfinal.OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first means the page-1 reply appends to an empty adapter. Re-enabling
                // load-more undoes the switch-off made when a later page came back empty.
                pageNum = 1;
                adapter.clear();
                recyclerView.setHasLoadMore(true);
                ((MainPagePresenter)presenter).loadChannel(pageNum,PAGE_SIZE, "0", "0");
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before the request so showMainPage judges the reply by the new page.
                // For example, after page 1 this asks for page 2, and an empty reply to it ends
                // load-more.
                ++ pageNum;
                ((MainPagePresenter)presenter).loadChannel(pageNum, PAGE_SIZE, "0", "0");
            }
        });
    }

    @Override
    public void init() {
        emptyLayout = (LinearLayout) findView(R.id.buddhism_empty_layout);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.buddhism_refresh_layout);
        recyclerView = (RecyclerViewFinal) findView(R.id.buddhism_recycle_view);

        // The custom header is both drawn by the refresh layout and told about pull progress as a
        // UI handler.
        final RefreshHead refreshHeader = new RefreshHead(this);
        refreshHeader.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);

        // Starts empty; items only enter through addItems in showMainPage.
        adapter = new FlexibleAdapter<>(new ArrayList(), this);
        adapter.addListener(this)
                .setStickyHeaders(true)
                .setAnimationOnScrolling(true)
                .setAnimationOnReverseScrolling(true);

        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true); //Size of RV will not change
        // Returning true makes change animations reuse the same ViewHolder instead of creating a
        // second one for the updated item.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        });

        // Load-more starts enabled and is only switched off when a later page returns nothing.
        recyclerView.setHasLoadMore(true);
        adapter.setDisplayHeadersAtStartUp(false);

        ((MainPagePresenter)presenter).loadChannel(pageNum, PAGE_SIZE, "0", "0");
    }

    final void trackHomeClick(Object o) {
        MobclickAgent.onEvent(this, "MAIN_HOME");
    }

    final void finishActivity(Object o) {
        this.finish();
    }

    final void trackHomeTap(Object o) {
        MobclickAgent.onEvent(this, "MAIN_HOME");
    }

    /**
     * Uses the current pageNum rather than resetting it, so after a failed page 1 it asks for page
     * 1 again.
     */
    void reloadData(Object o) {
        ((MainPagePresenter)presenter).loadChannel(pageNum, PAGE_SIZE, "0", "0");
    }

    @Override
    public void showMainPage(HomePagePreDateResponse response) {
        // The refresh spinner is ended before anything else, so the empty-reply paths also stop
        // it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        // A null reply, an unsuccessful one, missing data, or a null or empty list all count as no
        // data.
        if ((response == null)
            || (!response.isSuccess())
            || (response.getData() == null)
            || (response.getData().getScreeningListVos()== null)
            || (response.getData().getScreeningListVos().isEmpty())) {

            // On page 1 there is nothing to show, so showError swaps in the empty layout. On a
            // later page the list keeps what it has and load-more is turned off, while pageNum
            // stays at the empty page.
            if (pageNum == 1) {
                showError(new ApiException(-1, "数据为空"));
                return;
            } else {
                recyclerView.onLoadMoreComplete();
                recyclerView.setHasLoadMore(false);
                return;
            }
        }

        // Undoes what showError did, in case an earlier page-1 attempt failed.
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }

        if (refreshLayout.getVisibility() == View.GONE) {
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // Each item gets this activity as its context before it is added to the adapter.
        for (ScreeningListVo item : response.getData().getScreeningListVos()) {
            item.setContext(this);
        }

        // Appends at the end: with 10 items already shown, page 2's items are inserted from
        // position 10.
        adapter.addItems(adapter.getItemCount(), response.getData().getScreeningListVos());
        adapter.notifyDataSetChanged();
        // Page 1 comes from init, a refresh or reloadData, none of which started a load-more that
        // needs finishing.
        if (pageNum != 1) {
            recyclerView.onLoadMoreComplete();
        }
    }

    @Override
    public void showNews(NewsResponse response) {
    }

    @Override
    public void showAdvertise(AdvertiseGetResponse response) {

    }

    public MainPagePresenter newPresenter() {
        return new MainPagePresenter(this);
    }

    /**
     * After the base handling, hides the list and shows the empty layout, whose tap calls
     * reloadData.
     */
    @Override
    public void showError(ApiException e) {
        super.showError(e);
        emptyLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }
}
