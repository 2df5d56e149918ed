/*
 * An RxJava Action1 that ignores the emitted value and copies the activity's etBankAddr text into
 * the presenter as the branch name.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankcardNameSink implements rx.functions.Action1 {
    private final AddBankcardActivity activity;

    private BankcardNameSink(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AddBankcardActivity activity) {
        return new BankcardNameSink(activity);
    }

    private static rx.functions.Action1 obtain(AddBankcardActivity activity) {
        return new BankcardNameSink(activity);
    }

    @Override
    public void call(Object value) {
        // The text is read fresh on each emission, so each edit overwrites the branch name held
        // earlier.
        activity.presenter.setBranchName(activity.etBankAddr.getText().toString());
    }
}
