/*
 * View click listener that holds a NiftyBuilderDialog and no activity; each click passes that
 * dialog and the clicked View to the static SetActivity.dismissDialog.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class SetDialogClickListener implements View.OnClickListener {
  private final NiftyBuilderDialog dialog;

  private SetDialogClickListener(NiftyBuilderDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(NiftyBuilderDialog dialog) {
    return new SetDialogClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    SetActivity.dismissDialog(dialog, v);
  }
}
