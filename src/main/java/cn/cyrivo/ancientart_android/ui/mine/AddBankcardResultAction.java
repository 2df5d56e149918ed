/*
 * Provides AddBankcardActivity as an RxJava Action1 that clears the activity's card-number field
 * on every emission.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardResultAction implements Action1 {
    private final AddBankcardActivity activity;

    private AddBankcardResultAction(AddBankcardActivity addBankcardActivity) {
        this.activity = addBankcardActivity;
    }

    public static Action1 of(AddBankcardActivity target) {
        return new AddBankcardResultAction(target);
    }

    private static Action1 newInstance(AddBankcardActivity target) {
        return new AddBankcardResultAction(target);
    }

    @Override
    public void call(Object obj) {
        // This line reads etCardNum directly and changes a view, so the subscription has to
        // deliver on the Android main thread.
        this.activity.etCardNum.setText("");
    }
}
