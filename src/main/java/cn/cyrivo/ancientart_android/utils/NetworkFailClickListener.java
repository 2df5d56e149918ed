/*
 * The button listener for the network-failure dialog. AppHelper.checkNetworkAvailable builds it
 * with that dialog and an activity. A click goes through finishActivityOnDismiss, which dismisses
 * the dialog and then finishes the activity.
 */
package cn.cyrivo.ancientart_android.utils;

import android.app.Activity;
import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.mydialog.NetworkFailDialog;

final class NetworkFailClickListener implements View.OnClickListener {

  private final NetworkFailDialog dialog;
  private final Activity activity;

  private NetworkFailClickListener(final NetworkFailDialog dialog,final Activity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  public static View.OnClickListener create(NetworkFailDialog dialog ,Activity activity) {
    return new NetworkFailClickListener(dialog,activity);
  }

  @Override
  public void onClick(View v) {
    AppHelper.finishActivityOnDismiss(dialog,activity,v);
  }

}
