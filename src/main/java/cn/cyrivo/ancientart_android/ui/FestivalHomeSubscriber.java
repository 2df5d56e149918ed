package cn.cyrivo.ancientart_android.ui;


import rx.functions.Action1;

/**
 * Forwards each event, of any type, to the held activity's refreshFromEmpty; create
 * returns a fresh instance on each call.
 */
final /* synthetic */ class FestivalHomeSubscriber implements Action1 {
    private final FestivalHomePageActivity activity;

    private FestivalHomeSubscriber(FestivalHomePageActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FestivalHomePageActivity activity) {
        return new FestivalHomeSubscriber(activity);
    }

    private static Action1 newInstance(FestivalHomePageActivity activity) {
        return new FestivalHomeSubscriber(activity);
    }

    @Override
    public void call(Object event) {
        this.activity.refreshFromEmpty(event);
    }
}
