/*
 * Adapts RedPackageDialogActivity.trackSeeList to RxJava's Action1: create captures the activity,
 * and each emitted value is passed to trackSeeList unchanged, with no type or null check.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class RedPackageDialogTrackSeeListAction implements Action1 {
    private final RedPackageDialogActivity activity;

    public static Action1 create(RedPackageDialogActivity redPackageDialogActivity) {
        return new RedPackageDialogTrackSeeListAction(redPackageDialogActivity);
    }

    private static Action1 newInstance(RedPackageDialogActivity redPackageDialogActivity) {
        return new RedPackageDialogTrackSeeListAction(redPackageDialogActivity);
    }

    private RedPackageDialogTrackSeeListAction(RedPackageDialogActivity redPackageDialogActivity) {
        this.activity = redPackageDialogActivity;
    }

    @Override
    public void call(Object obj) {
        // Runs once for every value emitted to this action.
        this.activity.trackSeeList(obj);
    }
}
