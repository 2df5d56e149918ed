/*
 * Paged news list with pull-to-refresh and a load-more footer, fed by NewsPresenter through the
 * HomeView.NewsView callbacks. init requests page 1 through loadTodayNews, pull-down resets to
 * page 1 and calls loadNewsList, and the footer advances pageIndex and calls loadNewsPage.
 * onNewsLoaded builds a new adapter over the returned list, onRefreshSuccess replaces that list's
 * contents in place, and onLoadMoreSuccess appends to it. pageIndex and newsList are shared by all
 * of these paths. Tapping a row opens NewsActivity with the item's content as its address.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.News;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.presenter.NewsPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.NewsListAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NewsListActivity extends BaseTitleBarActivity implements HomeView.NewsView {
    /**
     * Used both as the requested page size and as the end-of-data test: any page with fewer rows
     * than this turns load-more off.
     */
    private static int PAGE_SIZE = 10;
    private PtrClassicFrameLayout refreshLayout;
    private LinearLayout emptyLayout;
    private ListViewFinal listView;
    private NewsListAdapter newsAdapter = null;
    private LinearLayout placeholderLayout;
    private TextView tip;
    /**
     * 1-based page counter; reset to 1 by every refresh path and advanced only by load-more.
     */
    private int pageIndex = 1;
    /**
     * The same list instance the adapter holds, so in-place edits followed by notifyDataSetChanged
     * update the rows; it is assigned only in showNews, so the refresh and load-more callbacks
     * rely on showNews having run first.
     */
    private List<News> newsList;

    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        titleBar.setTitleWithBackButton("头条资讯", this);
        //修改actionbar的颜色
        titleBar.setBackgroundColor(this.getResources().getColor(R.color.headlayout_bg_red));
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    public NewsPresenter newPresenter(){
        return new NewsPresenter(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void init() {
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.pull_to_refresh);
        listView = (ListViewFinal) findView(R.id.lv_news);
        emptyLayout = (LinearLayout) findViewById(R.id.news_empty_layout);
        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);
        ((NewsPresenter)presenter).loadTodayNews(pageIndex, PAGE_SIZE);
    }


    @Override
    public void initViews() {
        // Tapping the empty placeholder restarts from page 1, which is the retry path after
        // showError.
        clicks(emptyLayout).subscribe(this::refreshData);
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Logger.log("TestFresh", "a");
                MobclickAgent.onEvent(NewsListActivity.this, "ALL_ORDER_LV_HEADER_REFRESH");
                // Resetting the page before the request means the next load-more asks for page 2;
                // setHasLoadMore(true) re-opens a footer that an earlier short page had closed.
                pageIndex = 1;
                ((NewsPresenter)presenter).loadNewsList(pageIndex, PAGE_SIZE);
                listView.setHasLoadMore(true);
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                Logger.log("TestFresh", "b");
                MobclickAgent.onEvent(NewsListActivity.this, "ALL_ORDER_LV_FOOTER_REFRESH");
                // Incremented before the request, so after page 1 the first scroll to the footer
                // asks for page 2.
                pageIndex++;
                ((NewsPresenter)presenter).loadNewsPage(pageIndex, PAGE_SIZE);
            }
        });


    }
    void refreshData(Object o){
        pageIndex = 1;
        ((NewsPresenter)presenter).loadTodayNews(pageIndex, PAGE_SIZE);
        listView.setHasLoadMore(true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(ApiException exceptionEntity) {
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onHomePageDataLoaded(HomePagePreDateResponse response) {
    }

    @Override
    public void onAdvertiseLoaded(AdvertiseGetResponse response) {

    }

    @Override
    public void onNewsLoaded(NewsResponse response) {
        showNews(response);
    }

    public void showNews(NewsResponse response){
        newsList = response.getData();
        emptyLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
        // For example, 7 rows with a page size of 10 turns the footer off and ends its pending
        // loading state.
        if (newsList.size() < PAGE_SIZE) {
            listView.setHasLoadMore(false);
            listView.onLoadMoreComplete();
        }
        // A new adapter is bound on every call, and item clicks are re-registered to read from the
        // new newsList.
        newsAdapter = new NewsListAdapter(this, newsList);

        listView.setAdapter(newsAdapter);
        listView.setOnItemClickListener(this::onItemClick);

    }
    final void onItemClick(AdapterView<?> parent, View view, int position, long id){
        Bundle bundle = new Bundle();
        // A position equal to the list size is one past the last item (such as a footer row) and
        // opens nothing.
        if (!(position == newsList.size())) {
            // The item's content field is what NewsActivity loads as its "url" extra.
            bundle.putString("url", newsList.get(position).getContent());
            bundle.putString("title", newsList.get(position).getTitle());
            ActivityNavigator.start(this, NewsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreSuccess(NewsResponse response) {
        // Page 1 results are not appended here.
        if (pageIndex != 1) {
            newsList.addAll(response.getData());
            newsAdapter.notifyDataSetChanged();
        }
        // Only the new page's size is checked, not the total: 10 rows followed by a page of 3
        // gives 3 < 10, so load-more stops.
        if (response.getData().size() < PAGE_SIZE) {
            listView.setHasLoadMore(false);
        }
        // The footer leaves its loading state whether or not more pages remain.
        listView.onLoadMoreComplete();
    }

    @Override
    public void onRefreshSuccess(NewsResponse response) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps pointing at
        // the same list.
        newsList.clear();
        newsList.addAll(response.getData());
        newsAdapter.notifyDataSetChanged();
        pageIndex = 1;

        if (newsList.size() < PAGE_SIZE) {
            listView.setHasLoadMore(false);
        }

        emptyLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);

        // Closes the pull-down header once the list and placeholder visibility are settled.
        refreshLayout.onRefreshComplete();
    }

}
