/*
 * Turns a click on a retry dialog into a call to FillUserInfoActivity.dismissRetryDialog, passing
 * the captured dialog and the clicked view. The constructor is private, so create is the only way
 * to build one.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class FillUserInfoDismissRetryDialogClickListener implements View.OnClickListener {
    private final NiftyBuilderDialog dialog;

    private FillUserInfoDismissRetryDialogClickListener(NiftyBuilderDialog niftyBuilderDialog) {
        this.dialog = niftyBuilderDialog;
    }

    public static View.OnClickListener create(NiftyBuilderDialog niftyBuilderDialog) {
        return new FillUserInfoDismissRetryDialogClickListener(niftyBuilderDialog);
    }

    @Override
    public void onClick(View view) {
        FillUserInfoActivity.dismissRetryDialog(this.dialog, view);
    }
}
