/*
 * Shows the screenings of one date in a two-column grid headed by an ad banner, using
 * MainPagePresenter for both parts. Lists come from loadMainChannel and are answered in
 * showMainPage; ads come from loadAdvertise and are answered in showAdvertise. initViews sends
 * both requests once the views exist, and pull-to-refresh and reloadByDate send them again with
 * page reset to 1. screeningListVos and the banner lists are handed to HomePagePreWpAdapter, which
 * is refreshed with notifyDataSetChanged after each change. When a list response carries activity
 * data for the current date, a TurnToPreDialog may be shown, and it can be shown again when the
 * fragment becomes visible.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.dialog.TurnToPreDialog;
import cn.cyrivo.ancientart_android.manager.EndLessOnScrollListener;
import cn.cyrivo.ancientart_android.model.ActivityData;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.AdvertiseVo;
import cn.cyrivo.ancientart_android.model.HomePagePreData;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.adapter.HomePagePreWpAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.HomePagePreWpAdapterSpaceItemDecoration;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdImageUtil;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.HomeView;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.evlador.library.storage.PreferenceUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomePageFragmentPreWp extends BaseFuncFragment implements HomeView.BaseView {
    private RecyclerView recyclerView;
    private HomePagePreWpAdapter adapter;
    private PtrClassicFrameLayout refreshLayout;
    private List<ScreeningListVo> screeningListVos = new ArrayList<>();
    private int page = 1;
    /**
     * One request asks for up to 100 screenings.
     */
    private final int pageSize = 100;
    private String screenDate;
    /**
     * Kept so onHiddenChanged can show the same dialog again.
     */
    private TurnToPreDialog turnToPreDialog;
    /**
     * Activity data of the matching date from a list response; the field keeps its earlier value
     * when a later response has no matching date.
     */
    private ActivityData activityData;
    /**
     * Banner views and items, both cleared and rebuilt by setTranslucentStatus on each advertise
     * response.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<AdItem> bannerItems = new ArrayList<>();
    private List<AdvertiseVo> advertiseVos = new ArrayList<>();
    private String sortField = "1";//排序字段
    private String sortOrder = "0";//排序类型
    private HomePagePreData preData;
    private GridLayoutManager layoutManager;
    /**
     * Selects the compact grid; it changes which positions span both columns and is passed to the
     * adapter and the item decoration.
     */
    private boolean isCompact;

    @SuppressLint("ValidFragment")
    public HomePageFragmentPreWp(HomePagePreData data, boolean isCompact) {
        Logger.log("微拍节日期： " + screenDate);
        // The first date of the given data becomes the date to load; preData is held only in the
        // field, because keepArguments saves only the date and the compact flag.
        screenDate = data.getScreeningDate().get(0).getScreenDate();
        preData = data;
        this.isCompact = isCompact;
        keepArguments();
    }

    public HomePageFragmentPreWp(String screenDate, boolean isCompact) {
        this.screenDate = screenDate;
        Logger.log("微拍节日期： " + screenDate);
        this.isCompact = isCompact;
        keepArguments();
    }

    /** For the framework, when it restores the fragment; initExtras reads the arguments back. */
    public HomePageFragmentPreWp() {
    }

    /**
     * Stored so initExtras can restore the date and layout mode when the fragment is recreated
     * through the empty constructor.
     */
    private void keepArguments() {
        Bundle args = new Bundle();
        args.putString("screenDate", screenDate);
        args.putBoolean("isCompact", isCompact);
        setArguments(args);
    }

    @Override
    public void initExtras() {
        screenDate = getArguments().getString("screenDate");
        isCompact = getArguments().getBoolean("isCompact");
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
        return R.layout.fragment_recycle_wp;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rl_wp);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.ptr_rv_layout);
        RefreshHead refreshView = new RefreshHead(getContext());
        refreshView.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.addPtrUIHandler(refreshView);
        adapter = new HomePagePreWpAdapter(getActivity(), screeningListVos, screenDate, isCompact);
        recyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Full-span positions take the whole row, the others one column
                return isFullSpan(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HomePagePreWpAdapterSpaceItemDecoration(10, isCompact));
        recyclerView.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
            }
        });
        ((MainPagePresenter) presenter).loadAdvertise();
        ((MainPagePresenter) presenter).loadMainChannel(page, pageSize, screenDate, sortField, sortOrder);
    }

    /**
     * In compact mode, positions 0 and 1 are full rows, 2 to 7 fill three rows of two, and 8
     * onward are full rows. Otherwise 0 to 5 fill three rows of two and 6 onward are full rows.
     */
    private boolean isFullSpan(int position) {
        if (isCompact) {
            return position < 2 || position > 7;
        } else {
            return position > 5;
        }
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new cn.finalteam.loadingviewfinal.OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again from page 1 and also fetches the ads again.
                page = 1;
                ((MainPagePresenter) presenter).loadMainChannel(page, pageSize, screenDate, sortField, sortOrder);
                ((MainPagePresenter) presenter).loadAdvertise();
            }
        });
    }

    @Override
    public void showMainPage(HomePagePreDateResponse response) {
        // Stores the current time under "is10Min" even when the response failed; the same key is
        // written again below for successful responses.
        PreferenceUtil.putString(getActivity(), "is10Min", String.valueOf(System.currentTimeMillis()));
        if (response.isSuccess() && response != null) {
            HomePagePreData data = response.getData();

            // Stops at the first date equal to screenDate; screenDate must be non-null here
            // because equals is called on it.
            for (int i = 0; i < data.getScreeningDate().size(); i++) {
                if (screenDate.equals(data.getScreeningDate().get(i).getScreenDate())) {
                    activityData = data.getScreeningDate().get(i).getActivityData();
                    break;
                }
            }

            // The dialog appears only when AppHelper.isDialogShown allows it; the instance is kept
            // for onHiddenChanged.
            if (activityData != null && AppHelper.isDialogShown(getActivity())) {
                turnToPreDialog = TurnToPreDialog.show(getActivity(), activityData);
            }

            // Remember when the list was last loaded
            PreferenceUtil.putString(getActivity(), "is10Min", String.valueOf(System.currentTimeMillis()));
            boolean hasData = response.isSuccess() && data.getScreeningListVos() != null && data.getScreeningListVos().size() > 0;
            // Page 1 refills the same list object the adapter holds; an empty first page leaves
            // the old items on screen and only shows a toast when the fragment is visible.
            if (page == 1) {
                if (hasData) {
                    page++;
                    screeningListVos.clear();
                    screeningListVos.addAll(data.getScreeningListVos());
                    adapter.setScreenings(screeningListVos);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isHidden()) {
                        ToastUtil.showShort("暂无拍品");
                    }
                }
            } else {
                // Later pages append the returned items to the shared list and hand it to the
                // adapter again.
                if (hasData) {
                    page++;
                }
                if (data.getScreeningListVos().size() > 0) {
                    screeningListVos.addAll(data.getScreeningListVos());
                    adapter.setScreenings(screeningListVos);
                    adapter.notifyDataSetChanged();
                } else {
                    Logger.log("ishiden1", "" + isHidden());
                }
            }
        }

        // Runs after failed responses too, so the pull header always closes.
        refreshLayout.onRefreshComplete();
    }


    @Override
    public void showNews(NewsResponse response) {

    }

    @Override
    public void showAdvertise(AdvertiseGetResponse response) {
        try {
            // A null or empty ad list leads to a single placeholder banner; otherwise the banner
            // is built from the ads.
            if (advertiseVos != null) {
                advertiseVos.clear();
            }
            advertiseVos = response.getAdvertiseVoList();
            if (advertiseVos == null || advertiseVos.size() == 0) {
                setTranslucentStatus(true);
            } else {
                setTranslucentStatus(false);
            }
        } catch (Exception e) {

        }
        // Runs even after an exception above, handing the adapter whatever banner items and ads
        // are current.
        adapter.setBannerData(bannerItems, advertiseVos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again brings back a dialog that was created earlier but is no
            // longer showing, provided AppHelper.isDialogShown still allows it.
            if (AppHelper.isDialogShown(getActivity()) && turnToPreDialog != null && !turnToPreDialog.isShowing()) {
                turnToPreDialog.show();
            }
        }

    }

    @SuppressLint("NewApi")
    private void setTranslucentStatus(boolean isBgWhite) {
        bannerItems.clear();
        imageViews.clear();
        if (isBgWhite) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(getActivity().getResources().getColor(R.color.ad_bg_18));
            imageViews.add(imageView);
        } else {
            if (imageViews != null) {
                imageViews.clear();
            }
            for (int i = 0; i < advertiseVos.size(); i++) {
                AdItem adItem = new AdItem();
                adItem.setLink(advertiseVos.get(i).getImgUrl());
                adItem.setAdvertise(advertiseVos.get(i));
                bannerItems.add(adItem);
            }
            // The last and first images are added again at both ends of the list
            imageViews.add(AdImageUtil.createBannerImage(getActivity(), bannerItems.get(bannerItems.size() - 1).getLink(), true));
            // With ads A, B, C the views are C, A, B, C, A; bannerItems is non-empty here because
            // this branch runs only for a non-empty ad list.
            for (int i = 0; i < bannerItems.size(); i++) {
                imageViews.add(AdImageUtil.createBannerImage(getActivity(), bannerItems.get(i).getLink(), true));
            }
            imageViews.add(AdImageUtil.createBannerImage(getActivity(), bannerItems.get(0).getLink(), true));
        }

    }

    /**
     * Switches to another date and reloads from page 1, fetching the ads again as well.
     */
    public void reloadByDate(String screenDate) {
        page = 1;
        this.screenDate = screenDate;
        ((MainPagePresenter) presenter).loadMainChannel(page, pageSize, screenDate, sortField, sortOrder);
        ((MainPagePresenter) presenter).loadAdvertise();
    }

}
