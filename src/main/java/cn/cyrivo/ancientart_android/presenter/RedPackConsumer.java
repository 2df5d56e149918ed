/*
 * Carries the success value of UserPresenter.clickRedPack to showRedPackOne, which forwards the
 * ClickRedPackOneResponse to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;

final class RedPackConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private RedPackConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new RedPackConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showRedPackOne((ClickRedPackOneResponse) object);
    }

}
