/*
 * Forwards each emitted value, uncast, to the held activity's selectMine. Each create call yields
 * a new instance bound to one activity, which the final field keeps reachable while the action is
 * held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class MainCallbackSubscriber implements Action1 {
    private final MainActivity activity;

    private MainCallbackSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainCallbackSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainCallbackSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.selectMine(event);
    }
}
