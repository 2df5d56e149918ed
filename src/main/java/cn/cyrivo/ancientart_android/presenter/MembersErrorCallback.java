/*
 * Action1 that passes a members-load error to MembersPresenter.onLoadError. It is built only
 * through create.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class MembersErrorCallback implements Action1 {

    private final MembersPresenter presenter;

    private MembersErrorCallback(final MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final MembersPresenter presenter) {
        return new MembersErrorCallback(presenter);
    }

    @Override
    public void call(final Object e) {
        // The value is cast to Throwable before being handed on.
        presenter.onLoadError((Throwable) e);
    }
}
