/*
 * Shows the member's bids grouped by date, in a tree-style list loaded in pages of 10 groups. init
 * requests the first page, and showMyBidList either rebuilds bidList or appends to it; on page 1
 * it also switches between the empty view and the list. Load-more advances page before each
 * request and stops once a page returns fewer than 10 groups. Tapping a bid stores clickedPosition
 * and submits a request, and its reply, showCollectionBid, attaches the bid details to the group
 * at that position.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;
import cn.cyrivo.ancientart_android.model.ExUsrBidDetailVos;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;
import cn.cyrivo.ancientart_android.model.MyBidResponse;
import cn.cyrivo.ancientart_android.presenter.BidPresenter;
import cn.cyrivo.ancientart_android.ui.bid.adapter.TreeAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;

import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyBidActivity extends BaseTitleBarActivity implements MemberView.BidView {
    private RecyclerViewFinal recyclerView;
    TreeAdapter adapter;
    List<MyBidResponse> bidList;
    List<ExUsrBidDetailVos> detailList;
    private LinearLayout emptyLayout;
    private PtrClassicFrameLayout refreshLayout;
    private UserInfoXML userInfo;
    /**
     * One-based page number, advanced only by loadMore; showMyBidList compares it with 1 to tell a
     * fresh load from an appended page.
     */
    private int page = 1;
    private int clickedPosition;//点击的那个条目的位置

    @Override
    public BidPresenter createPresenter() {
        return new BidPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        mHeaderLayout.setTitleWithBackButton("我的出价", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bid;
    }

    @Override
    public void init() {
        recyclerView = findView(R.id.tree_recycle);
        refreshLayout = findView(R.id.pull_to_refresh);
        emptyLayout = findView(R.id.fc_ll_nodata);

        RefreshHead refreshHead = new RefreshHead(this);
        refreshHead.setLastUpdateTimeRelateObject(this);
        // The same RefreshHead serves as the header view and as a UI handler, so it receives the
        // pull state changes it draws.
        refreshLayout.setHeaderView(refreshHead);
        refreshLayout.addPtrUIHandler(refreshHead);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on this list instance; showMyBidList only changes this list and
        // then calls notifyDataSetChanged.
        bidList = new ArrayList<>();

        userInfo = UserInfoXML.getInstance(this);
        ((BidPresenter) presenter).loadMyBidList(userInfo.getMemberId(), 10, page);
        adapter = new TreeAdapter(this, bidList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void initViews() {
        /**
         * 点击出价对象
         */
        adapter.setBidClickListener(new TreeAdapter.BidClickListener() {
            @Override
            public void onBidClick(int position,String bidCollectionId,String auctionId,String isDesposit) {
                Logger.log("BidPosition", position + "");
                //记录点击的那个条目的位置
                clickedPosition = position;
                // The presenter takes the member id as a string here, while the list requests pass
                // it as a number.
                String memberId = String.valueOf(userInfo.getMemberId());
                ((BidPresenter) presenter).submitRequest(memberId, auctionId, bidCollectionId);
            }
        });
        /**
         * 下拉刷新
         */
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull only re-enables load-more and ends the indicator at once; page and
                // bidList keep their current values.
                recyclerView.setHasLoadMore(true);
                refreshLayout.onRefreshComplete();
            }
        });

        /**
         * 上拉加载更多
         */
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                Logger.log("TestMOre", "hell");
                // The page is advanced before the request. After the first page, loadMore asks for
                // page 2 with size 10.
                page = page + 1;
                ((BidPresenter) presenter).loadMyBidList(userInfo.getMemberId(), 10, page);
            }
        });
        clicks(emptyLayout).subscribe(this::reloadBids);
    }

    /**
     * Re-requests the current page. After an empty first page this asks for page 1 again, and a
     * non-empty reply then restores the list view.
     */
    void reloadBids(Object value) {
        ((BidPresenter) presenter).loadMyBidList(userInfo.getMemberId(), 10, page);
    }

    /**
     * Worked example: page 1 returns 10 groups, so the list is cleared and refilled with 10 and
     * load-more stays on. Page 2 then returns 4 groups, so the list grows to 14, load-more turns
     * off and onLoadMoreComplete ends the footer.
     */
    @Override
    public void showMyBidList(MyBidListResponse response) {
        //判断是否第一次加载
        if(page == 1){
            recyclerView.setHasLoadMore(true);

            bidList.clear();
            //判断是否是空
            if(response.getBidColletionsByDateVos() == null || response.getBidColletionsByDateVos().size() == 0){
                // A non-empty first page switches these views back.
                emptyLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }

        //解析成组好的对象
        if (response.getBidColletionsByDateVos() != null) {
            // Each date group becomes one MyBidResponse carrying its date and its collection list.
            // The inner loop sets that same list once per element, so a group with an empty list
            // never has its list set.
            for (int i=0; i< response.getBidColletionsByDateVos().size(); i++){
                MyBidResponse myBidResponse = new MyBidResponse();
                myBidResponse.setBitDate(response.getBidColletionsByDateVos().get(i).bitDate);
                for (int k=0; k<response.getBidColletionsByDateVos().get(i).getBidCollectionVos().size(); k++){
                    myBidResponse.setBidCollectionVos(response.getBidColletionsByDateVos().get(i).getBidCollectionVos());
                }
                bidList.add(myBidResponse);
            }
        }
        //如果获取到的条数小于传入的分页条数说明到底了
        if(response.getBidColletionsByDateVos() == null || response.getBidColletionsByDateVos().size() < 10){
            recyclerView.setHasLoadMore(false);
        }

        // The whole list is refreshed rather than only the appended range.
        adapter.notifyDataSetChanged();
        //如果不是第一次加载，结束上拉刷新
        if(page != 1){
            recyclerView.onLoadMoreComplete();
        }
    }


    @Override
    public void onBidFinish() {

    }

    @Override
    public void showCollectionBid(CollectionBidResonse resonse) {
        //更新对应position的数据源
        adapter.setBidDetails(resonse.getExUsrBidDetailVos());
        // clickedPosition is the position reported by the most recent bid tap, and it is used
        // directly as an index into bidList.
        bidList.get(clickedPosition).setExUsrBidDetailVosList(resonse.getExUsrBidDetailVos());
        if (resonse.isSuccess()) {
        }

    }


    @Override
    public void onRestResult(RestResponse response) {
        String result = response.isSuccess() + "";
    }

    private void addSampleDates() {
        for (int i = 1; i < 4; i++) {
            MyBidResponse day = new MyBidResponse();
            day.setBitDate("日期" + i);

            bidList.add(day);
        }
    }

    /**
     * Requests the current page with the same member id and page size as reloadBids.
     */
    private void loadBids() {
        ((BidPresenter) presenter).loadMyBidList(userInfo.getMemberId(), 10, page);
    }

    /**
     * After this reset, the next showMyBidList treats its response as a first load, clearing the
     * list and toggling the empty view.
     */
    private void resetPaging() {
        page = 1;
        bidList.clear();
    }
}
