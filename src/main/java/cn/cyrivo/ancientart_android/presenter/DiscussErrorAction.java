/*
 * Forwards an error from a doOnError hook to DiscussPresenter.handleDiscussError after casting it
 * to Throwable; the static factory makes one instance per request.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class DiscussErrorAction implements Action1 {
    private final DiscussPresenter presenter;

    private DiscussErrorAction(DiscussPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final DiscussPresenter presenter) {
        return new DiscussErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleDiscussError((Throwable) o);
    }
}
