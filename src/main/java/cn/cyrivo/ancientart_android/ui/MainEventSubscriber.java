package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Routes each event, uncast, to the held activity's onMineClicked; each create call yields
 * a separate instance.
 */
final /* synthetic */ class MainEventSubscriber implements Action1 {
    private final MainActivity activity;

    private MainEventSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainEventSubscriber(activity);
    }

    private static Action1 newInstance(MainActivity activity) {
        return new MainEventSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.onMineClicked(event);
    }
}
