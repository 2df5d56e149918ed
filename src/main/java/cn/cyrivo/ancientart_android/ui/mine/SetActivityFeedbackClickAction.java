/*
 * Turns SetActivity into an RxJava Action1 that passes every emitted value to the activity's
 * onFeedbackClick method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityFeedbackClickAction implements Action1 {
    private final SetActivity activity;

    private SetActivityFeedbackClickAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    public static Action1 of(SetActivity target) {
        return new SetActivityFeedbackClickAction(target);
    }

    /**
     * This builds the same wrapper as of(). Being private, it can only be called from inside this
     * class.
     */
    private static Action1 newInstance(SetActivity target) {
        return new SetActivityFeedbackClickAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.onFeedbackClick(obj);
    }
}
