/*
 * Raw Action1 callback whose call hands the received object, as a plain Object, to
 * CommitOrderActivity.showDeliveryNotice.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderResultAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderResultAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        this.activity.showDeliveryNotice(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderResultAction(activity);
    }
}
