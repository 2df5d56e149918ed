package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured NewsTabActivity and each emitted value to onRightClick, without
 * checking either.
 */
final class NewsTabAccessAction implements Action1 {
    private final NewsTabActivity activity;

    public static Action1 create(NewsTabActivity newsTabActivity) {
        return new NewsTabAccessAction(newsTabActivity);
    }

    private static Action1 newInstance(NewsTabActivity newsTabActivity) {
        return new NewsTabAccessAction(newsTabActivity);
    }

    private NewsTabAccessAction(NewsTabActivity newsTabActivity) {
        this.activity = newsTabActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.onRightClick(obj);
    }
}
