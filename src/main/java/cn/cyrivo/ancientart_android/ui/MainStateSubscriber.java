/*
 * Forwards each emitted value, uncast, to the held activity's onMsgClicked. Each create call
 * returns a new instance bound to that activity, kept reachable through the final field while the
 * action is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class MainStateSubscriber implements Action1 {
    private final MainActivity activity;

    private MainStateSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainStateSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainStateSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.onMsgClicked(event);
    }
}
