/*
 * Sends each emitted value, uncast, to the held activity's selectMsg. Create builds a fresh
 * instance on every call, and the final field keeps that activity reachable as long as the action
 * is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class MainDataSubscriber implements Action1 {
    private final MainActivity activity;

    private MainDataSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainDataSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainDataSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.selectMsg(event);
    }
}
