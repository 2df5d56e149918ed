/*
 * Loads the main page's content lists, news for the current day, adverts, and a keyword lookup
 * whose outcome is only reported to AppHelper. Every loader follows the same path: an
 * ApiRequestManager call, a BasePresenter subscriber wrapping a SuccessCallback, and
 * addSubscription for the returned subscription. Four loaders, using three different request
 * methods, all deliver to view.showMainPage, so the view cannot tell from the callback which
 * loader produced a response. The only state used is the view held by BasePresenter.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.LoginResumeResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.HomeView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主界面控制器
 *
 */
public class MainPagePresenter extends BasePresenter<HomeView.BaseView>{

    public MainPagePresenter(HomeView.BaseView view){
        super(view);
    }

    public void loadMainChannel(int num, int size,String keywords, String sort,String type){
        // When keywords is null the last argument is forced to "1", whatever type holds; otherwise
        // type is sent. For example, keywords=null with type="3" sends "1", while keywords="x"
        // with type="3" sends "3".
        addSubscription(ApiRequestManager.getInstance().getHomePagePreData(num, size,keywords, sort,(keywords==null?"1":type))
                .subscribe(createSubscriber(new SuccessCallback<HomePagePreDateResponse>() {
                    @Override
                    public void onSuccess(HomePagePreDateResponse response) {
                        onMainPageLoaded(response);
                    }
                })));
    }
    private void onMainPageLoaded(HomePagePreDateResponse response){
        view.showMainPage(response);
    }

    public void loadMainPage(int num, int size,String keywords, String sort){
        // Sends the same request as loadNewsFeed; this loader uses createSubscriber, while
        // loadNewsFeed uses the silent subscriber.
        addSubscription(ApiRequestManager.getInstance().getHomePagePreDataByType(num, size,keywords, sort)
                .subscribe(createSubscriber(new SuccessCallback<HomePagePreDateResponse>() {
                    @Override
                    public void onSuccess(HomePagePreDateResponse response) {
                        onMainPageRefreshed(response);
                    }
                })));
    }
    private void onMainPageRefreshed(HomePagePreDateResponse response){
        view.showMainPage(response);
    }

    public void loadChannel(int num,int size,String type,String sort){
        // The last argument is always the same fixed literal, so callers choose only paging, type
        // and sort.
        addSubscription(ApiRequestManager.getInstance().getHomePagePreDataExtra(num,size,type,sort,"佛教频道")
                .subscribe(createSubscriber(new SuccessCallback<HomePagePreDateResponse>() {
                    @Override
                    public void onSuccess(HomePagePreDateResponse response) {
                        onMainPageAppended(response);
                    }
                })));
    }
    private void onMainPageAppended(HomePagePreDateResponse response){
        view.showMainPage(response);
    }


    public void loadNewsByDate(int num, int size){
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The date is recomputed on every call, so a request made after local midnight sends the
        // new day.
        String date = format.format(new Date(System.currentTimeMillis()));
        addSubscription(ApiRequestManager.getInstance().getNews(num,size,date)
                .subscribe(createSubscriber(new SuccessCallback<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse response) {
                        onNewsLoaded(response);
                    }
                })));
    }
    private void onNewsLoaded(NewsResponse response){
        view.showNews(response);
    }

    public void loadNewsFeed(int num, int size,String keywords, String sort){
        addSubscription(ApiRequestManager.getInstance().getHomePagePreDataByType(num, size,keywords, sort)
                .subscribe(createSilentSubscriber(new SuccessCallback<HomePagePreDateResponse>() {
                    @Override
                    public void onSuccess(HomePagePreDateResponse response) {
                        onPreDateLoaded(response);
                    }
                })));
    }
    private void onPreDateLoaded(HomePagePreDateResponse response){
        view.showMainPage(response);
    }

    public void loadAdvertise(){
        addSubscription(ApiRequestManager.getInstance().getAdvertise()
                .subscribe(createSubscriber(new SuccessCallback<AdvertiseGetResponse>() {
                    @Override
                    public void onSuccess(AdvertiseGetResponse response) {
                        onAdvertiseLoaded(response);
                    }
                })));
    }

    private void onAdvertiseLoaded(AdvertiseGetResponse response){
        view.showAdvertise(response);
    }

    public void loadByKeyword(String keyword){
        // The response itself is discarded. The only effects are the AppHelper calls: 0 is passed
        // when the request fails, and 1 is passed for each response that arrives.
        addSubscription(ApiRequestManager.getInstance().getLoginResume(keyword)
        .doOnError(e->{
            AppHelper.getElapsedSince10Min(0);
        })
        .doOnNext(response->{
            AppHelper.getElapsedSince10Min(1);
        })
        .subscribe(createSilentSubscriber(new SuccessCallback<LoginResumeResponse>() {
            // Left empty because the doOnNext step above has already run for this response.
            @Override
            public void onSuccess(LoginResumeResponse response) {
                // doNothing
            }
        })));
    }

}
