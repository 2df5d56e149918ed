/*
 * Links a click on a button to OrderDetailActivity: create fixes one activity and dialog pair, and
 * each click passes that dialog plus the clicked view to finishOnDialogOk.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class OrderDetailFinishOnDialogOkCallback implements View.OnClickListener {
  private final OrderDetailActivity activity;

  /**
   * Handed to the activity with every click, so one activity method can serve whichever
   * NiftyBuilderDialog this listener was built for.
   */
  private final NiftyBuilderDialog dialog;

  private OrderDetailFinishOnDialogOkCallback(OrderDetailActivity activity, NiftyBuilderDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Each call builds a new listener, so several dialogs can each have their own without sharing
   * state.
   */
  public static View.OnClickListener create(OrderDetailActivity activity, NiftyBuilderDialog dialog) {
    return new OrderDetailFinishOnDialogOkCallback(activity, dialog);
  }

  private static View.OnClickListener get(OrderDetailActivity activity, NiftyBuilderDialog dialog) {
    return new OrderDetailFinishOnDialogOkCallback(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    activity.finishOnDialogOk(dialog, view);
  }
}
