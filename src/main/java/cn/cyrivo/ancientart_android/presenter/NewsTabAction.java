package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;

/**
 * Hands the response to NewsTabPresenter.onNewsTabAppended. The stream must emit a
 * NewsTabResponse, or the cast fails.
 */
final class NewsTabAction implements SuccessCallback {
    private final NewsTabPresenter presenter;

    private NewsTabAction(NewsTabPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final NewsTabPresenter presenter) {
        return new NewsTabAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.onNewsTabAppended((NewsTabResponse) o);
    }
}
