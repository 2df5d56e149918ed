/*
 * Passes a loaded card list to MemberCardListPresenter.onMemberCards, casting the untyped result
 * to MemberCardListResponse. The private constructor leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;

final class MemberCardListCallback implements SuccessCallback {

    private final MemberCardListPresenter presenter;

    private MemberCardListCallback(final MemberCardListPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MemberCardListPresenter presenter) {
        return new MemberCardListCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onMemberCards((MemberCardListResponse) result);
    }
}
