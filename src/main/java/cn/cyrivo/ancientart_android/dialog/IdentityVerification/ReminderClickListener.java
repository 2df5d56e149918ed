/*
 * Passes clicks on the reminder's OK button to ReminderDialog.onOkClick for the one dialog it was
 * created with.
 */
package cn.cyrivo.ancientart_android.dialog.IdentityVerification;

import android.view.View;

final class ReminderClickListener implements View.OnClickListener{
    private final ReminderDialog dialog;
    private ReminderClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }
    public static View.OnClickListener create(ReminderDialog dialog) {
        return new ReminderClickListener(dialog);
    }
    @Override
    public void onClick(View view) {
        dialog.onOkClick(view);
    }
}
