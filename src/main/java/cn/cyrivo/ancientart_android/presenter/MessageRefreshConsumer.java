/*
 * Carries the success value of UserPresenter.loadMessageRefresh to showRefreshedMessageList, which
 * ends in the same view.showMessageList call as a normal load.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;

final class MessageRefreshConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private MessageRefreshConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new MessageRefreshConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.showRefreshedMessageList((RMMsgListResponse) object);
    }

}
