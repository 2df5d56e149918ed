/*
 * Home tab fragment. Its one wired action is the search box: each tap logs an analytics event and
 * then opens SearchActivity. Its presenter is a MainPagePresenter, and the three view callbacks
 * leave their responses unused. UriListener lets a holder be handed a Uri through notifyListener,
 * which forwards it only while a listener is set; onDetach clears the listener.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.presenter.MainPagePresenter;

import com.evlador.library.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

public class HomeFragment extends BaseFuncFragment implements HomeView.BaseView {

    private UriListener listener;
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // doOnNext runs before subscribe for each click, so the event is logged before the search
        // screen starts.
        clicks(findView(R.id.fragment_ivbtn_search_container))
                .doOnNext(this::onHomeTracked)
                .subscribe(this::openSearch);
    }

    final void onHomeTracked(Object o) {
        MobclickAgent.onEvent(getActivity(), "MAIN_HOME");
    }

    void openSearch(Object o) {
        ActivityNavigator.start(getActivity(), SearchActivity.class);
    }


    public interface UriListener {
        void onUriSelected(Uri uri);
    }

    /**
     * Does nothing when no listener is set, so calling it after detach is harmless.
     */
    public void notifyListener(Uri uri) {
        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach stops notifyListener from reaching a holder the fragment
        // is no longer attached to.
        listener = null;
    }

    @Override
    public void showMainPage(HomePagePreDateResponse homePagePreDateResponse) {

    }

    @Override
    public void showAdvertise(AdvertiseGetResponse advertiseGetResponse) {

    }

    @Override
    public void showNews(NewsResponse newsResponse) {

    }

    public MainPagePresenter buildPresenter() {
        return new MainPagePresenter(this);
    }
}
