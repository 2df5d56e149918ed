/*
 * An RxJava Action1 bound to an AddBankcardActivity that ignores the emitted value and records the
 * analytics event ABC_CHOOSE_PRO_CITY through MobclickAgent.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardCodeSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardCodeSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance bound to the given activity; nothing is cached.
     */
    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardCodeSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardCodeSink(activity);
    }

    @Override
    public void call(Object value) {
        com.umeng.analytics.MobclickAgent.onEvent(activity, "ABC_CHOOSE_PRO_CITY");
    }
}
