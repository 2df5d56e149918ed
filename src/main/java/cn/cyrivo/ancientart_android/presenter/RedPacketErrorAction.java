/*
 * Error hook for the status 4 red packet request: it casts the value to Throwable and calls
 * RedPacketPresenter.onRedPacketError, which reacts the same way to every error.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RedPacketErrorAction implements Action1 {
    private final RedPacketPresenter presenter;

    private RedPacketErrorAction(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final RedPacketPresenter presenter) {
        return new RedPacketErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onRedPacketError((Throwable) o);
    }
}
