package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;

/**
 * Passes a successful set-default result to MemberAddressPresenter.onSetDefaultMemberAddress,
 * casting it to MemberAddressSetDefaultResponse. The private constructor leaves create as the only
 * factory, and the presenter reference is fixed.
 */
final class MemberAddressSetDefaultCallback implements SuccessCallback {

    private final MemberAddressPresenter presenter;

    private MemberAddressSetDefaultCallback(final MemberAddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MemberAddressPresenter presenter) {
        return new MemberAddressSetDefaultCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onSetDefaultMemberAddress((MemberAddressSetDefaultResponse) result);
    }
}
