/*
 * Raw RxJava Action1 whose call forwards the incoming object unchanged to
 * CommitOrderActivity.onPayClick. Obtain instances through create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderStatusAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderStatusAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.onPayClick(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderStatusAction(activity);
    }
}
