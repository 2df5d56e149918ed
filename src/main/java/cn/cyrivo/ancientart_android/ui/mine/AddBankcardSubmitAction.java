/*
 * Wraps AddBankcardActivity as an RxJava Action1 that, on each emission, passes the activity to
 * KeyboardUtil.hideSoftInput.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardSubmitAction implements Action1 {
    private final AddBankcardActivity activity;

    private AddBankcardSubmitAction(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    public static Action1 of(AddBankcardActivity target) {
        return new AddBankcardSubmitAction(target);
    }

    private static Action1 newInstance(AddBankcardActivity target) {
        return new AddBankcardSubmitAction(target);
    }

    @Override
    public void call(Object obj) {
        // The value is discarded. Only the activity reaches KeyboardUtil, so every emission makes
        // the same call.
        com.evlador.library.util.KeyboardUtil.hideSoftInput(activity);
    }
}
