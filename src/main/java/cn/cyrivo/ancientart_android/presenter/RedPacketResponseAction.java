/*
 * Success callback for the non-recommended red packet request: it casts the value to
 * RedPacketResponse and hands it to RedPacketPresenter.showRedPacket, so a value of any other type
 * makes the cast throw.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;

final class RedPacketResponseAction implements SuccessCallback {
    private final RedPacketPresenter presenter;

    private RedPacketResponseAction(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final RedPacketPresenter presenter) {
        return new RedPacketResponseAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showRedPacket((RedPacketResponse) o);
    }
}
