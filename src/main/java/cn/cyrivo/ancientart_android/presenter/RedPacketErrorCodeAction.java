/*
 * Error hook for the non-recommended red packet request: it casts the value to Throwable and
 * passes it to RedPacketPresenter.handleRedPacketCode, which acts on the error code.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RedPacketErrorCodeAction implements Action1 {
    private final RedPacketPresenter presenter;

    private RedPacketErrorCodeAction(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final RedPacketPresenter presenter) {
        return new RedPacketErrorCodeAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleRedPacketCode((Throwable) o);
    }
}
