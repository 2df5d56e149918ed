/*
 * Success callback for loadRedPacketList: it casts the emitted value to RedPacketListResponse and
 * passes it to RedPacketListPresenter.showRedPacketList, so the stream must emit that type or the
 * cast throws.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RedPacketListResponse;

final class RedPacketListResponseAction implements SuccessCallback {
    private final RedPacketListPresenter presenter;

    private RedPacketListResponseAction(RedPacketListPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final RedPacketListPresenter presenter) {
        return new RedPacketListResponseAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showRedPacketList((RedPacketListResponse) o);
    }
}
