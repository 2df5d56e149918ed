/*
 * Drives a paged list: it wraps a list view and a loading overlay in one frame layout, asks a
 * loader for pages and pushes the results into a data adapter. Pull-to-refresh (state 0) and
 * scroll-to-end (state 1) signals from the list view, a tap on the overlay's failure view, and the
 * public reload methods all lead to loadFirstPage or loadMore. The canLoadMore, refreshing,
 * loadingMore and networkError flags are shared by these paths and keep a next-page request from
 * running during or before a first-page load. The item-editing methods only forward to the
 * adapter.
 */
package com.evlador.library.listview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlador.library.util.NetworkUtil;
import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.listview.loader.Loader;
import com.evlador.library.listview.adapter.DataAdapter;
import com.evlador.library.listview.listview.ListViewWrapper;
import com.evlador.library.listview.loading.LoadingView;
import com.evlador.library.listview.loading.OnFailClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The type List view controller.
 * 一个ListView Controller所要做的就是管理 list本身加载数据。
 */
public class ListViewController<T> implements ListViewContainer<T> {

    private ListViewWrapper<T> listView;
    private ViewGroup container;
    private Loader<T> loader;
    /**
     * True only after a first page has loaded; a first-page request or a next-page error sets it
     * false, which stops loadMore.
     */
    private boolean canLoadMore;
    private Context context;
    /**
     * Set when a first-page request prepares and cleared on its success or error; while it is set,
     * further first-page calls are dropped.
     */
    private boolean refreshing;
    /**
     * Marks a next-page request in flight so that repeated scroll-to-end signals don't start a
     * second one.
     */
    private boolean loadingMore;
    /**
     * Set when a next page reports no data. Every first-page request clears it.
     */
    private boolean networkError;
    /**
     * Kept so that a first-page request can cancel a next-page request that is still running.
     */
    private Subscription loadMoreSubscription;
    private LoadingView loadingView;
    private DataAdapter<T> adapter;

    private ListViewController(Context context) {
        this.context = context;
        canLoadMore = false;
        refreshing = false;
        loadingMore = false;
        networkError = false;
    }

    /**
     * Fields are assigned before setup() because setup at once uses the list view, adapter, loader
     * and loading view, and starts the first load.
     */
    public static <T> ListViewController<T> create(
            Context context,
            ListViewWrapper<T> listView,
            Loader<T> loader,
            DataAdapter<T> adapter,
            LoadingView loadingView) {
        ListViewController<T> controller = new ListViewController<>(context);
        controller.listView = listView;
        controller.loader = loader;
        controller.loadingView = loadingView;
        controller.adapter = adapter;
        controller.setup();
        return controller;
    }

    private void setup() {
        listView.init(context, adapter);
        // Signals from the list view: 0 clears the no-data flag and the footer before reloading
        // page one, 1 asks for the next page, and other values are ignored.
        listView.getStateObservable().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                handleState(integer);
            }

