/*
 * Requests the member card list filtered by an order status and shows the response on
 * CardListView. The reply travels back through MemberCardListCallback to onMemberCards.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.view.MemberView.CardListView;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;

public class MemberCardListPresenter extends BasePresenter<CardListView> {

    public MemberCardListPresenter(CardListView view) {
        super(view);
    }

    public void loadMemberCards(final String orderStatus) {
        // orderStatus is passed to ApiManager as given, with no local checks.
        addSubscription(ApiManager.getInstance().getMemberCardList(orderStatus)
                .subscribe(createSubscriber(MemberCardListCallback.create(this))));
    }

    /**
     * Package-private so the callback in this package can deliver the response.
     */
    void onMemberCards(final MemberCardListResponse response) {
        view.showCardList(response);
    }
}
