/*
 * An RxJava Action1 that ignores the emitted value and copies the activity's etCardNum text into
 * the presenter as the card number.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardNumberSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardNumberSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardNumberSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardNumberSink(activity);
    }

    @Override
    public void call(Object value) {
        // The field is read on every emission, so the presenter tracks the latest text and does no
        // checking of its own here.
        activity.presenter.setCardNumber(activity.etCardNum.getText().toString());
    }
}
