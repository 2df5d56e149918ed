/*
 * Click listener that pairs a SetActivity with a NiftyBuilderDialog; on each click it calls the
 * activity's onLogoutConfirmed with that dialog and the clicked View, so the handler acts on the
 * dialog this listener was built for.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class SetDialogConfirmListener implements View.OnClickListener {
  private final SetActivity activity;
  private final NiftyBuilderDialog dialog;

  private SetDialogConfirmListener(SetActivity activity, NiftyBuilderDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(SetActivity activity, NiftyBuilderDialog dialog) {
    return new SetDialogConfirmListener(activity, dialog);
  }

  @Override
  public void onClick(View v) {
    activity.onLogoutConfirmed(dialog, v);
  }
}
