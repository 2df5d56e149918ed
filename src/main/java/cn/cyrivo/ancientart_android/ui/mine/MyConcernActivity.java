/*
 * Shows a paged list of the collections the member follows, with pull-to-refresh, load-more,
 * unfollowing and a tap to open the detail screen. init builds the list, checks the token and
 * requests the first page. initViews wires the listeners, using the adapter created in init, so
 * init has to run first. The presenter replies through showConcerns and onItemRemoved. pageNo is
 * the shared paging state: refresh and the empty-area tap reset it to 1, load-more raises it, and
 * an empty later page lowers it again.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.view.CollectionView;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import cn.cyrivo.ancientart_android.presenter.AttentionPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.ConcernRecycleViewAdapter;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyConcernActivity extends BaseTitleBarActivity implements CollectionView {
    private ConcernRecycleViewAdapter adapter = null;

    private RecyclerViewFinal recyclerView;
    private PtrClassicFrameLayout refreshLayout;
    private LinearLayout emptyLayout;

    private List<CollectionVO> concernList = new ArrayList<>();
    /**
     * Page numbers start at 1; showConcerns treats page 1 as a full replacement and any higher
     * page as an append.
     */
    private int pageNo = 1;

    /**
     * Set when a delete is requested and read in onItemRemoved. It holds one position only, so a
     * second delete sent before the first reply overwrites it.
     */
    private int selectedPosition = -1;//待删除的item

    private UserInfoXML userInfo;
    //emptyLayout双击监听
    private int clickCount = 0;
    /**
     * Time of the last reload triggered by a tap on the empty view, in milliseconds.
     */
    private long lastClickTime = 0l;
    private long currentTime = 0l;

    @Override
    public BasePresenter createPresenter() {
        return createMyConcernPresenter();
    }


    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("关注列表", this);
    }

    public AttentionPresenter createMyConcernPresenter() {
        return new AttentionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_concern;
    }

    @Override
    public void init() {
        recyclerView = (RecyclerViewFinal) findView(R.id.acl_lv_concern);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.pull_to_refresh);
        emptyLayout = (LinearLayout) findView(R.id.fc_ll_nodata);


        //设置头部
        RefreshHead header = new RefreshHead(this);
        header.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);

        //初始化RecyclerView
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; showConcerns fills it once the first page arrives.
        adapter = new ConcernRecycleViewAdapter(MyConcernActivity.this, new ArrayList<>());
        recyclerView.setAdapter(adapter);


        userInfo = UserInfoXML.getInstance(this);
        // Returns after opening login, so the presenter never receives the empty token and
        // no page is requested.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            ToastUtil.showShort("您尚未登录，请先登录！");
            ActivityNavigator.startActivity(this, LoginActivity.class);
            return;
        }
        ((AttentionPresenter) presenter).setUserId(userInfo.getToken());

        //请求数据
        requestConcerns();
    }

    @Override
    public void initViews() {
        adapter.setDeleteListener(new ConcernRecycleViewAdapter.CollectionDeleteListener() {
            @Override
            public void onCollectionDelete(int position, long collectionId) {
                // Remembers the row so it can be removed only after the server confirms, in
                // onItemRemoved.
                selectedPosition = position;
                ((AttentionPresenter) presenter).toggleAttention(collectionId);
            }
        });
        adapter.setClickListener(new ConcernRecycleViewAdapter.CollectionClickListener() {
            @Override
            public void onCollectionClick(long collectionId) {
                ActivityNavigator.startActivity(MyConcernActivity.this, CollectionDetailActivity.class,
                        CollectionDetailActivity.createBundle(-1, collectionId));
            }
        });//控件初始化结束

        clicks(emptyLayout).subscribe(this::onEmptyClicked);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to page 1 before requesting, so the reply replaces the whole list and
                // ends the refresh animation.
                resetPaging();
                requestConcerns();
            }
        });

        //上拉加载
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request; if that page comes back empty, showConcerns lowers it
                // again so the next load-more asks for the same page.
                pageNo++;
                requestConcerns();
            }
        });


    }

    /**
     * The first tap always reloads. Later taps reload only when at least 2 whole seconds have
     * passed since the last reload, because the integer division truncates. Example: taps at 0,
     * 1500 and 2100 ms give intervals of 1 (ignored) and 2 (reload), and lastClickTime becomes
     * 2100.
     */
    void onEmptyClicked(Object o) {
        ++clickCount;
        if (clickCount == 1) {
            //第一次点击
            lastClickTime = System.currentTimeMillis();
            //请求数据
            resetPaging();
            requestConcerns();
        } else {
            //第二次点击时： 获取当前时间 current，与lastClickTime比较，如果current- lastClickTime间隔大于2秒，要刷新可以，否则；
            currentTime = System.currentTimeMillis();
            long interval = (currentTime - lastClickTime) / 1000;
            if (interval >= 2) {//如果第二次间隔大于2秒，则刷新；否则不响应
                lastClickTime = System.currentTimeMillis();
                //请求数据
                resetPaging();
                requestConcerns();
            }
        }
    }

    @Override
    public void showConcerns(List<CollectionVO> collectionList) {
        // An empty first page swaps the list for the empty view and ends the refresh. An empty
        // later page shows a toast and steps pageNo back. In both cases load-more is turned off.
        if (collectionList == null || collectionList.isEmpty()) {
            recyclerView.setHasLoadMore(false);
            if (pageNo == 1) {
                ToastUtil.showShort("暂无关注藏品");
                refreshLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.onRefreshComplete();
            } else {
                ToastUtil.showShort("没有更多关注藏品！");
                --pageNo;
            }
        } else {
            // Brings the list back when data arrives while the empty view is showing, such as
            // after a tap on it.
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            recyclerView.setHasLoadMore(true);
            // Page 1 replaces the adapter's items and ends the pull-to-refresh; later pages are
            // appended.
            if (pageNo == 1) {
                adapter.setCollections(collectionList);
                refreshLayout.onRefreshComplete();
            } else {
                adapter.addCollections(collectionList);
            }
        }
    }


    @Override
    public void onItemRemoved() {
        //当网络将此集合删除后，移除此条数据集
        adapter.removeItem(selectedPosition);
        // If the removal emptied the list, the empty view is shown in its place.
        if (adapter.getItemCount() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求数据
     */
    private void requestConcerns() {
        ((AttentionPresenter) presenter).loadAttentions(String.valueOf(pageNo));
    }

    //重置
    private void resetPaging() {
        // Only resets the page counter and this field; the rows already shown stay in the adapter
        // until the page-1 reply replaces them.
        pageNo = 1;
        concernList.clear();
    }


}
