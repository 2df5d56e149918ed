/*
 * Shows upcoming screenings as up to five date tabs and switches the area below between a list
 * fragment and an activity fragment. initViews requests the first page of main-page data.
 * showMainPage then builds the tabs from every screening date after the first, records in
 * tabTagMap which dates carry a type-1 activity, and adds the default child fragment.
 * onDateSelected, called by SelectTab, uses that map to hide one child and show the other in a
 * single transaction. Tab selection does nothing until a response has been stored in responseData.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.ScreeningDate;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;
import cn.cyrivo.ancientart_android.ui.widget.SelectTab.DateSelectListener;
import cn.cyrivo.ancientart_android.ui.widget.SelectTab.SelectTab;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.HomeView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageFragmentPre extends BaseFuncFragment implements HomeView.BaseView, DateSelectListener {


    private SelectTab tabs;

    private FrameLayout pageContainer;
    private HomePageFragmentPreChild childFragment;
    private HomePageFragmentPreWp wpFragment;
    private HomePagePreDateResponse responseData;
    private LinearLayout emptyView;

    /**
     * Tab labels: the screening dates from index 1 onward, in response order.
     */
    private List<String> tabNames = new ArrayList<>();

    /**
     * Maps a tab's date to whether its activity has type 1; dates without activity data have no
     * entry.
     */
    private HashMap<String, Boolean> tabTagMap = new HashMap<>();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Null until the list child has been created.
     */
    public RecyclerView getRecyclerView() {
        if (childFragment == null)
            return null;
        return childFragment.getRecyclerView();
    }

    public MainPagePresenter newPresenter() {
        return new MainPagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_pre;
    }

    @Override
    public void initViews() {
        emptyView = findView(R.id.ly_pre_child_empty);
        ((MainPagePresenter) presenter).loadMainPage(1, 10, "1", "0");
        tabs = findView(R.id.pre_select_tab);
        tabs.setup(this);
    }


    /**
     * Click on the empty view: requests the same first page as initViews.
     */
    void loadData(Object o) {
        ((MainPagePresenter) presenter).loadMainPage(1, 10, "1", "0");
    }

    @Override
    public void initData() {
        clicks(emptyView)
                .subscribe(this::loadData);
    }

    /**
     * Gives the list child its container before the fragment manager adds it.
     */
    private void attachChildFragment() {
        pageContainer = findView(R.id.homepage_pre_fagment);
        childFragment.setContainer(pageContainer);
    }


    /**
     * 首页数据返回后,初始化日期标签和默认显示的子页面
     *
     * @param resp
     */
    @Override
    public void showMainPage(HomePagePreDateResponse resp) {
        responseData = resp;
        List<ScreeningDate> screeningDate = resp.getData().getScreeningDate();
        // Entry 0 never becomes a tab, so fewer than two dates leaves nothing to show.
        if (screeningDate.size() > 1) {
            emptyView.setVisibility(View.GONE);
            tabs.setVisibility(View.VISIBLE);
            // The second date decides the first page: the list child when it has no activity,
            // otherwise the activity child, started with that activity's formatted start time.
            if (screeningDate.get(1).getActivityData() == null) {//判断默认显示界面
                childFragment = new HomePageFragmentPreChild(screeningDate);
                attachChildFragment();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(R.id.homepage_pre_fagment, childFragment);
                ft.show(childFragment);
                ft.commit();
            } else {
                wpFragment = new HomePageFragmentPreWp(AppHelper.formatDate(screeningDate.get(1).getActivityData().getStartTime()), false);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(R.id.homepage_pre_fagment, wpFragment);
                ft.show(wpFragment);
                ft.commit();
            }
            tabNames.clear();
            for (int i = 1; i < screeningDate.size(); i++) {
                tabNames.add(screeningDate.get(i).getScreenDate());
            }
            Logger.log("dataSuccess", tabNames.toString());
            tabs.setTabNames(tabNames);

            // At most 5 SelectTab slots are filled, and slot i shows screeningDate i+1, so later
            // dates get no tab.
            for (int i = 0; i < 5; i++) {
                // Each label keeps characters 8 and 9 of the date, the day part of a "yyyy-MM-dd"
                // string, plus "日"; every tab name needs at least 10 characters.
                if (i < tabNames.size()) {

                    ((RelativeLayout) tabs.getRelativeLayouts().get(i)).setVisibility(View.VISIBLE);
                    if (screeningDate.get(i + 1).getActivityData() != null) {
                        if (screeningDate.get(i + 1).getActivityData().getActivityType() == 1) {
                            // The text is set INVISIBLE, not GONE, so it keeps its space while the
                            // icon shows.
                            Logger.print("showTag");
                            ((ImageView) tabs.getImageViews().get(i)).setVisibility(View.VISIBLE);
                            ((TextView) tabs.getTextViews().get(i)).setVisibility(View.INVISIBLE);
                            ImageLoader.loadImage((ImageView) tabs.getImageViews().get(i), screeningDate.get(i + 1).getActivityData().getIconSpot(),
                                    R.drawable.homepage_date_tag);
                            tabTagMap.put(tabNames.get(i), true);
                        } else {
                            tabTagMap.put(tabNames.get(i), false);
                        }
                    }
                    ((TextView) tabs.getTextViews().get(i)).setText(tabNames.get(i).substring(8, 10) + "日");
                }
            }
        } else {//当日期条数不大于1 时，数据显示为空
            emptyView.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.GONE);
        }


    }


    /**
     * 请求失败, 展示错误状态
     *
     * @param error 错误异常
     */
    @Override
    public void showError(ApiException error) {
        super.showError(error);
        Logger.log("homeData", "失败" + "\n" + error.getMessage());
    }

    @Override
    public void showAdvertise(AdvertiseGetResponse resp) {
    }

    @Override
    public void showNews(NewsResponse resp) {

    }

    @Override
    public void onDateSelected(String data) {
        Logger.log("selecttabclick", data + "");
        if (responseData != null) {

            // && binds tighter than ||, so the activity child is chosen either for a tagged date
            // other than "null" or "更多", or whenever no list child exists. A missing map entry
            // counts as untagged, and the null check keeps null from being unboxed.
            if (data != null && !"null".equals(data)
                    && tabTagMap.get(data) != null && tabTagMap.get(data)
                    && !"更多".equals(data)
                    || childFragment == null) {
                // The activity child is created once and then reloaded with the new date on later
                // selections.
                if (wpFragment == null) wpFragment = new HomePageFragmentPreWp(data, false);
                else wpFragment.reloadByDate(data);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // Adds the activity child only on first use; hide and show are skipped when a
                // child is already in that state.
                if (!wpFragment.isAdded())
                    ft.add(R.id.homepage_pre_fagment, wpFragment);
                if (childFragment != null && !childFragment.isHidden())
                    ft.hide(childFragment);
                if (wpFragment.isHidden())
                    ft.show(wpFragment);
                ft.commit();
            } else {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                if (!childFragment.isAdded())
                    ft.add(R.id.homepage_pre_fagment, childFragment);
                if (wpFragment != null && !wpFragment.isHidden())
                    ft.hide(wpFragment);
                if (childFragment.isHidden())
                    ft.show(childFragment);
                ft.commit();
                // The list child is given the selected date after its transaction is committed.
                childFragment.setScreenDate(data);
            }
        }
    }


}
