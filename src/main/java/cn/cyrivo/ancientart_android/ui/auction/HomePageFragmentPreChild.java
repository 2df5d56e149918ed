/*
 * Shows a pull-to-refresh, endlessly scrolling list of screenings for one screening date;
 * MainPagePresenter.loadMainChannel fetches each page, and the results come back to showMainPage.
 * The date, the current page and the loadMore flag are fields shared by every trigger.
 * setScreenDate, swipe refresh, the empty-view click, the "updateScreenState" broadcast, a
 * RefreshHomePageEvent and the adapter's endless-scroll callback all call loadData with these
 * fields. showMainPage moves page forward only when a response carries items, so the next scroll
 * asks for the following page. setScreenDate touches emptyLayout, so the views from initViews must
 * exist before it runs.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.AuctionFestivalsVo;
import cn.cyrivo.ancientart_android.model.HomePagePreData;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.model.event.RefreshHomePageEvent;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.adapter.BannerHeaderItem;
import cn.cyrivo.ancientart_android.ui.adapter.ProgressItem;
import cn.cyrivo.ancientart_android.ui.adapter.ScreeningStickyHeader2;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScrollSpeedLinearLayoutManger;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.HomeView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.storage.PreferenceUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class HomePageFragmentPreChild  extends BaseFuncFragment implements FlexibleAdapter.EndlessScrollListener, HomeView.BaseView {
    public static final String TAG = HomePageFragmentPreChild.class.getSimpleName();
    private UserInfoXML userInfo;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private FlexibleAdapter adapter;

    private BannerHeaderItem bannerHeaderItem;
    private FrameLayout container;
    /**
     * Two screenings per request; every page of the endless list asks for this many.
     */
    private final int pageSize = 2;
    /**
     * Next page to request: 1 means the next response replaces the whole list, and any larger
     * value means it is appended.
     */
    private int page = 1;
    /**
     * Cleared when a later page comes back empty; while false, onLoadMore closes the pending load
     * without asking the presenter.
     */
    private boolean loadMore = true;
    private List<ScreeningDate> screeningDates;
    private LinearLayout emptyLayout;
    /**
     * Date sent to the presenter; the value "更多" switches loadData and showMainPage to their
     * multi-date handling, and the text "null" is handled by setScreenDate.
     */
    private String screenDate = null;
    private MyReceiver receiver;
    private String sortField = "1";//排序字段
    private String sortOrder = "0";//排序类型
    private AuctionFestivalsVo festivalsVo;

    @SuppressLint("ValidFragment")
    public HomePageFragmentPreChild(List<ScreeningDate> screeningDates) {
        this.screeningDates = screeningDates;
        // With two or more dates the list starts on index 1; with zero or one date, or a null
        // list, screenDate stays null.
        if (screeningDates != null && screeningDates.size() > 1) {
            screenDate =  screeningDates.get(1).getScreenDate();
        }
        Bundle args = new Bundle();
        // The list is copied into an ArrayList so it can be stored as Serializable and read back
        // by initExtras when the fragment is recreated through the empty constructor.
        args.putSerializable("screeningDates", screeningDates == null ? null : new ArrayList<>(screeningDates));
        args.putString("screenDate", screenDate);
        setArguments(args);
    }
    public HomePageFragmentPreChild() {

    }

    @Override
    public void initExtras() {
        // Reads back the values the list constructor put into the arguments, replacing the fields
        // with the restored copies.
        screeningDates = (List<ScreeningDate>) getArguments().getSerializable("screeningDates");
        screenDate = getArguments().getString("screenDate");
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setScreenDate(String date) {
        this.screenDate = date;
        // The literal text "null" marks a date without items
        if("null".equals(date)){
            if(!isHidden()){
                ToastUtil.showShort("暂无拍品");
            }
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            // A new date always starts over from page 1, so showMainPage clears the old date's
            // items before adding the new ones.
            page = 1;
            loadData(page, pageSize, date, sortField, sortOrder);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MainPagePresenter newPresenter() {
        return new MainPagePresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_pre;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
        emptyLayout = (LinearLayout) findView(R.id.ly_pre_child_empty);
        emptyLayout.setVisibility(View.GONE);
        // 390 is the pull distance in pixels needed before the refresh fires.
        refreshLayout.setDistanceToTriggerSync(390);
        refreshLayout.setEnabled(true);//设置下拉刷新
        //设置颜色
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_purple, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        adapter = new FlexibleAdapter(new ArrayList(), getActivity());
        adapter.addListener(getActivity())
                .setStickyHeaders(true)
                .setAnimationOnScrolling(true)
                .setAnimationOnReverseScrolling(true);

        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Reusing the same holder for updated items makes changes animate in place instead of
        // cross-fading between two holders.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        });

        // A threshold of 1 calls onLoadMore once the list is scrolled to within one item of its
        // end, with a ProgressItem shown at the bottom while the page loads.
        adapter.setDisplayHeadersAtStartUp(true).setEndlessScrollListener(this, new ProgressItem()).setEndlessScrollThreshold(1);
        userInfo = UserInfoXML.getInstance(getActivity());
        bannerHeaderItem = new BannerHeaderItem(getActivity());
        // When AppHelper.isTenMinutesPassed() is false and there is more than one date, the list
        // loads the second date, the first tab, right away.
        if(!AppHelper.isTenMinutesPassed() && screeningDates.size() > 1){
            setScreenDate(screeningDates.get(1).getScreenDate());

        }

        // Any "updateScreenState" broadcast reloads page 1 of the current date; the receiver is
        // registered on the activity and removed again in onDestroy.
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("updateScreenState");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * For "更多" it asks for the date second from the end of screeningDates and puts "1" in the last
     * argument: with dates a, b, c, 更多 it loads c. Any other date is passed through unchanged with
     * "0". In both branches the last argument is the literal, not the sortOrder parameter.
     */
    private void loadData(int page, int pageSize, String screenDate, String sortField, String sortOrder) {
        if ("更多".equals(screenDate)) {
            ((MainPagePresenter) presenter).loadMainChannel(page, pageSize, screeningDates.get(screeningDates.size() - 2).getScreenDate(), sortField, "1");
        } else {
            Logger.log("传入的date值=====" + screenDate);
            ((MainPagePresenter) presenter).loadMainChannel(page, pageSize, screenDate, sortField, "0");
        }
    }

    @Override
    public void initData() {
        // Swipe refresh also resets loadMore, so endless scrolling works again after an empty
        // page; the empty-view click only resets the page.
        refreshLayout.setOnRefreshListener(this::reload);
        emptyLayout.setOnClickListener(this::onEmptyClick);
    }

    final void reload() {
        page = 1;
        loadMore = true;
        loadData(page, pageSize, screenDate, sortField, sortOrder);
    }

    final void onEmptyClick(View view) {
        page = 1;
        loadData(page, pageSize, screenDate, sortField, sortOrder);
    }

    @Override
    public void showMainPage(HomePagePreDateResponse response) {
        HomePagePreData data = response.getData();

        // Remember when the list was last loaded
        PreferenceUtil.putString(getActivity(), "is10Min", String.valueOf(System.currentTimeMillis()));


            // getScreeningListVos is only read after isSuccess() is true, so a failed response
            // counts as empty instead of being read.
            boolean hasData = response.isSuccess() && data.getScreeningListVos() != null && data.getScreeningListVos().size() > 0;
        // Page 1 replaces the list: every adapter item is removed first, then the new screenings
        // are inserted at position 1.
        if (page == 1) {
            if (hasData) {
                page++;
            }
            adapter.removeRange(0, adapter.getItemCount());
            if(hasData){
                for (int i = 0; i < data.getScreeningListVos().size(); i++) {
                    ScreeningListVo vo = data.getScreeningListVos().get(i);
                    vo.setContext(getActivity());

                    // In "更多" mode the items span several days. The first item gets a sticky
                    // header, and so does each item whose start day differs from the one before
                    // it; other dates get no headers.
                    if("更多".equals(screenDate)) {
                        if(i != 0) {
                            if (isNewDay(vo, data.getScreeningListVos(), i)) {
                                vo.setHeader(new ScreeningStickyHeader2(getActivity(), vo,
                                        response.getData().getScreeningDate()));
                            }
                        } else {
                            vo.setHeader(new ScreeningStickyHeader2(getActivity(), vo,
                                    response.getData().getScreeningDate()));
                        }
                    }
                }
                adapter.addItems(1, new ArrayList(data.getScreeningListVos()));
                emptyLayout.setVisibility(View.GONE);
            } else {
                if(!isHidden()){
                    ToastUtil.showShort("暂无拍品");
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // A later page is appended through onLoadMoreComplete, which also ends the pending
            // endless-scroll load.
            if (hasData) {
                page++;
            }
            if(hasData) {
                for (int i = 0; i < data.getScreeningListVos().size(); i++) {
                    ScreeningListVo vo = data.getScreeningListVos().get(i);
                    Logger.log("festivalsVo2", "" + festivalsVo);

                    // When festivalsVo is set, each appended screening takes its icon URL and tag
                    // screening id.
                    if (festivalsVo != null) {
                        vo.setIconUrl(festivalsVo.getIconUri());
                        vo.setTagScreeningId(festivalsVo.getScreenningId());
                    }
                    vo.setContext(getActivity());
                    if ("更多".equals(screenDate)) {
                        if (i != 0) {
                            if (isNewDay(vo, data.getScreeningListVos(), i)) {
                                vo.setHeader(new ScreeningStickyHeader2(getActivity(), vo,
                                        response.getData().getScreeningDate()));
                                Logger.log("addHeader");
                            }
                        } else {
                            vo.setHeader(new ScreeningStickyHeader2(getActivity(), vo,
                                    response.getData().getScreeningDate()));
                        }
                    }
                }

                adapter.onLoadMoreComplete(new ArrayList(data.getScreeningListVos()));
            } else {
                // An empty later page stops further requests until reload or a
                // RefreshHomePageEvent sets loadMore again.
                loadMore = false;
                Logger.log("ishiden1", "" + isHidden());
                ToastUtil.showShort("无更多数据");
                adapter.onLoadMoreComplete((List) null);
            }
        }

        // Runs for first pages, later pages and empty results alike, so the spinner stops after
        // every delivered response.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void showNews(NewsResponse response) {

    }

    // Compares the start day (in whole days since the epoch) with the previous item's
    public boolean isNewDay(ScreeningListVo vo1, List<ScreeningListVo> vos, int i) {
        // i must be at least 1, because the previous item is read. Start times of 86,400,000 and
        // 172,799,999 ms both give day 1, while 172,800,000 gives day 2, so only the last pair
        // counts as a new day.
        ScreeningListVo vo2 = vos.get(i - 1);


        long sartTime1 = vo1.getStartTime();
        long day1 = (sartTime1 / 1000) / 60 / 60 / 24;

        long sartTime2 = vo2.getStartTime();
        long day2 = (sartTime2 / 1000) / 60 / 60 / 24;

       return day1 != day2;
    }



    @Override
    public void showAdvertise(AdvertiseGetResponse response) {

    }


    @Override
    public void showError(ApiException exception) {
        // Without this, a failed request would leave the pull-to-refresh spinner running.
        super.showError(exception);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Subscribe
    public void reFreshHome(RefreshHomePageEvent refreshHomePageEvent) {
        // The event decides both which page to ask for and whether endless scrolling stays on.
        page = refreshHomePageEvent.page;
        loadMore = refreshHomePageEvent.isLoadMore;
        loadData(page, pageSize, screenDate, sortField, sortOrder);
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // showMainPage has already moved page past the last loaded page, so this asks for the next
        // one. When loadMore is off, the pending load is closed with no items.
        if (!loadMore) {
            adapter.onLoadMoreComplete((List) null);
        } else {
            loadData(page, pageSize, screenDate, sortField, sortOrder);
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            loadData(page, pageSize, screenDate, sortField, sortOrder);
        }
    }
}
