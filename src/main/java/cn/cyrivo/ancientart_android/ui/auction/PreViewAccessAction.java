package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Rx action that sends the captured PreViewActivity and each emitted value to requestData. The
 * value reaches it unchanged and unchecked.
 */
final class PreViewAccessAction implements Action1 {
    private final PreViewActivity activity;

    public static Action1 create(PreViewActivity preViewActivity) {
        return new PreViewAccessAction(preViewActivity);
    }

    private static Action1 newInstance(PreViewActivity preViewActivity) {
        return new PreViewAccessAction(preViewActivity);
    }

    private PreViewAccessAction(PreViewActivity preViewActivity) {
        this.activity = preViewActivity;
    }

    @Override
    public void call(Object obj) {
        this.activity.requestData(obj);
    }
}
