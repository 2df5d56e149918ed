/*
 * Delivers a successful code-verification reply to SmsCodePresenter.onVerifyPassed, casting it to
 * MemberAmountPassFindOneResponse. The private constructor leaves create as the only factory.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindOneResponse;

final class PassFindOneCallback implements SuccessCallback {

    private final SmsCodePresenter presenter;

    private PassFindOneCallback(final SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final SmsCodePresenter presenter) {
        return new PassFindOneCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onVerifyPassed((MemberAmountPassFindOneResponse) result);
    }
}
