/*
 * Carries the success value of UserPresenter.loadMemberBalance to onBalanceLoaded, which ignores
 * the MemberBalanceResponse and only tells the view to finish.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;

final class MemberBalanceConsumer implements SuccessCallback {
    private final UserPresenter presenter;

    private MemberBalanceConsumer(UserPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserPresenter presenter) {
        return new MemberBalanceConsumer(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onBalanceLoaded((MemberBalanceResponse) object);
    }

}
