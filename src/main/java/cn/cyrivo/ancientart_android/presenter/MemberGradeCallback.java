/*
 * Success handler for MemberGradePresenter.loadMemberGrade. It holds the presenter given to
 * create, casts each emitted value to MemberGradeInfoResponse and forwards it to
 * onMemberGradeLoaded, which shows it in the grade view.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.SuccessCallback;
import cn.cyrivo.ancientart_android.model.MemberGradeInfoResponse;

final class MemberGradeCallback implements SuccessCallback {
    private final MemberGradePresenter owner;

    private MemberGradeCallback(MemberGradePresenter memberGradePresenter) {
        this.owner = memberGradePresenter;
    }

    public static SuccessCallback create(MemberGradePresenter memberGradePresenter) {
        return new MemberGradeCallback(memberGradePresenter);
    }

    @Override
    public void onSuccess(Object object) {
        owner.onMemberGradeLoaded((MemberGradeInfoResponse) object);
    }
}
