package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

/**
 * Binds the activity and a single dialog instance. Each click hands that dialog plus the clicked
 * view to onConfirmReceiveBack, never a different dialog.
 */
final class OrderDetailActivityCallback3 implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private final NiftyBuilderDialog dialog;

  private OrderDetailActivityCallback3(OrderDetailActivity activity, NiftyBuilderDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(OrderDetailActivity activity, NiftyBuilderDialog dialog) {
    return new OrderDetailActivityCallback3(activity, dialog);
  }

  private static View.OnClickListener get(OrderDetailActivity activity, NiftyBuilderDialog dialog) {
    return new OrderDetailActivityCallback3(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    activity.finishOnDialogOk(dialog, view);
  }
}
