/*
 * Shows one date tab's screening items as a paged list inside a pull-to-refresh RecyclerView. The
 * date comes from the fragment arguments. initViews builds the adapter and asks the presenter for
 * page 1, and the presenter answers through showMainPage or showError. Pull-to-refresh and taps on
 * the error view restart at page 1, while the adapter's endless-scroll callback requests the next
 * page as long as hasMore holds. showMainPage replaces the list on page 1 and appends later pages.
 * It also remembers the last item so that sticky day headers in the "更多" tab can span page
 * boundaries.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreData;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.adapter.ProgressItem;
import cn.cyrivo.ancientart_android.ui.adapter.ScreeningStickyHeader2;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScrollSpeedLinearLayoutManger;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;

import com.evlador.library.callback.ApiException;
import com.evlador.library.storage.PreferenceUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * #定制上拍预告Fragment
 * A simple {@link Fragment} subclass.
 */
public class HomePageFragmentPreview extends BaseFuncFragment implements HomeView.BaseView, FlexibleAdapter.EndlessScrollListener {

    public static final String TAG = HomePageFragmentPreview.class.getSimpleName();
    /**
     * 拍品专场时间参数
     */
    private static final String KEY_CURRENT_TIME = "current_time";
    /**
     * Argument key for the date sent to the presenter in place of currentTime when currentTime is
     * "更多".
     */
    private static final String KEY_LAST_TIME = "last_time";
    // 每页加载数量
    private static final int PAGE_SIZE = 10;
    // 下拉刷新控件
    private PtrClassicFrameLayout refreshLayout;
    // 错误页面
    private LinearLayout errorView;
    private RecyclerView recyclerView;
    // 适配器
    private FlexibleAdapter adapter;
    // 当前页
    private int page = 1;
    // 策展时间
    private String currentTime;
    /**
     * Read from the arguments in onCreate; only loadPage uses it, and only for the "更多" tab.
     */
    private String lastTime;
    // 是否可以上拉加载
    private boolean hasMore = true;
    /**
     * Passed unchanged with every request.
     */
    private String orderType = "1";

    /**
     * Rewritten by loadPage before each request: "1" for the "更多" tab, otherwise "0".
     */
    private String moreFlag = "0";

    // 上一页最后一项
    private ScreeningListVo lastItem;

    /**
     * Read by dispatchUri and set to null in onDetach.
     */
    private UriListener listener;

    private List<ScreeningDate> screeningDates;

    private HomePageFragmentPreChild.MyReceiver receiver;

    public HomePageFragmentPreview() {
        // Required empty public constructor
    }


    @Override
    public BasePresenter createPresenter() {

        return newPresenter();
    }

