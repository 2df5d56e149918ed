/*
 * Receives the bank picked in the bank-card dialog and splits it between the activity's label and
 * its presenter.
 */
package cn.cyrivo.ancientart_android.ui.mine;

final class BankCardSelectListener implements cn.cyrivo.ancientart_android.dialog.BankCardDialog.OnBankSelectedListener {
    private final AddBankcardActivity activity;

    private BankCardSelectListener(AddBankcardActivity activity) {
        this.activity = activity;
    }

    public static cn.cyrivo.ancientart_android.dialog.BankCardDialog.OnBankSelectedListener create(AddBankcardActivity activity) {
        return new BankCardSelectListener(activity);
    }

    private static cn.cyrivo.ancientart_android.dialog.BankCardDialog.OnBankSelectedListener obtain(AddBankcardActivity activity) {
        return new BankCardSelectListener(activity);
    }

    @Override
    public void onBankSelected(String bankName, String bankId) {
        // Only the name is shown on screen; the bank id is kept in the presenter alone, so the
        // view cannot be used to read it back.
        activity.tvBank.setText(bankName); activity.presenter.setBankId(bankId);
    }
}
