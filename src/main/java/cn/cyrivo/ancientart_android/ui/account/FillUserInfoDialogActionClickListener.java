/*
 * Binds one FillUserInfoActivity and one NiftyBuilderDialog when built, so that each click calls
 * onRetryConfirmed with that dialog and the clicked view. The private constructor leaves create as
 * the only way to get an instance.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class FillUserInfoDialogActionClickListener implements View.OnClickListener {
  private final FillUserInfoActivity activity;

  private final NiftyBuilderDialog dialog;

  private FillUserInfoDialogActionClickListener(final FillUserInfoActivity activity,
      final NiftyBuilderDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(final FillUserInfoActivity activity,
      final NiftyBuilderDialog dialog) {
    return new FillUserInfoDialogActionClickListener(activity, dialog);
  }

  @Override
  public void onClick(View view) {
    activity.onRetryConfirmed(dialog, view);
  }
}
