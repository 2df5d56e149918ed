/*
 * Makes WithdrawActivity a PayDialog.PasswordListener. When the dialog reports an entered
 * password, the string is passed to the activity's submitWithdraw.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.paydialog.PayDialog;

final class WithdrawPasswordListener implements PayDialog.PasswordListener {
    private final WithdrawActivity activity;

    private WithdrawPasswordListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static PayDialog.PasswordListener of(WithdrawActivity target) {
        return new WithdrawPasswordListener(target);
    }

    private static PayDialog.PasswordListener newInstance(WithdrawActivity target) {
        return new WithdrawPasswordListener(target);
    }

    @Override
    public void onPasswordEntered(String str) {
        // The string goes through exactly as PayDialog delivered it. Any check of its length or
        // content must happen in submitWithdraw.
        this.activity.submitWithdraw(str);
    }
}
