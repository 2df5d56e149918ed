/*
 * Shows a paged news list for category "53", with pull-to-refresh, bottom load-more and a
 * tap-to-retry empty view. initViews finds the views and asks for page 1, and initData wires the
 * listeners onto them afterwards. pageIndex records the last page requested: refresh sets it to 1,
 * load-more raises it before asking and a failure lowers it again. Responses come back through the
 * HomeView.NewsTabView callbacks, which create, refill or extend newsList and the adapter over it.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.NewsTab;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;
import cn.cyrivo.ancientart_android.presenter.NewsTabPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.NewsTabAdapter;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import com.evlador.library.callback.ApiException;

import java.util.List;

public class FragmentTwo extends BaseFuncFragment implements HomeView.NewsTabView {

    private PtrClassicFrameLayout refreshLayout;
    private ListViewFinal listView;
    private LinearLayout emptyNewsLayout;
    private TextView titleView;
    private LinearLayout emptyLayout;

    private NewsTabAdapter newsAdapter = null;
    private List<NewsTab> newsList;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * Equals the 10 sent with every request; a shorter page ends load-more.
     */
    private static int pageSize = 10;

    @Override
    public BasePresenter createPresenter() {
        return createNewsPresenter();
    }

    public NewsTabPresenter createNewsPresenter() {
        return new NewsTabPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_one;
    }

    @Override
    public void initViews() {
        refreshLayout = findView(R.id.pull_to_refresh);
        listView = findView(R.id.lv_news);
        emptyNewsLayout = findView(R.id.news_empty_layout);

        RefreshHead refreshHead = new RefreshHead(getActivity());
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.addPtrUIHandler(refreshHead);
        listView.setNoLoadMoreHideView(false);

        ((NewsTabPresenter)presenter).loadNewsTab(1, 10, "53");
    }

    @Override
    public void initData() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                ((NewsTabPresenter)presenter).refreshNewsTab(1, 10, "53");
                // Turns load-more back on in case a short page had switched it off.
                listView.setHasLoadMore(true);
            }
        });

        // 底部加载更多
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request so it targets the next page; onLoadFailed lowers it
                // again, so after a failed page 2 the next scroll retries page 2.
                pageIndex++;
                ((NewsTabPresenter)presenter).loadMoreNewsTab(pageIndex, 10, "53");
            }
        });

        // Tapping the empty view requests the first page again.
        clicks(emptyNewsLayout).subscribe(this::loadFirstPage);
    }

    void loadFirstPage(Object ignored) {
        ((NewsTabPresenter)presenter).loadNewsTab(1, 10, "53");
    }

    @Override
    public void onHomePageDataLoaded(HomePagePreDateResponse resp) {

    }

    @Override
    public void onAdvertiseLoaded(AdvertiseGetResponse resp) {

    }

    @Override
    public void onNewsLoaded(NewsResponse resp) {

    }

    @Override
    public void onNewsTabLoaded(NewsTabResponse resp) {
        showNewsTabs(resp);
    }

    @Override
    public void onLoadFailed(ApiException e) {
        // Kept at 1 or above, since page 1 has nothing before it.
        if (pageIndex > 1)
            pageIndex--;
        // Both indicators are stopped because either a refresh or a load-more may have failed.
        refreshLayout.onRefreshComplete();
        listView.onLoadMoreComplete();
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        // General errors share the rollback, so the page counter and spinners are reset here too.
        onLoadFailed(e);
    }

    @Override
    public void onLoadMoreSuccess(NewsTabResponse resp) {
        // The first page is shown by onNewsTabLoaded or onRefreshSuccess, so adding it here would
        // repeat it.
        if (pageIndex != 1) {
            newsList.addAll(resp.getData().newsList);
            newsAdapter.notifyDataSetChanged();
        }

        // For example, page 2 returning 6 items, under 10, stops further load-more.
        if (resp.getData().newsList.size() < pageSize)
            listView.setHasLoadMore(false);

        listView.onLoadMoreComplete();
    }

    @Override
    public void onRefreshSuccess(NewsTabResponse resp) {
        // No adapter exists if the first load failed, so one is built; otherwise the adapter's
        // list is refilled in place and the adapter notified.
        if (newsAdapter == null) {
            showNewsTabs(resp);
        } else {
            newsList.clear();
            newsList.addAll(resp.getData().newsList);
            newsAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;

        // Under 10 items after a refresh means there is no second page.
        if (newsList.size() < pageSize)
            listView.setHasLoadMore(false);

        emptyNewsLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
        refreshLayout.onRefreshComplete();
    }

    private void showNewsTabs(NewsTabResponse resp) {
        // newsList is the response's list and the same list the adapter receives, so later
        // in-place edits reach it.
        newsList = resp.getData().newsList;
        emptyNewsLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
        newsAdapter = new NewsTabAdapter(getActivity(), newsList);
        listView.setAdapter(newsAdapter);
    }

}
