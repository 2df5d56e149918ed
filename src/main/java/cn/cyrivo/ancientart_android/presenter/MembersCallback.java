/*
 * Delivers a loaded members page to MembersPresenter.onMembers, casting the untyped result to
 * MembersResponse. The private constructor leaves create as the only factory.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MembersResponse;

final class MembersCallback implements SuccessCallback {

    private final MembersPresenter presenter;

    private MembersCallback(final MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MembersPresenter presenter) {
        return new MembersCallback(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.onMembers((MembersResponse) result);
    }
}
