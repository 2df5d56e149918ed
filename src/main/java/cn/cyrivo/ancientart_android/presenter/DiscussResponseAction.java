/*
 * Success callback for loadDiscuss: it casts the emitted value to DiscussResponse and passes it to
 * DiscussPresenter.showDiscuss, so a value of any other type makes the cast throw.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.DiscussResponse;

final class DiscussResponseAction implements SuccessCallback {
    private final DiscussPresenter presenter;

    private DiscussResponseAction(DiscussPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final DiscussPresenter presenter) {
        return new DiscussResponseAction(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showDiscuss((DiscussResponse) o);
    }
}
