package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured NewsListActivity and each emitted value to refreshData. The
 * value reaches it unchanged and unchecked.
 */
final class NewsListAccessAction implements Action1 {
    private final NewsListActivity activity;

    public static Action1 create(NewsListActivity newsListActivity) {
        return new NewsListAccessAction(newsListActivity);
    }

    private static Action1 newInstance(NewsListActivity newsListActivity) {
        return new NewsListAccessAction(newsListActivity);
    }

    private NewsListAccessAction(NewsListActivity newsListActivity) {
        this.activity = newsListActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.refreshData(obj);
    }
}
