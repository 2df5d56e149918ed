/*
 * A click listener that only dismisses the NiftyBuilderDialog it holds, through
 * AppHelper.dismissDialog. showNoPermissionDialog uses it as the confirm action.
 */
package cn.cyrivo.ancientart_android.utils;

import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class DismissClickListener implements View.OnClickListener {

  private final NiftyBuilderDialog dialog;

  private DismissClickListener(final NiftyBuilderDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(NiftyBuilderDialog dialog ) {
    return new DismissClickListener(dialog);
  }

  @Override
  public void onClick(View v) {
    AppHelper.dismissDialog(dialog,v);
  }

}
