/*
 * An RxJava Action1 bound to an AddBankcardActivity that ignores the emitted value and hides the
 * soft keyboard for that activity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardMessageSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardMessageSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardMessageSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardMessageSink(activity);
    }

    @Override
    public void call(Object value) {
        // The activity is passed as the target, so the keyboard is hidden for whichever view in it
        // currently holds focus.
        com.evlador.library.util.KeyboardUtil.hideSoftInput(activity);
    }
}
