/*
 * Raw Action1 callback whose call method passes the received object, unchanged and uncast, to
 * CommitOrderActivity.onApplyDelayClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderNextAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderNextAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onApplyDelayClick(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderNextAction(activity);
    }
}
