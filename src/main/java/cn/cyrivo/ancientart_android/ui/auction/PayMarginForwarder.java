/*
 * Turns a confirmed margin payment in PayMarginDialog into a refresh of the auction on the held
 * activity. Built through of, it keeps that activity reachable while the dialog holds it.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;

final class PayMarginForwarder implements PayMarginDialog.PayConfirmListener {
  private final SpecialPerformanceActivity activity;

  private PayMarginForwarder(SpecialPerformanceActivity activity) {
    this.activity = activity;
  }

  public static PayMarginDialog.PayConfirmListener of(SpecialPerformanceActivity activity) {
    return new PayMarginForwarder(activity);
  }

  private static PayMarginDialog.PayConfirmListener create(SpecialPerformanceActivity activity) {
    return new PayMarginForwarder(activity);
  }

  @Override
  public void onConfirm() {
    // onConfirm carries no data, so the refresh gets no values from the dialog.
    activity.refreshAuction();
  }
}
