/*
 * Lets SetActivity act as an RxJava Action1 by sending each emitted value on to its onExitClick
 * method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityExitClickAction implements Action1 {
    private final SetActivity activity;

    private SetActivityExitClickAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    public static Action1 of(SetActivity target) {
        return new SetActivityExitClickAction(target);
    }

    private static Action1 newInstance(SetActivity target) {
        return new SetActivityExitClickAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value passes through unchanged. How it is read, null included, is decided by
        // onExitClick.
        this.activity.onExitClick(obj);
    }
}
