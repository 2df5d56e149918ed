/*
 * Click listener that captures both the MyDataActivity and one specific NiftyBuilderDialog, so the
 * activity's onSaveDialogCancel learns which dialog's button was clicked along with the clicked
 * view.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class MyDataBankClickListener implements View.OnClickListener {
  private final MyDataActivity activity;

  private final NiftyBuilderDialog dialog;

  private MyDataBankClickListener(MyDataActivity activity, NiftyBuilderDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(MyDataActivity activity, NiftyBuilderDialog dialog) {
    return new MyDataBankClickListener(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    activity.onSaveDialogCancel(dialog, view);
  }
}
