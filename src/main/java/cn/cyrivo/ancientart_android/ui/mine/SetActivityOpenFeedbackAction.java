/*
 * Adapts SetActivity to an RxJava Action1 that gives every emitted value to the activity's
 * openFeedback method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityOpenFeedbackAction implements Action1 {
    private final SetActivity activity;

    private SetActivityOpenFeedbackAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    public static Action1 of(SetActivity target) {
        return new SetActivityOpenFeedbackAction(target);
    }

    private static Action1 newInstance(SetActivity target) {
        return new SetActivityOpenFeedbackAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value passes through with no cast, so openFeedback receives it as a plain Object.
        this.activity.openFeedback(obj);
    }
}
