package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;

/**
 * Hands the response to NewsTabPresenter.onNewsTabLoaded. The stream must emit a
 * NewsTabResponse, or the cast fails.
 */
final class NewsTabLoadAction implements SuccessCallback {
    private final NewsTabPresenter presenter;

    private NewsTabLoadAction(NewsTabPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final NewsTabPresenter presenter) {
        return new NewsTabLoadAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.onNewsTabLoaded((NewsTabResponse) o);
    }
}
