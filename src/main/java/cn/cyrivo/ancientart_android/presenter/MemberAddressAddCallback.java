/*
 * Passes a successful add-address result to MemberAddressPresenter.onAddMemberAddress, casting it
 * to MemberAddressAddResponse. The private constructor leaves create as the only way to build one,
 * and the presenter reference never changes.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressAddResponse;

final class MemberAddressAddCallback implements SuccessCallback {

    private final MemberAddressPresenter presenter;

    private MemberAddressAddCallback(final MemberAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MemberAddressPresenter presenter) {
        return new MemberAddressAddCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onAddMemberAddress((MemberAddressAddResponse) result);
    }
}