    /**
     * Both dates go into the arguments Bundle rather than fields, so they are restored when the
     * system re-creates the fragment; onCreate reads them back.
     */
    public static HomePageFragmentPreview newInstance(String time,String last_Time) {
        HomePageFragmentPreview fragment = new HomePageFragmentPreview();
        Bundle args = new Bundle();

        args.putString(KEY_CURRENT_TIME, time);
        args.putString(KEY_LAST_TIME, last_Time);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate. Without arguments both dates stay null,
        // and loadPage then sends a null date.
        if (getArguments() != null) {
            currentTime = getArguments().getString(KEY_CURRENT_TIME);
            lastTime = getArguments().getString(KEY_LAST_TIME);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_fragment_preview;
    }

    @Override
    public void initViews() {
        recyclerView = findView(R.id.recycler_view);
        refreshLayout = findView(R.id.ptr_rv_layout);
        RefreshHead headerView = new RefreshHead(getContext());
        headerView.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.addPtrUIHandler(headerView);
        errorView = findView(R.id.error_view);
        errorView.setVisibility(View.GONE);
        // The adapter starts empty; showMainPage fills it.
        adapter = new FlexibleAdapter(new ArrayList(), getActivity());
        adapter.addListener(getActivity()).setStickyHeaders(true).setAnimationOnScrolling(true).setAnimationOnReverseScrolling(true);
        recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Returning true lets an updated item reuse its existing holder instead of animating a
        // copy.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        });
        // Headers stay hidden at start-up. ProgressItem is the loading row, and with a threshold
        // of 1, onLoadMore fires once scrolling comes within one item of the end.
        adapter.setDisplayHeadersAtStartUp(false).setEndlessScrollListener(this, new ProgressItem()).setEndlessScrollThreshold(1);
        // This first request relies on currentTime already being set in onCreate.
        loadPage(page, currentTime);
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // hasMore is also reset, so that endless scrolling can request again after an
                // earlier empty page ended paging.
                page = 1;
                hasMore = true;
                loadPage(page, currentTime);
            }
        });
        errorView.setOnClickListener(this::onErrorViewClick);
    }

    /**
     * Unlike pull-to-refresh, this restarts at page 1 without resetting hasMore.
     */
    final void onErrorViewClick(View v) {
        page = 1;
        loadPage(page, currentTime);
    }

    /**
     * Presenter callback for one page. The page counter advances only at the end of this method,
     * so an empty or failed page leaves it unchanged.
     */
    @Override
    public void showMainPage(HomePagePreDateResponse response) {
        HomePagePreData pagePreData = response.getData();
        // The current time in milliseconds is stored under "is10Min" on every response, whether or
        // not it succeeded.
        PreferenceUtil.put(getActivity(), "is10Min", String.valueOf(System.currentTimeMillis()));
        // A failed or empty page ends paging, and onLoadMoreComplete(null) ends the loading row.
        // Only on page 1 are the toast and error view shown and the refresh indicator stopped.
        if(!response.isSuccess() || pagePreData.getScreeningListVos() == null || pagePreData.getScreeningListVos().isEmpty()){
            hasMore = false;
            adapter.onLoadMoreComplete(null);
            if(page != 1)
                return;
            ToastUtil.showShort("暂无拍品");
            errorView.setVisibility(View.VISIBLE);
            refreshLayout.onRefreshComplete();
            return;
        }
        // Page 1 replaces what is shown, for example after a pull-to-refresh.
        if(page == 1 && !adapter.isEmpty()){
            adapter.clear();
        }
        if(errorView.getVisibility() == View.VISIBLE){
            errorView.setVisibility(View.GONE);
        }
        ScreeningListVo item;
        for(int i = 0; i < pagePreData.getScreeningListVos().size(); i++) {
            item = pagePreData.getScreeningListVos().get(i);
            item.setContext(getActivity());
            // Headers are only assigned in the "更多" tab. For any other tab the loop breaks after
            // the first item, so only that item gets setContext.
            if("更多".equals(currentTime)){
                // The first item gets a header unless it shares its day with the last item of the
                // previous page. A later item gets one only when its start day differs from the
                // item before it.
                if(i != 0 && isDifferentDay(item,  pagePreData.getScreeningListVos().get(i - 1))){
                    item.setHeader(new ScreeningStickyHeader2(getActivity(),item,response.getData().getScreeningDate()));
                }
                // For example, if the first item on page 2 starts on the same local day as
                // lastItem, it gets no header, and the header from page 1 continues to cover it.
                if(i == 0 && (page == 1 || lastItem == null || isDifferentDay(item, lastItem))){
                    item.setHeader(new ScreeningStickyHeader2(getActivity(),item,response.getData().getScreeningDate()));
                }
            } else
                break;
        }
        if(page == 1){
            // Page 1 is added directly; later pages go through onLoadMoreComplete, which also ends
            // the loading row.
            adapter.addItems(1,new ArrayList(pagePreData.getScreeningListVos()));
        } else {
            adapter.onLoadMoreComplete(new ArrayList(pagePreData.getScreeningListVos()));
        }
        refreshLayout.onRefreshComplete();
        // lastItem is kept for the header check on the next page's first item.
        lastItem = pagePreData.getScreeningListVos().get(pagePreData.getScreeningListVos().size() - 1);
        page++;
    }


    @Override
    public void showAdvertise(AdvertiseGetResponse infoList) {

    }

    @Override
    public void showNews(NewsResponse advertises) {

    }

    public MainPagePresenter newPresenter() {

        return new MainPagePresenter(this);
    }

    @Override
    public void noMoreLoad(int itemCount) {

    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // When paging has ended, the loading row is closed without a request. The field page is
        // used, not the adapter's currentPage.
        if(!hasMore){
            adapter.onLoadMoreComplete(null);
        } else {
            loadPage(page, currentTime);
        }
    }

    /**
     * For example, page 3 of the "更多" tab calls loadMainChannel(3, 10, lastTime, "1", "1"), while
     * any other tab sends its own date with moreFlag "0".
     */
    private void loadPage(int page, String time) {
        if("更多".equals(time)){
            moreFlag = "1";
            ((MainPagePresenter) presenter).loadMainChannel(page, PAGE_SIZE, lastTime, orderType, moreFlag);
        } else {
            moreFlag = "0";
            Logger.log("传入的date值=====" + time);
            ((MainPagePresenter) presenter).loadMainChannel(page, PAGE_SIZE, time, orderType, moreFlag);
        }
    }

    public boolean isDifferentDay(ScreeningListVo screeningListVo,ScreeningListVo next_screeningListVo){
        // Integer division cuts both start times, shifted by the local zone offset, to whole days
        // since the epoch, so the day changes at local midnight.
        long t1 = screeningListVo.getStartTime();
        long t2 = next_screeningListVo.getStartTime();
        TimeZone tz = TimeZone.getDefault();
        // Example: with a +8 h offset (28,800,000 ms), t1 = 57,600,000 becomes 86,400,000, which
        // is day 1. t2 = 50,000,000 becomes 78,800,000, which is day 0, so the result is true.
        if((t1 + tz.getOffset(t1)) / 1000/ 60 / 60 / 24 != (t2 + tz.getOffset(t2)) / 1000 / 60 / 60 / 24)
            return true;
        else
            return false;
    }

    /**
     * After the base handling, the refresh indicator is stopped. page is not advanced, so the next
     * refresh or scroll retries the same page.
     */
    @Override
    public void showError(ApiException e) {
        super.showError(e);
        refreshLayout.onRefreshComplete();
    }


    /**
     * The URI is forwarded only while a listener is set.
     */
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onUriDispatched(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface UriListener {
        void onUriDispatched(Uri uri);
    }
}
