/*
 * Lets a button click call the static OrderDetailActivity.dismissDialog with the
 * NiftyBuilderDialog captured by create and the clicked view.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class OrderDetailDismissDialogCallback implements View.OnClickListener {
  /**
   * No activity instance is held, since the method it calls is static and needs none.
   */
  private final NiftyBuilderDialog dialog;

  private OrderDetailDismissDialogCallback(NiftyBuilderDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(NiftyBuilderDialog dialog) {
    return new OrderDetailDismissDialogCallback(dialog);
  }

  private static View.OnClickListener get(NiftyBuilderDialog dialog) {
    return new OrderDetailDismissDialogCallback(dialog);
  }

  @Override
  public void onClick(View view) {
    OrderDetailActivity.dismissDialog(dialog, view);
  }
}
