/*
 * Passes each emitted value, uncast, to the held activity's onConcernClicked. Every create call
 * returns a separate instance tied to one activity, which stays reachable through the final field
 * while the action is held.
 */
package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

final /* synthetic */ class MainProgressSubscriber implements Action1 {
    private final MainActivity activity;

    private MainProgressSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainProgressSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainProgressSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.onConcernClicked(event);
    }
}
