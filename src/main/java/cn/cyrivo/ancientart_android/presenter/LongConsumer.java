/*
 * Action1 that casts each emitted value to Long and passes it to
 * MobileRegisterPresenter.storeSmsId; a non-Long value fails the cast.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class LongConsumer implements Action1 {
    private final MobileRegisterPresenter presenter;

    private LongConsumer(MobileRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MobileRegisterPresenter presenter) {
        return new LongConsumer(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.storeSmsId((Long) object);
    }

}
