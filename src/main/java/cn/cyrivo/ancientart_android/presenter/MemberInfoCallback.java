/*
 * Completes MemberInfoPresenter.loadMemberInfo: the fetched value is cast to MemberInfoGetResponse
 * and handed to showMemberInfo, which passes it straight to the view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberInfoGetResponse;

final class MemberInfoCallback implements SuccessCallback {

    private final MemberInfoPresenter presenter;

    private MemberInfoCallback(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MemberInfoPresenter presenter) {
        return new MemberInfoCallback(presenter);
    }

    @Override
    public void onSuccess(Object o) {
        presenter.showMemberInfo((MemberInfoGetResponse) o);
    }

}
