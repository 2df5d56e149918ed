/*
 * Searches collections by keyword and shows them in a paged list with pull-to-refresh and
 * load-more. The presenter loads pages of ten for the stored keyword and then calls
 * showPageCollection, which reads page to decide whether to replace the list (page 1) or append to
 * it. After a failed load-more, showError steps page back. Typing toggles searchMode and the clear
 * button, and the action button either starts a new search at page 1 or, when the box is empty,
 * finishes the activity.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import cn.cyrivo.ancientart_android.model.PageCollectionResponse;
import cn.cyrivo.ancientart_android.presenter.PageCollectionPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.CollectionAdapter;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchActivity extends BaseFuncActivity implements HomeView.PageCollectionView {

    private String tag = "SearchActivity";
    private ListViewFinal listView;
    private EditText searchEdit;
    private Button cancelButton;
    private Button clearButton;
    private PtrClassicFrameLayout refreshLayout;

    /**
     * Replaced by the response's list when the first page has items, and appended to on later
     * pages; onItemClick indexes into it by position.
     */
    private List<CollectionVO> collections;
    /**
     * Created on every first-page response; later pages append through it, which needs an earlier
     * first page to have created it.
     */
    private CollectionAdapter adapter = null;
    /**
     * One-based page of the last request. showPageCollection reads it to choose between replacing the
     * list (1) and appending (any other value).
     */
    private int page = 1;
    /**
     * Keyword of the last search, starting empty. Refresh and load-more reuse it, so text typed
     * but not yet searched is ignored.
     */
    private String keyword = "";
    /**
     * True while the box is empty, meaning the action button closes the screen; false once text
     * exists and the button searches.
     */
    private boolean searchMode = true;

    @Override
    public BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    public PageCollectionPresenter createSearchPresenter() {
        return new PageCollectionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override public void init() {
        listView = (ListViewFinal) findView(R.id.as_lv_content);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.refresh_layout);
        searchEdit = (EditText) findView(R.id.as_edt_search);
        cancelButton = (Button) findView(R.id.as_btn_canclesearch);
        clearButton = (Button) findView(R.id.as_btn_clear);
        // The header is registered both as the header view and as a UI handler, so it shows and
        // also reacts to pull state.
        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);
        collections = new ArrayList<>();
    }

    @Override public void initViews() {
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                MobclickAgent.onEvent(SearchActivity.this, "SEARCH_LV_HEADER_REFRESH");
                // Refresh restarts at page 1 with the stored keyword, so the response replaces the
                // list.
                resetPaging();
                ((PageCollectionPresenter) presenter).loadPageCollection(page, 10, keyword);
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void loadMore() {
                MobclickAgent.onEvent(SearchActivity.this, "SEARCH_FOOTER_REFRESH");
                // Advanced before the request, so the response goes to the append branch of
                // showPageCollection.
                page++;
                ((PageCollectionPresenter) presenter).loadPageCollection(page, 10, keyword);
            }
        });
        listView.setOnItemClickListener(SearchItemClickListener.create(this));
        //文本改变时更新按钮状态
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(searchEdit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchTextAction.create(this));
        //清空按钮
        clicks(clearButton).subscribe(SearchQueryAction.create(this));
        //搜索或取消
        clicks(cancelButton).subscribe(SearchResultAction.create(this));
    }


    /**
     * Opens the detail screen with the tapped item's id as the long extra collectionId. The size
     * check only covers an empty list, so position must lie within collections.
     */
    final void onItemClick(AdapterView parent, View view, int position, long id) {
        MobclickAgent.onEvent(SearchActivity.this, "SEARCH_LVITEM_SANCHAY_DETAIL");
        if (collections.size() > 0) {
            final long collectionId = collections.get(position).getCollectionId();
            Intent intent = new Intent(SearchActivity.this, CollectionDetailActivity.class);
            intent.putExtra("collectionId", collectionId);
            startActivity(intent);
        }
    }

    /**
     * Reads the box's current text rather than chars. Any non-empty text shows the clear button
     * and turns the action button into search.
     */
    private void updateSearchButton(CharSequence chars) {
        // Paging is left as it is; only a search or a refresh restarts it.
        if (searchEdit.getText().length() != 0) {
            clearButton.setVisibility(View.VISIBLE);
            cancelButton.setText("搜索");
            searchMode = false;
        } else {
            clearButton.setVisibility(View.GONE);
            cancelButton.setText("取消");
            searchMode = true;
        }
    }

    /**
     * Setting the text makes textChanges emit again, so that stream's subscriber sees the empty
     * text.
     */
    final void clearSearchText(Object o) {
        searchEdit.setText("");
    }


    /**
     * An empty box closes the screen. Otherwise the box text becomes the new keyword and page 1 is
     * loaded, which makes the response replace the list.
     */
    private void onSearchOrCancel(Object o) {
        MobclickAgent.onEvent(SearchActivity.this, "SEARCH_CANCLE");
        if (searchMode) {
            finish();
        } else {
            keyword = searchEdit.getText().toString();
            Logger.log("关键词=" + keyword);
            if (collections != null) collections.clear();
            page = 1;
            ((PageCollectionPresenter) presenter).loadPageCollection(page, 10, keyword);
        }
    }

    @Override
    public void showPageCollection(PageCollectionResponse response) {
        // Example: a search sets page to 1. A response with items replaces the list and enables
        // load-more, while an empty response shows a toast and disables it. After two load-mores
        // page is 3, and those results append.
        switch (page) {
            case 1:
                if (response.getCollectionVOs().size() != 0) {
                    collections = response.getCollectionVOs();
                    adapter = new CollectionAdapter(SearchActivity.this, collections);
                    listView.setAdapter(adapter);
                    listView.setHasLoadMore(true);
                } else {
                    ToastUtil.showShort("没有您搜索的藏品");
                    // An empty first page still gets a fresh adapter over the cleared list, so
                    // earlier results disappear from view.
                    adapter = new CollectionAdapter(SearchActivity.this, collections);
                    listView.setAdapter(adapter);
                    listView.setHasLoadMore(false);
                }
                // Ends the pull-to-refresh indicator here; load-more completion is reported in the
                // other branch.
                refreshLayout.onRefreshComplete();
                break;
            default:
                if (response.getCollectionVOs().size() != 0) {
                    collections.addAll(response.getCollectionVOs());
                    adapter.addCollections(response.getCollectionVOs());
                    adapter.notifyDataSetChanged();
                    listView.setHasLoadMore(true);
                } else {
                    ToastUtil.showShort("没有更多该类藏品");
                    // An empty later page turns off load-more, and page keeps its advanced value.
                    listView.setHasLoadMore(false);
                }
                listView.onLoadMoreComplete();
                break;
        }
    }

    /**
     * Used by refresh; onSearchOrCancel repeats the same steps inline before its own load.
     */
    private void resetPaging() {
        page = 1;
        if (collections != null) collections.clear();
    }

    @Override public void showError(ApiException exception) {
        super.showError(exception);
        // Undoes the advance made by loadMore so a retry asks for the same page; page 1 is never
        // lowered. Both indicators are stopped because the failure may come from either path.
        if (page > 1) page--;
        listView.onLoadMoreComplete();
        refreshLayout.onRefreshComplete();
    }

    // 供外部回调类调用私有方法的入口
    static void accessUpdateSearchButton(SearchActivity activity, CharSequence sequence) {
        activity.updateSearchButton(sequence);
    }

    static void accessOnSearchOrCancel(SearchActivity activity, Object o) {
        activity.onSearchOrCancel(o);
    }
}
