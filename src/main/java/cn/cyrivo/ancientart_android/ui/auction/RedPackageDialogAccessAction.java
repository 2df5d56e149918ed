package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured RedPackageDialogActivity and each emitted value to
 * disableAndRequest. It does no type or null check of its own.
 */
final class RedPackageDialogAccessAction implements Action1 {
    private final RedPackageDialogActivity activity;

    public static Action1 create(RedPackageDialogActivity redPackageDialogActivity) {
        return new RedPackageDialogAccessAction(redPackageDialogActivity);
    }

    private static Action1 newInstance(RedPackageDialogActivity redPackageDialogActivity) {
        return new RedPackageDialogAccessAction(redPackageDialogActivity);
    }

    private RedPackageDialogAccessAction(RedPackageDialogActivity redPackageDialogActivity) {
        this.activity = redPackageDialogActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.disableAndRequest(obj);
    }
}
