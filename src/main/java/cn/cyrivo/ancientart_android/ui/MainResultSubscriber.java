package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Routes each event, uncast, to the held activity's onHomeClicked; create builds a new
 * instance bound to that activity.
 */
final /* synthetic */ class MainResultSubscriber implements Action1 {
    private final MainActivity activity;

    private MainResultSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainResultSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainResultSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.onHomeClicked(event);
    }
}
