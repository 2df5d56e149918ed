package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

/**
 * Forwards a stream error to NewsTabPresenter.onNewsTabError. Every value passed to call must
 * be a Throwable.
 */
final class NewsTabErrorAction implements Action1 {
    private final NewsTabPresenter presenter;

    private NewsTabErrorAction(NewsTabPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final NewsTabPresenter presenter) {
        return new NewsTabErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onNewsTabError((Throwable) o);
    }
}
