/*
 * Raw RxJava Action1 that passes each received object on to
 * CommitOrderActivity.onServicePhoneClick, with no type check or cast in between.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderRefreshAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderRefreshAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onServicePhoneClick(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderRefreshAction(activity);
    }
}
