/*
 * Loads one news tab's list for the current date and sends it to one of three view callbacks,
 * depending on the loader called. Each loader formats today's date, calls
 * ApiRequestManager.getNewsTab with the caller's page, size and type, and registers the
 * subscription with BasePresenter. Only loadNewsTab adds its own error step, which passes the
 * failure to the view's showError before the subscriber's error handling runs. The handlers have
 * package access, so other code in this package can call them directly.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;
import cn.cyrivo.ancientart_android.view.HomeView;
import com.evlador.library.callback.ApiException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 首页NewsTab Presenter
 *
 */
public class NewsTabPresenter extends BasePresenter<HomeView.NewsTabView>{

    public NewsTabPresenter(HomeView.NewsTabView view){
        super(view);
    }

    public void loadNewsTab(int page, int size, String type){
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // date uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        addSubscription(ApiRequestManager.getInstance().getNewsTab(page,size,date,type)
                .doOnError(e->{
                    onNewsTabError(e);
                })
                .subscribe(createSubscriber(new SuccessCallback<NewsTabResponse>() {
                    @Override
                    public void onSuccess(NewsTabResponse response) {
                        onNewsTabAppended(response);
                    }
                })));
    }
    void onNewsTabAppended(NewsTabResponse response){
        view.onNewsTabLoaded(response);
    }
    void onNewsTabError(Throwable throwable){
        // Requires the error to be an ApiException, because the cast throws ClassCastException for
        // any other Throwable.
        view.showError((ApiException)throwable);
    }

    /**
     * Same request as loadNewsTab, but the result replaces the list through onRefreshSuccess.
     */
    public void refreshNewsTab(int page,int size,String type){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        // There is no doOnError step here, so a failed refresh does not call showError; only
        // createSubscriber's handling applies.
        addSubscription(ApiRequestManager.getInstance().getNewsTab(page,size,date,type)
                .subscribe(createSubscriber(new SuccessCallback<NewsTabResponse>() {
                    @Override
                    public void onSuccess(NewsTabResponse response) {
                        onNewsTabRefreshed(response);
                    }
                })));
    }
    void onNewsTabRefreshed(NewsTabResponse response){
        view.onRefreshSuccess(response);
    }

    /**
     * Same request again; the result goes to onLoadMoreSuccess.
     */
    public void loadMoreNewsTab(int page,int size,String type){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        addSubscription(ApiRequestManager.getInstance().getNewsTab(page,size,date,type)
                .subscribe(createSubscriber(new SuccessCallback<NewsTabResponse>() {
                    @Override
                    public void onSuccess(NewsTabResponse response) {
                        onNewsTabLoaded(response);
                    }
                })));
    }
    void onNewsTabLoaded(NewsTabResponse response){
        view.onLoadMoreSuccess(response);
    }

}
