/*
 * Carries the success value of UserPresenter.markMessageRead, together with the list position
 * given at creation, to showRead.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.ReadResponse;

final class ReadConsumer implements SuccessCallback {
    private final UserPresenter presenter;
    /**
     * Fixed when the callback is made and passed back as is, e.g. create(presenter, 3) later calls
     * showRead(3, response).
     */
    private final int position;

    private ReadConsumer(UserPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static SuccessCallback create(UserPresenter presenter, int position) {
        return new ReadConsumer(presenter, position);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showRead(position, (ReadResponse) object);
    }

}
