/*
 * Wraps SetActivity as an RxJava Action1 that forwards each emitted value unchanged to the
 * activity's openAboutUs method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityOpenAboutUsAction implements Action1 {
    private final SetActivity activity;

    private SetActivityOpenAboutUsAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    public static Action1 of(SetActivity target) {
        return new SetActivityOpenAboutUsAction(target);
    }

    private static Action1 newInstance(SetActivity target) {
        return new SetActivityOpenAboutUsAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value reaches openAboutUs without a null check, so any null handling must happen
        // there.
        this.activity.openAboutUs(obj);
    }
}
