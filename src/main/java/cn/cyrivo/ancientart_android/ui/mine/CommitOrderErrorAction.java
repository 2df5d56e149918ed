/*
 * Implements the raw RxJava Action1 interface so that each received object goes, untyped, to
 * CommitOrderActivity.toggleRedPacket.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class CommitOrderErrorAction implements Action1 {
    private final CommitOrderActivity activity;

    private CommitOrderErrorAction(CommitOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Because Action1 is raw, the item arrives as Object and is forwarded uncast, null included.
     */
    @Override
    public void call(Object object) {
        this.activity.toggleRedPacket(object);
    }

    public static Action1 create(CommitOrderActivity activity) {
        return new CommitOrderErrorAction(activity);
    }
}
