/*
 * Exposes SetActivity as an RxJava Action1. Every emitted value is handed straight to the
 * activity's confirmExit method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityConfirmExitAction implements Action1 {
    private final SetActivity activity;

    private SetActivityConfirmExitAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    public static Action1 of(SetActivity target) {
        return new SetActivityConfirmExitAction(target);
    }

    private static Action1 newInstance(SetActivity target) {
        return new SetActivityConfirmExitAction(target);
    }

    @Override
    public void call(Object obj) {
        this.activity.confirmExit(obj);
    }
}
