/*
 * Shows past exhibitions in a paged list with sticky date headers. The presenter loads page
 * pageNumber and calls back onHistoryLoaded. Page 1 replaces everything; it is loaded at startup,
 * on pull-to-refresh or when the error view is tapped. Later pages arrive through the adapter's
 * endless scrolling. An exhibition gets a header when its start date, the text before the first
 * space, differs from the item before it. The exhibitions list mirrors what has been loaded and
 * decides whether the error view shows.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.model.Exhibition;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;
import cn.cyrivo.ancientart_android.presenter.HistoryPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.ProgressItem;
import cn.cyrivo.ancientart_android.ui.adapter.ScreeningStickyHeader;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScrollSpeedLinearLayoutManger;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryAreaActivity extends BaseTitleBarActivity implements HomeView.HistoryView , FlexibleAdapter.EndlessScrollListener{

    private RecyclerView recyclerView;
    private LinearLayout errorView;
    private PtrClassicFrameLayout refreshLayout;
    private FlexibleAdapter adapter;
    /**
     * Mirrors every exhibition loaded so far. Load-more compares the first new item against its
     * last entry, and its size controls the error view.
     */
    private List<Exhibition> exhibitions = new ArrayList<Exhibition>();
    private List<eu.davidea.flexibleadapter.items.AbstractSectionableItem> items = new ArrayList<eu.davidea.flexibleadapter.items.AbstractSectionableItem>();
    /**
     * The next page to request. It is reset to 1 for a refresh and advanced only after a non-empty
     * page.
     */
    private int pageNumber = 1;


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public HistoryPresenter buildPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithLeftImage("历史专场", R.drawable.back_icon, HistoryAreaHeaderListener.create(this));
        // Tapping the title text scrolls the list back to the top.
        clicks(headerLayout.getTitleView())
                .subscribe(this::scrollToTop);
    }

    final void onBackClick() {
        finish();
    }

    void scrollToTop(Object o) {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void init() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.ptr_rv_layout);
        errorView = (LinearLayout) findView(R.id.error_hot_view);
        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);
        adapter = new FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractSectionableItem>(items, this);
        adapter.addListener(this)
                .setStickyHeaders(true)
                .setAnimationOnScrolling(true)
                .setAnimationOnReverseScrolling(true);

        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Returning true lets a changed item rebind its existing holder instead of cross-fading to
        // a new one, which avoids flicker when items update.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        });
        // Headers show from the start. A ProgressItem appears while more data loads, and a
        // threshold of 1 triggers onLoadMore when the list is within one item of its end.
        adapter.setDisplayHeadersAtStartUp(true)
                .setEndlessScrollListener(this, new ProgressItem())
                .setEndlessScrollThreshold(1);
        ((HistoryPresenter) presenter).loadHistory(pageNumber);
    }

    @Override
    public void initViews() {
        refreshLayout.setOnRefreshListener(new cn.finalteam.loadingviewfinal.OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting to 1 makes onHistoryLoaded take the replace branch rather than
                // appending.
                pageNumber = 1;
                ((HistoryPresenter) presenter).loadHistory(pageNumber);
            }
        });

        clicks(errorView).subscribe(this::resetPage);
    }

    void resetPage(Object o) {
        pageNumber = 1;
        ((HistoryPresenter) presenter).loadHistory(pageNumber);
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        // Stops the refresh indicator so it does not keep spinning after a failed request.
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onHistoryLoaded(HistoryScreenResponse historyScreenResponse) {
        // A successful response with an empty list counts as a failure here, so nothing is added
        // and pageNumber stays the same.
        boolean isSuccess = (historyScreenResponse.isSuccess()
                && historyScreenResponse.getExhibitions() != null && historyScreenResponse.getExhibitions().size() > 0);
        if (pageNumber == 1) {//刷新
            exhibitions.clear();
            if (isSuccess) {
                exhibitions.addAll(historyScreenResponse.getExhibitions());
            }
            adapter.removeRange(0, adapter.getItemCount());
            if (isSuccess) {
                for (int i = 0; i < historyScreenResponse.getExhibitions().size(); i++) {
                    Exhibition exhibition = historyScreenResponse.getExhibitions().get(i);
                    exhibition.setContext(HistoryAreaActivity.this);
                    // The first item of page 1 always gets a header. Later items get one only on a
                    // date change: start times "D1 10:00", "D1 14:00" and "D2 09:00" give headers
                    // on items 0 and 2.
                    if (i != 0) {
                        if (isNewDateGroup(exhibition, historyScreenResponse.getExhibitions(), i)) {
                            ScreeningStickyHeader header = new ScreeningStickyHeader(HistoryAreaActivity.this, exhibition);
                            exhibition.setHeader(header);
                        }
                    } else {
                        ScreeningStickyHeader header = new ScreeningStickyHeader(HistoryAreaActivity.this, exhibition);
                        exhibition.setHeader(header);
                    }
                }
                adapter.addItems(1, new ArrayList(historyScreenResponse.getExhibitions()));
            } else {
                ToastUtil.showShort("暂无拍品");
            }
        } else {//加载更多
            if (isSuccess) {
                for (int i = 0; i < historyScreenResponse.getExhibitions().size(); i++) {
                    Exhibition exhibition = historyScreenResponse.getExhibitions().get(i);
                    exhibition.setContext(HistoryAreaActivity.this);
                    if (i != 0) {
                        if (isNewDateGroup(exhibition, historyScreenResponse.getExhibitions(), i)) {
                            ScreeningStickyHeader header = new ScreeningStickyHeader(HistoryAreaActivity.this, exhibition);
                            exhibition.setHeader(header);
                        }
                    } else {
                        //与上一页的最后一项比较
                        if( isNewDateGroup(exhibition, exhibitions, exhibitions.size())){
                            ScreeningStickyHeader header = new ScreeningStickyHeader(HistoryAreaActivity.this, exhibition);
                            exhibition.setHeader(header);
                        }
                    }
                }
                adapter.onLoadMoreComplete(new ArrayList(historyScreenResponse.getExhibitions()));
            } else {
                ToastUtil.showShort("无更多数据");
                // Passing null ends the loading indicator without adding any items.
                adapter.onLoadMoreComplete(null);
            }
            if (isSuccess) {
                exhibitions.addAll(historyScreenResponse.getExhibitions());
            }
            refreshLayout.onRefreshComplete();
        }
        if (isSuccess) {
            // Advancing only after a non-empty page means a failed or empty page is requested
            // again on the next load.
            pageNumber++;
        }
        // The error view shows only when nothing at all has been loaded.
        errorView.setVisibility(exhibitions.size() > 0 ? View.GONE : View.VISIBLE);
        refreshLayout.onRefreshComplete();
    }

    /**
     * Compares the date part, before the first space, of this item's start time with that of the
     * item at position - 1 in the list. position must therefore be between 1 and list.size().
     */
    public boolean isNewDateGroup(Exhibition exhibition, List<Exhibition> list, int position) {
        return !exhibition.getStartTime().split(" ")[0].equals(
                list.get(position - 1).getStartTime().split(" ")[0]);
    }

    @Override
    public void noMoreLoad(int i) {

    }

    //加载下一页
    @Override
    public void onLoadMore(int itemCount, int currentPage) {
        // Logs an analytics event, then requests pageNumber, which was already advanced after the
        // last successful page.
        MobclickAgent.onEvent(this, "SEARCH_FOOTER_REFRESH");
        ((HistoryPresenter) presenter).loadHistory(pageNumber);
    }
}
