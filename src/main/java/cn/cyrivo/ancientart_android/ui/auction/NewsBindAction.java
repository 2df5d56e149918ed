/*
 * Adapts NewsActivity.onHomeClick to RxJava's Action1: create captures the activity, and each
 * emitted value is passed to onHomeClick unchanged and unchecked.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class NewsBindAction implements Action1 {
    private final NewsActivity activity;

    public static Action1 create(NewsActivity newsActivity) {
        return new NewsBindAction(newsActivity);
    }

    private static Action1 newInstance(NewsActivity newsActivity) {
        return new NewsBindAction(newsActivity);
    }

    private NewsBindAction(NewsActivity newsActivity) {
        this.activity = newsActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.onHomeClick(obj);
    }
}
