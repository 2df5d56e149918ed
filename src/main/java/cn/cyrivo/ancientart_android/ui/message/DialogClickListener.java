/*
 * Click listener that keeps one NiftyBuilderDialog and, on each click, passes it and the clicked
 * view to MsgFragment.dismissDialog.
 */
package cn.cyrivo.ancientart_android.ui.message;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class DialogClickListener implements android.view.View.OnClickListener {

  private final NiftyBuilderDialog dialog;

  private DialogClickListener(NiftyBuilderDialog dialog){ this.dialog = dialog; }

  @Override public void onClick(View view) {
    MsgFragment.dismissDialog(dialog, view);
  }

  /**
   * The factory returns the listener typed only as View.OnClickListener.
   */
  public static android.view.View.OnClickListener newInstance(NiftyBuilderDialog dialog) {

    return new DialogClickListener(dialog);
  }
}
