/*
 * Drives three home-screen requests: the first page, the list of screen types, and further pages
 * with a chosen sort. Each loader calls ApiRequestManager, subscribes with a BasePresenter
 * subscriber built from a SuccessCallback, and registers the subscription through addSubscription.
 * The callback passes the response to a private method that calls exactly one view method. The
 * presenter keeps no fields of its own, so the loaders can be called in any order, and nothing
 * here orders their responses.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.ScreenTypeResponse;
import cn.cyrivo.ancientart_android.view.HomeView;

/**
 * 首屏Presenter
 *
 */
public class HomeScreenPresenter extends BasePresenter<HomeView.HomeScreenView>{

    public HomeScreenPresenter(HomeView.HomeScreenView view){
        super(view);
    }

    /**
     * Loads the first screen from the same endpoint MainPagePresenter uses, with the last two
     * arguments fixed to "0". Results go to onPreDataLoaded.
     */
    public void loadHomePage(int num, int size,String keywords){
        // keywords is passed as given; unlike MainPagePresenter.loadMainChannel, no null check
        // replaces the last argument.
        addSubscription(ApiRequestManager.getInstance().getHomePagePreData(num, size,keywords,"0","0")
                .subscribe(createSubscriber(new SuccessCallback<HomePagePreDateResponse>() {
                    @Override
                    public void onSuccess(HomePagePreDateResponse response) {
                        onHomePageRefreshed(response);
                    }
                })));
    }
    private void onHomePageRefreshed(HomePagePreDateResponse response){
        view.onPreDataLoaded(response);
    }

    public void loadScreenType(String keywords){
        // keywords is the only request argument, and it is forwarded unchanged.
        addSubscription(ApiRequestManager.getInstance().getScreenType(keywords)
        .subscribe(createSubscriber(new SuccessCallback<ScreenTypeResponse>() {
            @Override
            public void onSuccess(ScreenTypeResponse response) {
                onScreenType(response);
            }
        })));
    }
    private void onScreenType(ScreenTypeResponse response){
        view.onScreenTypesLoaded(response);
    }

    /**
     * Paged variant with a caller-chosen sort. Results go to onPreDataMore rather than
     * onPreDataLoaded, so the view decides how to merge them.
     */
    public  void loadPreDate(int num, int size, String keywords, String sort){
        // Uses getHomePagePreDataPage, a different request method from loadHomePage, and forwards
        // sort unchanged.
        addSubscription(ApiRequestManager.getInstance().getHomePagePreDataPage(num, size, keywords, sort)
                .subscribe(createSubscriber(new SuccessCallback<HomePagePreDateResponse>() {
                    @Override
                    public void onSuccess(HomePagePreDateResponse response) {
                        onHomePageLoaded(response);
                    }
                })));
    }
    private void onHomePageLoaded(HomePagePreDateResponse response){
        view.onPreDataMore(response);
    }


}
