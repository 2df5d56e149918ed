/*
 * Drives a member grade screen in two independent ways. loadMemberGrade fetches grade info for a
 * member id from ApiManager and routes it through MemberGradeCallback to the view. setLevelBadge
 * maps a numeric level to one of six badge drawables locally, with no request.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.model.MemberGradeInfoResponse;
import cn.cyrivo.ancientart_android.view.MemberView.GradeView;

public class MemberGradePresenter extends BasePresenter<GradeView> {
    public MemberGradePresenter(GradeView gradeView) {
        super(gradeView);
    }

    public void loadMemberGrade(String memberId) {
        addSubscription(ApiManager.getInstance().getMemberGradeInfo(memberId).subscribe(createSubscriber(MemberGradeCallback.create(this))));
    }

    void onMemberGradeLoaded(MemberGradeInfoResponse memberGradeInfoResponse) {
        view.showGradeInfo(memberGradeInfoResponse);
    }

    /**
     * Buckets are ten wide and checked from low to high: 0–9, 10–19, 20–29, 30–39, 40–49, and 50
     * or more. For example, 25 fails the first two tests and selects shape_level_21_30. A negative
     * value matches no branch, so the view is not updated.
     */
    public void setLevelBadge(int i) {
        if (i >= 0 && i < 10) {
            view.showGradeLevel(R.drawable.shape_level_0_10);
        } else if (i >= 10 && i < 20) {
            view.showGradeLevel(R.drawable.shape_level_11_20);
        } else if (i >= 20 && i < 30) {
            view.showGradeLevel(R.drawable.shape_level_21_30);
        } else if (i >= 30 && i < 40) {
            view.showGradeLevel(R.drawable.shape_level_31_40);
        } else if (i >= 40 && i < 50) {
            view.showGradeLevel(R.drawable.shape_level_41_50);
        } else if (i >= 50) {
            view.showGradeLevel(R.drawable.shape_level_51);
        }
    }
}
