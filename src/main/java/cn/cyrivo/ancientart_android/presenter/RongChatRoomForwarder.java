/*
 * Stateless success callback that casts each result to RongChatRoomResponse and passes it to the
 * static AuctionPresenter.onChatRoomCreated, so no presenter instance is needed.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RongChatRoomResponse;

final class RongChatRoomForwarder implements SuccessCallback {
    /**
     * One shared instance suffices because the class keeps no state.
     */
    private static final RongChatRoomForwarder instance = new RongChatRoomForwarder();

    private RongChatRoomForwarder() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void onSuccess(Object obj) {
        AuctionPresenter.onChatRoomCreated((RongChatRoomResponse) obj);
    }
}
