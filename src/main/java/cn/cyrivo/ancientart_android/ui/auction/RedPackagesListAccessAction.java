package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured RedPackagesListActivity and each emitted value to closeActivity.
 * The value reaches it unchanged and unchecked.
 */
final class RedPackagesListAccessAction implements Action1 {
    private final RedPackagesListActivity activity;

    public static Action1 create(RedPackagesListActivity redPackagesListActivity) {
        return new RedPackagesListAccessAction(redPackagesListActivity);
    }

    private static Action1 newInstance(RedPackagesListActivity redPackagesListActivity) {
        return new RedPackagesListAccessAction(redPackagesListActivity);
    }

    private RedPackagesListAccessAction(RedPackagesListActivity redPackagesListActivity) {
        this.activity = redPackagesListActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.closeActivity(obj);
    }
}
