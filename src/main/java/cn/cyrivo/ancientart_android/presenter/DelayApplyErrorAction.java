/*
 * Side step run when a delay application request fails. It casts the error to Throwable and passes
 * it to DelayApplyPresenter.onApplyError, which shows a failure message.
 */
package cn.cyrivo.ancientart_android.presenter;

import rx.functions.Action1;

final class DelayApplyErrorAction implements Action1 {
    private final DelayApplyPresenter owner;

    private DelayApplyErrorAction(DelayApplyPresenter delayApplyPresenter) {
        this.owner = delayApplyPresenter;
    }

    public static Action1 create(DelayApplyPresenter delayApplyPresenter) {
        return new DelayApplyErrorAction(delayApplyPresenter);
    }

    @Override
    public void call(Object object) {
        this.owner.onApplyError((Throwable) object);
    }
}
