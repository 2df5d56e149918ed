/*
 * Carries the success value of UserPresenter.deleteMessage to showDeleted, which forwards the
 * DeleteResponse to the view without changing it.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.DeleteResponse;

final class DeleteConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private DeleteConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new DeleteConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showDeleted((DeleteResponse) object);
    }

}
