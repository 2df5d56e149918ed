/*
 * Lets AddBankcardActivity serve as an RxJava Action1 that runs the activity's back-key handling
 * on each emission.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardBackClickAction implements Action1 {
    private final AddBankcardActivity activity;

    private AddBankcardBackClickAction(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    public static Action1 of(AddBankcardActivity target) {
        return new AddBankcardBackClickAction(target);
    }

    private static Action1 newInstance(AddBankcardActivity target) {
        return new AddBankcardBackClickAction(target);
    }

    @Override
    public void call(Object obj) {
        // The emitted value is ignored. Every emission calls onBackPressed, even when the same
        // value repeats.
        this.activity.onBackPressed();
    }
}
