/*
 * Fetches history pages of a fixed size and hands each response unchanged to the view's
 * onHistoryLoaded. loadHistory starts the request through ApiRequestManager and registers the
 * subscription with BasePresenter. The success callback then forwards the response through a
 * private handler.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;
import cn.cyrivo.ancientart_android.view.HomeView;

public class HistoryPresenter extends BasePresenter<HomeView.HistoryView> {

    /**
     * Every request asks for 10 items; only num changes between calls.
     */
    private final int pageSize = 10;

    public HistoryPresenter(HomeView.HistoryView view){
        super(view);
    }

    public void loadHistory(int num){
        // Subscribes with createSilentSubscriber rather than createSubscriber; only the success
        // path is handled here.
        addSubscription(ApiRequestManager.getInstance().getHistoryScreen(num, pageSize)
        .subscribe(createSilentSubscriber(new SuccessCallback<HistoryScreenResponse>() {
            @Override
            public void onSuccess(HistoryScreenResponse response) {
                onHistoryLoaded(response);
            }
        })));


    }

    private void onHistoryLoaded(HistoryScreenResponse response){
        view.onHistoryLoaded(response);
    }
}
