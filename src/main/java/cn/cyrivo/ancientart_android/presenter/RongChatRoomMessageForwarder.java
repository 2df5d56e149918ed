/*
 * Stateless success callback that casts each result to RongChatRoomMessageResponse and passes it
 * to the static AuctionPresenter.onChatMessageSent; because there is no presenter reference, one
 * shared instance serves every call.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RongChatRoomMessageResponse;

final class RongChatRoomMessageForwarder implements SuccessCallback {
    private static final RongChatRoomMessageForwarder instance = new RongChatRoomMessageForwarder();

    private RongChatRoomMessageForwarder() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void onSuccess(Object obj) {
        AuctionPresenter.onChatMessageSent((RongChatRoomMessageResponse) obj);
    }
}
