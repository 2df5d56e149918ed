package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;

/**
 * Hands the response to NewsTabPresenter.onNewsTabRefreshed. The stream must emit a
 * NewsTabResponse, or the cast fails.
 */
final class NewsTabRefreshAction implements SuccessCallback {
    private final NewsTabPresenter presenter;

    private NewsTabRefreshAction(NewsTabPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final NewsTabPresenter presenter) {
        return new NewsTabRefreshAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.onNewsTabRefreshed((NewsTabResponse) o);
    }
}
