/*
 * Raw Action1 callback that delegates each received object, uncast, to
 * CommitOrderActivity.onPayTipClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderUpdateAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderUpdateAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onPayTipClick(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderUpdateAction(activity);
    }
}
