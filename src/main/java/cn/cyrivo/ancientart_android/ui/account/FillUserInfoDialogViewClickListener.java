/*
 * Holds only a NiftyBuilderDialog, and on click passes it with the clicked view to the static
 * FillUserInfoActivity.dismissQuitDialog, so no activity instance is captured.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class FillUserInfoDialogViewClickListener implements View.OnClickListener {
  private final NiftyBuilderDialog dialog;

  private FillUserInfoDialogViewClickListener(final NiftyBuilderDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(final NiftyBuilderDialog dialog) {
    return new FillUserInfoDialogViewClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    FillUserInfoActivity.dismissQuitDialog(dialog, view);
  }
}
