/*
 * An RxJava Action1 that ignores the emitted value and copies the activity's etUser text into the
 * presenter as the holder name.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardHolderSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardHolderSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardHolderSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardHolderSink(activity);
    }

    @Override
    public void call(Object value) {
        // The field is read on every emission, so the presenter always gets the current text,
        // including an empty string.
        activity.presenter.setHolderName(activity.etUser.getText().toString());
    }
}
