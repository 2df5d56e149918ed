/*
 * Forwards clicks on the real-name form's confirm button to OmprotInforDialog.onConfirmClick for
 * the one dialog it was created with.
 */
package cn.cyrivo.ancientart_android.dialog.IdentityVerification;

import android.view.View;

final class OmprotInforClickListener implements View.OnClickListener{
    private final OmprotInforDialog dialog;
    private OmprotInforClickListener(OmprotInforDialog dialog) {
        this.dialog = dialog;
    }
    public static View.OnClickListener create(OmprotInforDialog dialog) {
        return new OmprotInforClickListener(dialog);
    }
    @Override
    public void onClick(View view) {
        dialog.onConfirmClick(view);
    }
}
