/*
 * Success callback for loadPageCollection: it casts the emitted value to PageCollectionResponse
 * and calls PageCollectionPresenter.showPageCollection with it, so the stream must emit that type
 * or the cast throws.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.PageCollectionResponse;

final class PageCollectionResponseAction implements SuccessCallback {
    private final PageCollectionPresenter presenter;

    private PageCollectionResponseAction(PageCollectionPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final PageCollectionPresenter presenter) {
        return new PageCollectionResponseAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showPageCollection((PageCollectionResponse) o);
    }
}
