/*
 * Carries the success value of UserPresenter.loadMessageList to showMessageList, which passes the
 * RMMsgListResponse straight to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;

final class MessageListConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private MessageListConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new MessageListConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showMessageList((RMMsgListResponse) object);
    }

}
