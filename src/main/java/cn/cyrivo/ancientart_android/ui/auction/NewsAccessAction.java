package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured NewsActivity and each emitted value to onBackClick, without
 * checking them.
 */
final class NewsAccessAction implements Action1 {
    private final NewsActivity activity;

    public static Action1 create(NewsActivity newsActivity) {
        return new NewsAccessAction(newsActivity);
    }

    private static Action1 newInstance(NewsActivity newsActivity) {
        return new NewsAccessAction(newsActivity);
    }

    private NewsAccessAction(NewsActivity newsActivity) {
        this.activity = newsActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.onBackClick(obj);
    }
}
