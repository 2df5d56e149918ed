/*
 * Action that takes a Long emitted by a stream and passes it to
 * MobileRegisterPresenter.storeSmsIdString; any non-Long value fails the cast.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class ItemIdAction implements Action1 {

    private final MobileRegisterPresenter presenter;

    private ItemIdAction(MobileRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final MobileRegisterPresenter presenter) {
        return new ItemIdAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.storeSmsIdString((Long) o);
    }

}
