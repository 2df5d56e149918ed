/*
 * Shows a paged list of auction screenings under an advert banner, with pull-to-refresh and
 * endless scrolling. initViews builds the RecyclerView and FlexibleAdapter, then asks
 * MainPagePresenter for adverts and the first page. The presenter answers through showAdvertise,
 * showMainPage and showError. The page field is shared state: showMainPage advances it after each
 * non-empty result and onLoadMore requests that value, while refresh and the error view's click
 * set it back to 1. The first page replaces every adapter item with the banner header followed by
 * the screenings. Later pages are appended through onLoadMoreComplete, and a short or empty page
 * clears hasMore so scrolling stops requesting.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.AdvertiseVo;
import cn.cyrivo.ancientart_android.model.HomePagePreData;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.adapter.BannerHeaderItem;
import cn.cyrivo.ancientart_android.ui.adapter.ProgressItem;
import cn.cyrivo.ancientart_android.ui.adapter.ScreeningStickyHeader2;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScrollSpeedLinearLayoutManger;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdImageUtil;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;

import com.evlador.library.callback.ApiException;
import com.evlador.library.storage.PreferenceUtil;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 首页热门拍品Fragment.
 */
@SuppressLint("ValidFragment")
public class HomePageFragmentHot extends BaseFuncFragment
        implements HomeView.BaseView, FlexibleAdapter.EndlessScrollListener {

    public static final String TAG = HomePageFragmentHot.class.getSimpleName();
    private PtrClassicFrameLayout refreshLayout;
    private BannerHeaderItem bannerHeader;

    /**
     * Banner pages built by setTranslucentStatus: one placeholder when there are no adverts,
     * otherwise the adverts wrapped with an extra copy at each end.
     */
    private List<ImageView> bannerViews = new ArrayList<>();

    /**
     * Next page number to request; while it is 1, the next main-page answer rebuilds the list from
     * scratch.
     */
    private int page = 1;
    private UserInfoXML userInfo;
    private List<AdvertiseVo> advertiseList = null;
    /**
     * One AdItem per advert, rebuilt on each advert response and handed to the banner header
     * together with advertiseList.
     */
    private List<AdItem> adItems = new ArrayList<AdItem>();
    private static final int PAGE_SIZE = 10;
    private RecyclerView recyclerView;
    private FlexibleAdapter adapter;
    /**
     * Cleared when a page comes back short or empty, and while it is false onLoadMore makes no
     * request; a pull-to-refresh sets it back to true.
     */
    private boolean hasMore = true;

    /**
     * Screening type and sort order, passed unchanged with every loadMainPage call.
     */
    private String screeningType = "1";
    private String sortType = "0";
    private LinearLayout errorView;


    /**
     * Only set through the constructor; showMainPage reads its data from the response into a local
     * variable of the same name.
     */
    private HomePagePreData preData;

    public HomePageFragmentHot() {

    }

    @SuppressLint("ValidFragment")
    public HomePageFragmentHot(HomePagePreData preData) {
        this.preData = preData;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MainPagePresenter newPresenter() {
        return new MainPagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }
    @Override
    public  void onHiddenChanged(boolean isHidden){
        super.onHiddenChanged(isHidden);
        // The error view is hidden on a visibility change unless it is standing in for the list.
        if (refreshLayout.getVisibility() == View.VISIBLE)
            errorView.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        recyclerView = findView(R.id.recycler_view);
        refreshLayout = findView(R.id.ptr_rv_layout);
        final RefreshHead header = new RefreshHead(getContext());
        header.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);

        //热拍发生错误显示
        errorView =findView(R.id.error_hot_view);

        adapter = new FlexibleAdapter(new ArrayList(), getActivity());
        adapter.addListener(getActivity()).setStickyHeaders(true).setAnimationOnScrolling(true).setAnimationOnReverseScrolling(true);
        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Returning true lets an updated row keep its ViewHolder, so change animations run on the
        // same view instead of cross-fading between two holders.
        recyclerView.setItemAnimator(new DefaultItemAnimator() { //设置 item 动画
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        });

        // Headers stay hidden until items exist, ProgressItem is the loading row at the bottom,
        // and threshold 1 makes the adapter call onLoadMore about one item before the end.
        adapter.setDisplayHeadersAtStartUp(false).setStickyHeaders(true).setEndlessScrollListener(this, new ProgressItem()).setEndlessScrollThreshold(1);
        userInfo = UserInfoXML.getInstance(getActivity());
        // This must exist before the loads below, because showAdvertise writes into it.
        bannerHeader = new BannerHeaderItem(getActivity());

        //加载Banner广告和首页数据
        page = 1;
        ((MainPagePresenter) presenter).loadAdvertise();
        ((MainPagePresenter) presenter).loadMainPage(page, PAGE_SIZE, screeningType, sortType);
        IntentFilter filter = new IntentFilter();
        filter.addAction("updateScreenState");
    }

    @Override
    public void initData() {
        // Search button: logs the MAIN_HOME analytics event, then opens SearchActivity.
        clicks(findView(R.id.fragment_ivbtn_search_container))
                .doOnNext(this::onMainHomeClicked)
                .subscribe(this::onSearchClicked);
        // doOnNext runs before the subscriber, so page is already back at 1 when loadData requests
        // it and the answer rebuilds the list.
        clicks(errorView)
                .doOnNext(this::resetPage)
                .subscribe(this::loadData);

        /**
         * 刷新监听事件
         */
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {

            // Clears the list and resets paging before reloading; the pull header is closed by
            // onRefreshComplete in showMainPage or showError.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                hasMore = true;
                Logger.log("getFestivalData", "onrefresh");
                adapter.clear();
                ((MainPagePresenter) presenter).loadAdvertise();
                ((MainPagePresenter) presenter).loadNewsByDate(page, PAGE_SIZE);
                ((MainPagePresenter) presenter).loadNewsFeed(page, PAGE_SIZE, screeningType, sortType);

            }
        });
    }

    final void onMainHomeClicked(Object callback) {

        MobclickAgent.onEvent(getActivity(), "MAIN_HOME");
    }

    final void onSearchClicked(Object callback) {
        ActivityNavigator.start(getActivity(), SearchActivity.class);
    }

    final void resetPage(Object o) {
        page = 1;
    }

    /**
     * Retry from the error view: reloads adverts, dated news and the main page, using the current
     * page value.
     */
    final void loadData(Object o) {
        Logger.log("getFestivalData", "setListeners");
        ((MainPagePresenter) presenter).loadAdvertise();
        ((MainPagePresenter) presenter).loadNewsByDate(page, PAGE_SIZE);
        ((MainPagePresenter) presenter).loadMainPage(page, PAGE_SIZE, screeningType, sortType);
    }

    @Override
    public void showMainPage(HomePagePreDateResponse resp) {
        Logger.debug("requestHomeDataSuccess");
        HomePagePreData preData = resp.getData();
        // Saves the time of this answer in preferences under "is10Min" as a millisecond string.
        PreferenceUtil.put(getActivity(), "is10Min", String.valueOf(System.currentTimeMillis()));
        boolean hasPreData = false;
        // Only a successful response with at least one screening counts as data; anything else
        // takes the empty path below.
        if (resp.isSuccess() && preData != null && preData.getScreeningListVos() != null && preData.getScreeningListVos().size() > 0) {
            hasPreData = true;
        }

        // showError may have swapped the list for the error view, so any answer swaps them back.
        if (errorView.getVisibility() == View.VISIBLE){
            errorView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        // Example: a first page of 7 screenings sets page to 2, adds the banner plus 7 rows and,
        // being under 10, clears hasMore; a first page of 10 leaves hasMore true, so scrolling
        // asks for page 2.
        if (page == 1) {
            if (hasPreData)
                page++;
            // Removes every item, including an earlier banner, so the banner sits at position 0
            // and screenings start at 1.
            adapter.removeRange(0, adapter.getItemCount());
            adapter.addItems(0, Arrays.asList(bannerHeader));
            if (hasPreData) {
                Logger.debug("数据的大小:" + preData.getScreeningListVos().size());
                // The literal 10 equals PAGE_SIZE: fewer items than a full page ends paging.
                if (preData.getScreeningListVos().size() < 10) {
                    adapter.onLoadMoreComplete((List) null);
                    hasMore = false;
                }
                for (int i = 0; i < preData.getScreeningListVos().size(); i++) {
                    preData.getScreeningListVos().get(i).setContext(getActivity());
                    // Only the first screening gets a sticky header, built with the response's
                    // screening dates.
                    if (i == 0) {
                        preData.getScreeningListVos().get(i).setHeader(new ScreeningStickyHeader2(getActivity(), preData.getScreeningListVos().get(i), resp.getData().getScreeningDate()));
                    }
                }
                adapter.addItems(1, new ArrayList<>(preData.getScreeningListVos()));
                errorView.setVisibility(View.GONE);
            } else {
                // The toast appears only while this fragment is visible, but the error view is
                // shown either way.
                if(!isHidden())
                    ToastUtil.showShort("暂无拍品");
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            if (hasPreData)
                page++;
            if (hasPreData) {
                for (int i = 0; i < preData.getScreeningListVos().size(); i++) {
                    preData.getScreeningListVos().get(i).setContext(getActivity());
                }
                // Appends the new page after the existing rows and closes the loading row.
                adapter.onLoadMoreComplete(new ArrayList(preData.getScreeningListVos()));
            } else {
                hasMore = false;
                Logger.log("ishiden", isHidden() + "");
                ToastUtil.showShort("无更多数据");
                adapter.onLoadMoreComplete((List) null);
            }

        }
        // Reached on every path, so the pull-to-refresh header always closes.
        refreshLayout.onRefreshComplete();  //下拉刷新完成要调用
    }


    /**
     * 获取下一天日期
     *
     * @param date
     * @return
     */
    public String getNextDate(String date) {
        // Parses a two-digit-year "yy-MM-dd" string, adds one day and returns it in "yyyy-MM-dd"
        // form; setting DAY_OF_MONTH past the month's last day rolls into the next month because
        // Calendar is lenient by default.
        Calendar calendar = Calendar.getInstance();
        Date date1 = null;
        try {
            date1 = new SimpleDateFormat("yy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }


    @Override
    public void showAdvertise(AdvertiseGetResponse resp) {
        try {
            // Empties the previous list before the response's list replaces it.
            if (this.advertiseList != null) {
                this.advertiseList.clear();
            }
            this.advertiseList = resp.getAdvertiseVoList();
            if (this.advertiseList == null || this.advertiseList.size() == 0) {
                // No adverts gives a single placeholder banner; otherwise there is one banner per
                // advert.
                setTranslucentStatus(true);
            } else {
                setTranslucentStatus(false);
            }
        } catch (Exception e) {
        }
        // Runs after the try block in every case, so the banner header always gets the current
        // adItems and advertiseList, and notifyDataSetChanged redraws it.
        bannerHeader.setBanners(adItems, advertiseList);
        adapter.notifyDataSetChanged();
        if (advertiseList != null && advertiseList.size() == 0) {
        }
    }

    @Override
    public void showNews(NewsResponse resp) {
    }


    /**
     * 请求失败, 展示错误状态
     *
     * @param error 错误异常
     */
    @Override
    public void showError(ApiException error) {
        super.showError(error);
        refreshLayout.onRefreshComplete();  //下拉刷新完成要调用
        // Only a first-page failure replaces the list with the error view; a failed later page
        // leaves the loaded rows in place.
        if (page == 1) {
            errorView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Converts both start times from milliseconds to whole days since the epoch in UTC and
     * compares them, e.g. 86,400,000 and 172,799,999 both give day 1. position must be at least 1,
     * since the previous element is read.
     */
    public boolean isDifferentDay(ScreeningListVo vo, List<ScreeningListVo> list, int position) {
        long voStartTime = (vo.getStartTime() / 1000) / 60 / 60 / 24;
        long lastVoStartTime = (list.get(position - 1).getStartTime() / 1000) / 60 / 60 / 24;
        return voStartTime != lastVoStartTime;
    }

    @SuppressLint("NewApi")
    private void setTranslucentStatus(boolean isAvilable) {

        adItems.clear();
        bannerViews.clear();
        if (isAvilable) {
            ImageView item = new ImageView(getActivity());
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            item.setBackgroundColor(getActivity().getResources().getColor(R.color.ad_bg_18));
            bannerViews.add(item);
        } else {
            if (bannerViews != null) {
                bannerViews.clear();
            }
            for (int i = 0; i < advertiseList.size(); i++) {
                AdItem adItem = new AdItem();
                adItem.setLink(advertiseList.get(i).getImgUrl());
                adItem.setAdvertise(advertiseList.get(i));
                adItems.add(adItem);
            }
            // 首尾各多加一张图片：最前面放最后一张，最后面放第一张
            bannerViews
                    .add(AdImageUtil.createBannerImage(getActivity(), adItems.get(adItems.size() - 1).getLink(),
                            true));
            // For adverts A, B and C this yields five views: C, A, B, C, A.
            for (int i = 0; i < adItems.size(); i++) {
                bannerViews.add(AdImageUtil.createBannerImage(getActivity(), adItems.get(i).getLink(), true));
            }

            bannerViews.add(AdImageUtil.createBannerImage(getActivity(), adItems.get(0).getLink(), true));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void noMoreLoad(int _position) {
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // When hasMore is false no request is made. Otherwise it asks for page, which
        // showMainPage advanced after the last non-empty result.
        if (!hasMore) {
            // Still completes the load, so the progress row is removed.
            adapter.onLoadMoreComplete((List) null);
        } else {
            ((MainPagePresenter) presenter).loadMainPage(page, PAGE_SIZE, screeningType, sortType);
        }
    }


}
