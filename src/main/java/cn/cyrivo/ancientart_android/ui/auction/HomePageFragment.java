/*
 * Home page with two title tabs that swap child fragments inside one container. initViews requests
 * the main page data. showMainPage then makes the left tab a HomePageFragmentPreWp when the first
 * screening date's display style is 1, and a HomePageFragmentHot otherwise, and adds it. The right
 * tab creates a HomePageFragmentPre the first time it is tapped. switchTab hides the other side's
 * fragment, shows the chosen one and highlights its title. useWpStyle decides which of the two
 * left fragments every tab operation refers to.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreData;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;

import com.evlador.library.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

public class HomePageFragment extends BaseFuncFragment implements HomeView.BaseView{

    /**
     * These page and filter values are passed unchanged to loadMainPage, which requests page 1
     * with 5 entries.
     */
    private int pageIndex = 1;
    private final int pageSize = 5;
    private String typeId = "1";
    private String sortType = "0";
    private HomePagePreData preData;
    private HomePageFragmentPre preFragment;
    private HomePageFragmentHot hotFragment;

    /**
     * Decides which fragment acts as the left tab. It stays true until showMainPage sets it from
     * the loaded data.
     */
    private boolean useWpStyle = true;
    private HomePageFragmentPreWp preWpFragment;

    private TextView leftTitle;
    private TextView rightTitle;

    public HomePageFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public void setPreData(HomePagePreData preData) {
        this.preData = preData;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    public MainPagePresenter buildPresenter() {
        return new MainPagePresenter(this);
    }

    @Override
    public void initViews() {
        leftTitle = (TextView) findView(R.id.fragment_tv_leftTitle);
        rightTitle = (TextView) findView(R.id.fragment_tv_rightTitle);
        ((MainPagePresenter) presenter).loadMainPage(pageIndex, pageSize, typeId, sortType);
    }

    @Override
    public void initData() {

        clicks(findView(R.id.fragment_ly_search_container))
                .doOnNext(this::onSearchTracked)
                .subscribe(this::openSearch);
        // Tapping the left title selects the left tab through onRightTitleSelected.
        clicks(findView(R.id.fragment_tv_leftTitle))
                .doOnNext(this::onLeftTitleTracked)
                .subscribe(this::onRightTitleSelected);
        clicks(findView(R.id.fragment_tv_rightTitle))
                .doOnNext(this::onRightTitleTracked)
                .doOnNext(this::ensurePreFragment)
                .subscribe(this::showPreFragment);
    }

    final void onSearchTracked(Object o) {
        MobclickAgent.onEvent(getActivity(), "MAIN_HOME");
    }

    final void openSearch(Object o) {
        ActivityNavigator.start(getActivity(), SearchActivity.class);
    }

    final void onLeftTitleTracked(Object o) {
        MobclickAgent.onEvent(getActivity(), "MAIN_HOME");
    }

    final void onRightTitleSelected(Object o) {
        // Until the main page data arrives neither left fragment exists, so the tap does nothing.
        if (preWpFragment == null && hotFragment == null) {
            return;
        }
        //选中左边
        switchTab(useWpStyle ? preWpFragment : hotFragment, 0, leftTitle);
        //左边已经被选中并出现
        if (!useWpStyle && hotFragment != null && !hotFragment.isHidden() && hotFragment.getRecyclerView() != null) {
            hotFragment.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    final void onRightTitleTracked(Object o) {
        MobclickAgent.onEvent(getActivity(), "MAIN_HOME");
    }

    /**
     * Created once, on the first right-tab tap, and reused afterwards.
     */
    final void ensurePreFragment(Object o) {
        if (preFragment == null) {
            preFragment = new HomePageFragmentPre();
        }
    }

    void showPreFragment(Object o) {
        if (preFragment != null) {
            switchTab(preFragment, 1, rightTitle);
            // As with the left tab, isHidden still reflects the state before this tap, so a second
            // tap on a visible right tab scrolls it to the top.
            if (preFragment != null && !preFragment.isHidden() && preFragment.getRecyclerView() != null) {
                preFragment.getRecyclerView().smoothScrollToPosition(0);
            }
        }
    }

    /**
     * 切換預展/熱帖
     */
    public void switchTab(Fragment fragment, int position, TextView textView) {
        // Both titles are first set to the inactive color and then only the chosen one is
        // highlighted. For position 0 the right fragment is hidden, and for position 1 the current
        // left fragment is hidden. For example, a first tap on the right title adds preFragment,
        // hides the left fragment and highlights rightTitle.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        //置灰
        leftTitle.setTextColor(getActivity().getResources().getColor(R.color.text_right_title));
        rightTitle.setTextColor(getActivity().getResources().getColor(R.color.text_right_title));
        if (!fragment.isAdded()) {//没有add,则需要先add
            ft.add(R.id.fragment_container, fragment);
        }
        //点击的是左边
        if (position == 0 && preFragment != null && !preFragment.isHidden()) {
            ft.hide(preFragment);
        }
        //点击的是右边
        else if (position == 1 && (useWpStyle ? preWpFragment : hotFragment) != null && !(useWpStyle ? preWpFragment : hotFragment).isHidden()) {
            ft.hide(useWpStyle ? preWpFragment : hotFragment);
        }
        // A freshly added fragment is not hidden, so show matters only for a fragment hidden by an
        // earlier switch.
        if (fragment.isHidden()) {
            ft.show(fragment);
        }
        textView.setTextColor(getActivity().getResources().getColor(R.color.text_left_title));
        ft.commit();
    }

    @Override
    public void showMainPage(HomePagePreDateResponse homePagePreDateResponse) {
        HomePagePreData data = homePagePreDateResponse.getData();
        setPreData(data);
        // The Wp style needs a non-empty screening list, activity data on its first entry and a
        // display style of 1. Any other case, including an empty list, uses the hot fragment.
        useWpStyle = !data.getScreeningDate().isEmpty()
                && data.getScreeningDate().get(0).getActivityData() != null
                && data.getScreeningDate().get(0).getActivityData().getScreenDisplayStyle() == 1;
        if (useWpStyle) {
            preWpFragment = new HomePageFragmentPreWp(data, true);
        } else {
            hotFragment = new HomePageFragmentHot(data);
        }
        // Adds the chosen left fragment as the container's first content; later tab switches only
        // hide and show it.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, useWpStyle ? preWpFragment : hotFragment);
        ft.show(useWpStyle ? preWpFragment : hotFragment);
        ft.commit();
    }

    @Override
    public void showAdvertise(AdvertiseGetResponse advertiseGetResponse) {

    }

    @Override
    public void showNews(NewsResponse newsResponse) {

    }
}
