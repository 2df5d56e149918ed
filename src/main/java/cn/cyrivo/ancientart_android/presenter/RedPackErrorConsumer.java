/*
 * Action1 attached with doOnError in UserPresenter.loadAuctionCheck; it casts each error to
 * Throwable and passes it to handleRedPackError.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class RedPackErrorConsumer implements Action1 {
    private final UserPresenter presenter;

    private RedPackErrorConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UserPresenter presenter) {
        return new RedPackErrorConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.handleRedPackError((Throwable) object);
    }

}
