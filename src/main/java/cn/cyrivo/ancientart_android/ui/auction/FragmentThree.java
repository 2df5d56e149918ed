/*
 * Shows a four-column grid of fifteen payment services, each a label paired with an icon.
 * initViews builds two parallel lists, labels and mipmap ids matched by index, and hands both to
 * GmsLifeServiceAdapter. It also implements the news-tab callbacks with paging logic, but initData
 * is empty and nothing in this class issues a news request. Those callbacks therefore do anything
 * only if a response reaches them through the presenter from createPresenter.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.cyrivo.ancientart_android.ui.adapter.GmsLifeServiceAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.NewsTabAdapter;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import com.evlador.library.callback.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FragmentThree extends BaseFuncFragment implements HomeView.NewsTabView {

    private PtrClassicFrameLayout refreshLayout;
    private ListViewFinal listView;
    private LinearLayout emptyNewsLayout;
    private RecyclerView serviceRecyclerView;
    private TextView titleView;
    private LinearLayout emptyLayout;

    private NewsTabAdapter newsAdapter = null;
    private List<NewsTab> newsList;
    /**
     * Last requested news page, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * A news page shorter than this is treated as the last one.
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
        return R.layout.fragment_gms_life_service;
    }

    @Override
    public void initViews() {
        serviceRecyclerView = findView(R.id.rv_gms_service);

        // Order matters: label i is shown with icon i, so both lists must be edited together and
        // stay the same length, 15 each here.
        ArrayList<String> serviceSlogan = new ArrayList<>();
        serviceSlogan.add("水费");
        serviceSlogan.add("电费");
        serviceSlogan.add("燃气费");
        serviceSlogan.add("有线电视费");
        serviceSlogan.add("物业费");
        serviceSlogan.add("交通罚款");
        serviceSlogan.add("加油充值卡");
        serviceSlogan.add("党费");
        serviceSlogan.add("通讯费");
        serviceSlogan.add("供暖费");
        serviceSlogan.add("教育考试费");
        serviceSlogan.add("工会费");
        serviceSlogan.add("市场管理费");
        serviceSlogan.add("会员卡充值");
        serviceSlogan.add("非税代收");
        // Icons in the same order as the labels above, for example icon_tra02 at index 5 alongside
        // the traffic-fine label.
        ArrayList<Integer> serviceIcon = new ArrayList<>();
        serviceIcon.add(R.mipmap.icon_water02);
        serviceIcon.add(R.mipmap.icon_ele02);
        serviceIcon.add(R.mipmap.icon_burn02);
        serviceIcon.add(R.mipmap.icon_tv02);
        serviceIcon.add(R.mipmap.icon_est02);
        serviceIcon.add(R.mipmap.icon_tra02);
        serviceIcon.add(R.mipmap.icon_ref02);
        serviceIcon.add(R.mipmap.icon_party02);
        serviceIcon.add(R.mipmap.icon_com02);
        serviceIcon.add(R.mipmap.icon_heat02);
        serviceIcon.add(R.mipmap.icon_edu02);
        serviceIcon.add(R.mipmap.icon_lab02);
        serviceIcon.add(R.mipmap.icon_mar02);
        serviceIcon.add(R.mipmap.icon_mem02);
        serviceIcon.add(R.mipmap.icon_eve02);
        GmsLifeServiceAdapter serviceAdapter = new GmsLifeServiceAdapter(serviceSlogan, serviceIcon, getContext());
        serviceRecyclerView.setAdapter(serviceAdapter);

        // Four columns: the 15 entries fill three full rows and a fourth row of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        serviceRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {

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
        // Builds the list and its adapter from the first page.
        showNewsTabs(resp);
    }

    /**
     * Failures leave pageIndex and both indicators unchanged.
     */
    @Override
    public void onLoadFailed(ApiException e) {

    }

    @Override
    public void onLoadMoreSuccess(NewsTabResponse resp) {
        // Page-1 results are already shown by showNewsTabs or onRefreshSuccess, so only later
        // pages are appended.
        if (pageIndex != 1) {
            newsList.addAll(resp.getData().newsList);
            newsAdapter.notifyDataSetChanged();
        }

        // For example, a page of 7 items, under 10, switches load-more off.
        if (resp.getData().newsList.size() < pageSize)
            listView.setHasLoadMore(false);

        listView.onLoadMoreComplete();
    }

    @Override
    public void onRefreshSuccess(NewsTabResponse resp) {
        // Needs showNewsTabs to have run first, since newsList and newsAdapter start out null; the
        // adapter's list is refilled in place.
        newsList.clear();
        newsList.addAll(resp.getData().newsList);
        newsAdapter.notifyDataSetChanged();
        pageIndex = 1;

        // Under 10 items after a refresh means there is no further page to load.
        if (newsList.size() < pageSize)
            listView.setHasLoadMore(false);

        // An empty result swaps the list out for the empty layout.
        emptyNewsLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
        refreshLayout.onRefreshComplete();
    }

    private void showNewsTabs(NewsTabResponse resp) {
        // The response list itself becomes newsList and is handed to the adapter, so in-place
        // edits later reach it.
        newsList = resp.getData().newsList;
        emptyNewsLayout.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(newsList.isEmpty() ? View.GONE : View.VISIBLE);
        newsAdapter = new NewsTabAdapter(getActivity(), newsList);
        listView.setAdapter(newsAdapter);
    }

}
