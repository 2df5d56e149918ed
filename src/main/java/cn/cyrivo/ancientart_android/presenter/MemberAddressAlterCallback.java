/*
 * Passes a successful alter-address result to MemberAddressPresenter.onAlterMemberAddress, casting
 * it to MemberAddressAlterResponse. The private constructor leaves create as the only way to build
 * one, and the presenter reference is fixed.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressAlterResponse;

final class MemberAddressAlterCallback implements SuccessCallback {

    private final MemberAddressPresenter presenter;

    private MemberAddressAlterCallback(final MemberAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MemberAddressPresenter presenter) {
        return new MemberAddressAlterCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onAlterMemberAddress((MemberAddressAlterResponse) result);
    }
}
