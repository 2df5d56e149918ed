/*
 * An RxJava Action1 that ignores the emitted value and asks the activity's presenter to submit the
 * bind, passing the activity and the card number.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardErrorSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardErrorSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardErrorSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardErrorSink(activity);
    }

    @Override
    public void call(Object value) {
        // The card-number field is read when the event fires, so whatever text it holds at that
        // moment is what gets submitted.
        activity.presenter.submitBind(activity, activity.etCardNum.getText().toString());
    }
}
