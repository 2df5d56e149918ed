/*
 * Completes MemberInfoPresenter.saveMemberInfo: when the alter request succeeds, the emitted value
 * is cast to MemberInfoAlterResponse and passed to showSaveResult, which reports it to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberInfoAlterResponse;

final class MemberInfoAlterCallback implements SuccessCallback {

    private final MemberInfoPresenter presenter;

    private MemberInfoAlterCallback(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MemberInfoPresenter presenter) {
        return new MemberInfoAlterCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showSaveResult((MemberInfoAlterResponse) o);
    }

}
