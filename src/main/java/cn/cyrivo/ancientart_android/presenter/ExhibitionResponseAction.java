/*
 * Success callback for loadExhibition: it casts the emitted value to ExhibitionVoResponse and
 * hands it to ExhibitionPresenter.showExhibition, so a value of any other type makes the cast
 * throw.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.ExhibitionVoResponse;

final class ExhibitionResponseAction implements SuccessCallback {
    private final ExhibitionPresenter presenter;

    private ExhibitionResponseAction(ExhibitionPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final ExhibitionPresenter presenter) {
        return new ExhibitionResponseAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showExhibition((ExhibitionVoResponse) o);
    }
}
