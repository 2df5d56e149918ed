/*
 * Loads the detail of one frozen amount and shows it. loadFreezeDetail requests it from ApiManager
 * by id, FreezeAmountDetailCallback receives the response, and onFreezeDetailLoaded passes it to
 * the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.FreezeAmountDetailResponse;
import cn.cyrivo.ancientart_android.view.MemberView.FreezeDetailView;

public class FreezeAmountDetailPresenter extends BasePresenter<FreezeDetailView> {
    public FreezeAmountDetailPresenter(FreezeDetailView freezeDetailView) {
        super(freezeDetailView);
    }

    public void loadFreezeDetail(long freezeId) {
        // Uses createSilentSubscriber, where the other presenters here use createSubscriber, and
        // registers the result through addSubscription.
        addSubscription(ApiManager.getInstance().getFreezeAmountDetail(freezeId).subscribe(createSilentSubscriber(FreezeAmountDetailCallback.create(this))));
    }

    void onFreezeDetailLoaded(FreezeAmountDetailResponse freezeAmountDetailResponse) {
        view.showFreezeDetail(freezeAmountDetailResponse);
    }
}
