/*
 * Adapts NewsTabActivity.onLeftClick to RxJava's Action1: create captures the activity, and each
 * emitted value is passed to onLeftClick unchanged, with no type or null check.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

final class NewsTabBindAction implements Action1 {
    private final NewsTabActivity activity;

    public static Action1 create(NewsTabActivity newsTabActivity) {
        return new NewsTabBindAction(newsTabActivity);
    }

    private static Action1 newInstance(NewsTabActivity newsTabActivity) {
        return new NewsTabBindAction(newsTabActivity);
    }

    private NewsTabBindAction(NewsTabActivity newsTabActivity) {
        this.activity = newsTabActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.onLeftClick(obj);
    }
}