            // 0: refresh from the first page, 1: load the next page
            public void handleState(Integer integer) {
                if (integer == 0) {
                    networkError = false;
                    adapter.hideLoadMore();
                    loadFirstPage();
                }
                if (integer == 1) {
                    loadMore();
                }
            }
        });
        // -1 is MATCH_PARENT, so the frame and the list view fill the parent; the loading view is
        // attached after the list view so it sits over it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(params);
        layout.addView(listView.getView(), params);
        this.container = layout;
        loadingView.attachTo(container);
        // Tapping the failure view retries from the first page without putting the overlay into
        // its loading state.
        loadingView.setOnFailClickListener(new OnFailClickListener() {
            @Override
            public void onFailClick(int errorCode) {
                adapter.hideLoadMore();
                loadFirstPage();
            }
        });
        // Only one initial indicator is shown: the list's own refresh animation if it has one,
        // otherwise the overlay's loading view.
        if (listView.canRefresh()) {
            listView.startRefresh();
        } else {
            loadingView.showLoading();
        }
        loadFirstPage();
    }

    private void loadMore() {
        // Example: after a first page, canLoadMore is true and loadingMore is false, so a scroll
        // signal requests the next page, and a second signal before it returns is dropped. If an
        // earlier next page reported no data, the footer just shows the end state.
        if (canLoadMore && !loadingMore) {
            if (!networkError) {
                loadMoreSubscription = loader.loadNextPage(context)
                        .subscribe(new ResultSubscriber<List<T>>() {
                            public void onSuccess(List<T> list) {
                                handleItems(list);
                            }

                            public void onPrepare() {
                                loadingMore = true;
                                adapter.showLoading();
                            }

                            // Clearing canLoadMore here means no further next page is requested,
                            // whatever the error, until a first page succeeds again.
                            public void onError(ApiException e) {
                                loadingMore = false;
                                canLoadMore = false;
                                handleLoadMoreError(e);
                            }

                            // Appends the page after the current items rather than replacing them.
                            public void handleItems(List<T> item) {
                                loadingMore = false;
                                adapter.hideLoadMore();
                                adapter.addItems(item);
                            }
                        });
            } else {
                adapter.showNoMore();
            }
        }
    }

    /**
     * Has more data boolean.
     * return if server has more data
     * @return the boolean
     */
    private boolean hasMoreData() {
        return loader.getTotal() > adapter.getDataCount();
    }

    private void handleLoadMoreError(ApiException e) {
        // A no-data code marks the end of the list and shows the footer's end state; any other
        // code shows the footer error with that code.
        if (NetworkUtil.getInstance().isNoData(e.code)) {
            networkError = true;
            adapter.showNoMore();
        } else {
            adapter.showLoadError(e.code);
        }
    }

    /**
     * For first-page failures: a no-data code shows the empty view, and any other code shows the
     * error view with the fixed code 1004, not e.code.
     */
    private void showLoadError(ApiException e) {
        loadingView.hide();
        if (NetworkUtil.getInstance().isNoData(e.code)) {
            loadingView.showEmpty();
        } else {
            loadingView.showError(1004);
        }
    }

    private void loadFirstPage() {
        // The guard drops the call while a first-page request is in progress.
        if (!refreshing) {
            loader.loadFirstPage(context)
                    .subscribe(new ResultSubscriber<List<T>>() {
                        public void onSuccess(List<T> list) {
                            handleItems(list);
                        }

                        // Resets the paging state and cancels any next-page request, so that its
                        // result can't be appended to the new first page.
                        public void onPrepare() {
                            canLoadMore = false;
                            refreshing = true;
                            networkError = false;
                            if (loadMoreSubscription != null) {
                                loadMoreSubscription.unsubscribe();
                            }
                            loadingMore = false;
                        }

                        // On failure the list is emptied and the overlay shows the empty or error
                        // view.
                        public void onError(ApiException e) {
                            Log.d(ListViewController.class.getSimpleName(), "errorCode:" + e.code);
                            refreshing = false;
                            showLoadError(e);
                            adapter.setItems(new ArrayList<T>());
                            listView.stopRefresh();
                        }

                        // Success replaces all items, re-enables paging and hides the overlay.
                        public void handleItems(List<T> item) {
                            canLoadMore = true;
                            refreshing = false;
                            adapter.hideLoadMore();
                            adapter.setItems(item);
                            loadingView.hide();
                        }

                        // The refresh animation is also stopped on completion, after the list has
                        // been delivered.
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            listView.stopRefresh();
                        }
                    });
        }
    }

    /**
     * Unlike refreshList, this shows the overlay's loading view while the first page loads.
     */
    public void reload() {
        adapter.hideLoadMore();
        loadingView.showLoading();
        loadFirstPage();
    }

    /**
     * Refresh list.
     */
    public void refreshList() {
        adapter.hideLoadMore();
        loadFirstPage();
    }

    /**
     * Gets view.
     *
     * @return the view
     */
    public View getView() {
        return container;
    }

    /**
     * 给adapter新赋
     * @param items
     */
    public void setItems(List<T> items) {
        adapter.setItems(items);
    }

    /**
     * 在尾部追加数据
     * @param items
     */
    public void addItems(List<T> items) {
        adapter.addItems(items);
    }

    /**
     * 移除一条数据.
     *
     * @param pos
     */
    public void removeItem(int pos) {
        adapter.removeItem(pos);
    }

    /**
     * 移除一定范围数据.
     *
     * @param pos
     * @param len
     */
    public void removeRange(int pos, int len) {
        adapter.removeRange(pos, len);
    }

    /**
     * 清空数据.
     *
     */
    public void clear() {
        // Maps the container's clear onto the adapter's clearItems.
        adapter.clearItems();
    }

    /**
     * 刷新某一条数据
     *
     * @param pos
     * @param item
     */
    public void setItem(int pos, T item) {
        adapter.setItem(pos, item);
    }

    /**
     * 在某一个位置插入一条数据
     *
     * @param pos
     * @param item
     */
    public void addItem(int pos, T item) {
        adapter.addItem(pos, item);
    }
}
