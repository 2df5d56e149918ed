/*
 * Raw RxJava Action1 that forwards each received object, without casting, to
 * CommitOrderActivity.openDelayPayPage. Instances are built only through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderLoadAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderLoadAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.openDelayPayPage(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderLoadAction(activity);
    }
}
