/*
 * Adapts PreViewActivity.trackHomeClick to RxJava's Action1: create captures the activity, and
 * each emitted value is passed to trackHomeClick unchanged, with no type or null check.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class PreViewBindAction implements Action1 {
    private final PreViewActivity activity;

    public static Action1 create(PreViewActivity preViewActivity) {
        return new PreViewBindAction(preViewActivity);
    }

    private static Action1 newInstance(PreViewActivity preViewActivity) {
        return new PreViewBindAction(preViewActivity);
    }

    private PreViewBindAction(PreViewActivity preViewActivity) {
        this.activity = preViewActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.trackHomeClick(obj);
    }
}
