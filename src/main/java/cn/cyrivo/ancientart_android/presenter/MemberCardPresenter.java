/*
 * Lists a member's cards and unbinds one card, forwarding each API response to the card view. Both
 * requests are registered through addSubscription.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;
import cn.cyrivo.ancientart_android.model.MemberCardUnBindResponse;
import cn.cyrivo.ancientart_android.view.MemberView;

public class MemberCardPresenter extends BasePresenter<MemberView.CardUnbindView> {

    public MemberCardPresenter(MemberView.CardUnbindView cardUnbindView) {
        super(cardUnbindView);
    }

    /***
     * 获取我的卡券信息.
     */
    public void loadMemberCards(String memberId) {
        // Each call starts a new request, and its result is shown through showCardList when it
        // arrives.
        addSubscription(ApiManager.getInstance().getMemberCardList(memberId)
                .subscribe(createSubscriber(this::showMemberCards))
        );
    }

    private void showMemberCards(MemberCardListResponse response) {
        view.showCardList(response);
    }


    //解绑会员卡
    public void unbindMemberCard(String memberId, long cardId) {
        // The API takes the card id as text, so a cardId of 42 is sent as "42".
        addSubscription(ApiManager.getInstance().unbindMemberCard(memberId, String.valueOf(cardId))
                .subscribe(createSubscriber(this::showUnbindResult)));
    }

    private void showUnbindResult(MemberCardUnBindResponse response) {
        view.showCardUnbound(response);
    }

}
