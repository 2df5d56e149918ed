/*
 * Pairs a MyDataActivity with one NiftyBuilderDialog and, on each click, calls onSaveDialogConfirm
 * with that dialog and the clicked view; MyDataBankClickListener has the same shape but calls
 * onSaveDialogCancel.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class MyDataClickListener implements View.OnClickListener {
  private final MyDataActivity activity;

  private final NiftyBuilderDialog dialog;

  private MyDataClickListener(MyDataActivity activity, NiftyBuilderDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(MyDataActivity activity, NiftyBuilderDialog dialog) {
    return new MyDataClickListener(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    activity.onSaveDialogConfirm(dialog, view);
  }
}
