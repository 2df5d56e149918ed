/*
 * Shows one page after another of bid records for a screen id and bid time, with pull-to-refresh
 * and load-more on a list. Each load goes through BidPresenter.loadCollectionBids with the page
 * size and a 1-based page index, and the result comes back in showCollectionBid. The shared
 * pageIndex field decides what to do with the result: page 1 rebuilds the adapter, and later pages
 * are appended to the same list. Refresh resets the index to 1, and load-more increments it before
 * it asks for data.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.view.MemberView.BidView;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;
import cn.cyrivo.ancientart_android.model.ExUsrBidDetailVos;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;
import cn.cyrivo.ancientart_android.presenter.BidPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.BidRecordAdapter2;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;

import java.util.List;

/**
 * 出价详情
 */
public class BidDetailActivity extends BaseTitleBarActivity implements BidView {
    /**
     * Rows asked for per request; a page returning fewer than this ends load-more.
     */
    private static int PAGE_SIZE = 10;
    String screenId;
    String bidTime;
    private PtrClassicFrameLayout refreshLayout;//下拉刷新View
    private ListViewFinal listView;
    private LinearLayout emptyLayout;
    private List<ExUsrBidDetailVos> bidDetails;
    private BidRecordAdapter2 adapter;
    /**
     * 1-based page number, shared by the request listeners and showCollectionBid to tell a fresh
     * load from an appended page.
     */
    private int pageIndex = 1;

    /**
     * The keys written here must match those read in initExtras.
     */
    public static Bundle createArguments(String screenId, String bidTime) {
        Bundle arguments = new Bundle();
        arguments.putString("screenId", screenId);
        arguments.putString("bidTime", bidTime);
        return arguments;
    }

    @Override
    public void initExtras() {
        screenId = getIntent().getStringExtra("screenId");
        bidTime = getIntent().getStringExtra("bidTime");
    }

    @Override
    public BidPresenter createPresenter() {
        return new BidPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("出价详情", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bid_detail;
    }

    @Override
    public void init() {
        refreshLayout = findView(R.id.pull_to_refresh);
        listView = findView(R.id.lv_bid_detail);
        emptyLayout = findView(R.id.bid_empty_layout);
        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.addPtrUIHandler(refreshHead);
        listView.setNoLoadMoreHideView(false);
        ((BidPresenter) presenter).loadCollectionBids(screenId, bidTime, PAGE_SIZE, pageIndex);
    }

    @Override
    public void initViews() {
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The index is reset before the request, so the reply is treated as a fresh first
                // page, and load-more is turned back on in case an earlier short page switched it
                // off.
                pageIndex = 1;
                ((BidPresenter) presenter).loadCollectionBids(screenId, bidTime, PAGE_SIZE, pageIndex);
                listView.setHasLoadMore(true);
                listView.onLoadMoreComplete();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before the request, so the reply is appended as the next page.
                pageIndex++;
                ((BidPresenter) presenter).loadCollectionBids(screenId, bidTime, PAGE_SIZE, pageIndex);
            }
        });
    }

    @Override
    public void showMyBidList(MyBidListResponse myBidListResponse) {

    }

    @Override
    public void onBidFinish() {

    }

    @Override
    public void showCollectionBid(CollectionBidResonse collectionBidResonse) {
        // Page 1 (first load or refresh) swaps in the new list, builds a new adapter around it and
        // ends the refresh animation.
        if (pageIndex == 1) {
            if (bidDetails != null) {
                // Empties the list that the previous adapter held before the field points to the
                // new one.
                bidDetails.clear();
            }
            bidDetails = collectionBidResonse.getExUsrBidDetailVos();
            adapter = new BidRecordAdapter2(this, bidDetails);
            listView.setAdapter(adapter);
            // For example, a first page of 7 records is under PAGE_SIZE 10, so load-more is turned
            // off at once.
            if (collectionBidResonse.getExUsrBidDetailVos().size() < PAGE_SIZE) {
                listView.setHasLoadMore(false);
            }
            refreshLayout.onRefreshComplete();
        } else {
            // On later pages a short page also ends load-more, but its records are still appended
            // and the adapter refreshed.
            if (collectionBidResonse.getExUsrBidDetailVos().size() < PAGE_SIZE) {
                listView.setHasLoadMore(false);
            }
            bidDetails.addAll(collectionBidResonse.getExUsrBidDetailVos());
            adapter.notifyDataSetChanged();
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void onRestResult(RestResponse restResponse) {

    }
}
