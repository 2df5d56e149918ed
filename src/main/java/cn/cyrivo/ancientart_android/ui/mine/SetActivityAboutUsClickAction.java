/*
 * Adapts SetActivity to an RxJava Action1 that forwards each emitted value to the activity's
 * onAboutUsClick method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class SetActivityAboutUsClickAction implements Action1 {
    private final SetActivity activity;

    private SetActivityAboutUsClickAction(SetActivity setActivity) {
        this.activity = setActivity;
    }

    /**
     * Each call makes a new, separate wrapper around the same activity, and the wrapper keeps that
     * activity strongly referenced.
     */
    public static Action1 of(SetActivity target) {
        return new SetActivityAboutUsClickAction(target);
    }

    private static Action1 newInstance(SetActivity target) {
        return new SetActivityAboutUsClickAction(target);
    }

    @Override
    public void call(Object obj) {
        // No filtering or conversion happens here. The raw emitted value, null included, reaches
        // onAboutUsClick.
        this.activity.onAboutUsClick(obj);
    }
}
