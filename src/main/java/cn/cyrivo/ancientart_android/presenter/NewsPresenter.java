/*
 * Requests the news list for the current date and delivers it to one of three view callbacks. Each
 * loader formats the current time as yyyy-MM-dd, calls ApiRequestManager.getNews with the caller's
 * num and size, and registers the subscription with BasePresenter. A private handler then forwards
 * the response unchanged. No paging state is kept here; num and size come from the caller on each
 * call.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.view.HomeView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新闻界面
 *
 */
public class NewsPresenter extends BasePresenter<HomeView.NewsView> {

    public NewsPresenter(HomeView.NewsView view){
        super(view);
    }

    /**
     * These three loaders send identical requests for today's date. They differ only in which view
     * method gets the result: onNewsLoaded, onRefreshSuccess or onLoadMoreSuccess.
     */
    public void loadTodayNews(int num, int size){
        // The formatter is local to the call because SimpleDateFormat is not thread-safe. It uses
        // the device's default time zone, so the date is the local calendar day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The date is recomputed on each call, so a page loaded after local midnight asks for a
        // different day than the pages loaded before it.
        String date = format.format(new Date(System.currentTimeMillis()));
        addSubscription(ApiRequestManager.getInstance().getNews(num, size, date)
                .subscribe(createSubscriber(new SuccessCallback<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse response) {
                        onNewsAppended(response);
                    }
                })));
    }
    private void onNewsAppended(NewsResponse response){
        view.onNewsLoaded(response);
    }

    public void loadNewsList(int num,int size){
        // This repeats the date steps of loadTodayNews. Changing the format here without changing
        // the other two loaders would make them request different days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        addSubscription(ApiRequestManager.getInstance().getNews(num, size, date)
                .subscribe(createSubscriber(new SuccessCallback<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse response) {
                        onNewsRefreshed(response);
                    }
                })));
    }
    private void onNewsRefreshed(NewsResponse response){
        view.onRefreshSuccess(response);
    }

    public void loadNewsPage(int num,int size){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        addSubscription(ApiRequestManager.getInstance().getNews(num, size, date)
                .subscribe(createSubscriber(new SuccessCallback<NewsResponse>() {
                    @Override
                    public void onSuccess(NewsResponse response) {
                        onNewsLoadedPage(response);
                    }
                })));
    }
    private void onNewsLoadedPage(NewsResponse response){
        view.onLoadMoreSuccess(response);
    }

}
