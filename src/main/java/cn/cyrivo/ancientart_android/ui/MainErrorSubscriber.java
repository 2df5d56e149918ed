/*
 * Routes each emitted value, uncast, to the held activity's selectHome. A new instance comes from
 * each create call, and the final field holds that activity reachable while a subscriber keeps
 * this action.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class MainErrorSubscriber implements Action1 {
    private final MainActivity activity;

    private MainErrorSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainErrorSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainErrorSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.selectHome(event);
    }
}
