/*
 * Runs when a delay application succeeds. It casts the result to DelayApplyResponse and calls
 * onApplySuccess on the DelayApplyPresenter given to create, which ends the view through onFinish.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.DelayApplyResponse;

final class DelayApplyAction implements SuccessCallback {
    private final DelayApplyPresenter owner;

    private DelayApplyAction(DelayApplyPresenter delayApplyPresenter) {
        this.owner = delayApplyPresenter;
    }

    public static SuccessCallback create(DelayApplyPresenter delayApplyPresenter) {
        return new DelayApplyAction(delayApplyPresenter);
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.onApplySuccess((DelayApplyResponse) object);
    }
}
