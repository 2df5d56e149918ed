/*
 * Sends each emitted value, uncast, to the held activity's selectConcern. Create makes a new
 * instance per call, and the final field keeps that activity reachable for as long as the action
 * is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class MainViewSubscriber implements Action1 {
    private final MainActivity activity;

    private MainViewSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainViewSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainViewSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.selectConcern(event);
    }
}
