/*
 * Loads one page of members for an auction id and act type, then shows the page through
 * MembersView. A success goes through MembersCallback to onMembers. A failure goes through
 * MembersErrorCallback to onLoadError, which shows the error's message.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.view.MemberView.MembersView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MembersResponse;
import com.evlador.library.callback.ApiException;

public class MembersPresenter extends BasePresenter<MembersView> {

    public MembersPresenter(MembersView view) {
        super(view);
    }

    public void loadMembers(long auctionId, int actType, int pageIndex) {
        // doOnError runs MembersErrorCallback and then lets the error continue to the subscriber
        // from createSubscriber, so both see a failure.
        addSubscription(ApiManager.getInstance().getMembers(auctionId, actType, pageIndex)
                        .doOnError(MembersErrorCallback.create(this))
                        .subscribe(createSubscriber(MembersCallback.create(this)))
        );
    }

    void onLoadError(final Throwable e) {
        // The error is read as an ApiException so that its message field can be shown.
        view.showMessage(((ApiException) e).message);
    }

    void onMembers(MembersResponse computeDepositResponse) {
        view.showMembers(computeDepositResponse);
    }
}
