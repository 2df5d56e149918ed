/*
 * An RxJava Action1 bound to an AddBankcardActivity that ignores the emitted value and records the
 * analytics event ABC_COMMIT_BANK through MobclickAgent.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardStatusSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardStatusSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardStatusSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardStatusSink(activity);
    }

    @Override
    public void call(Object value) {
        // The activity is passed as the analytics context, so the event is recorded against this
        // screen.
        com.umeng.analytics.MobclickAgent.onEvent(activity, "ABC_COMMIT_BANK");
    }
}
