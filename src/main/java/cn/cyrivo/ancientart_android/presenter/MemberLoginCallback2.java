/*
 * Hands a successful login result to MobileRegisterPresenter.saveMemberLogin after casting it to
 * MemberLoginVo. Instances come only from create, because the constructor is private.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;

final class MemberLoginCallback2 implements SuccessCallback {

    private final MobileRegisterPresenter presenter;

    private MemberLoginCallback2(final MobileRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(final MobileRegisterPresenter presenter) {
        return new MemberLoginCallback2(presenter);
    }

    @Override
    public void onSuccess(final Object result) {
        // A non-null result of any other type fails here with ClassCastException.
        presenter.saveMemberLogin((MemberLoginVo) result);
    }
}
