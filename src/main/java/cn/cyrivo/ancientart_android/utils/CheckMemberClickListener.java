/*
 * A click listener that calls AppHelper.openMemberCheckPage with the dialog and context it holds,
 * closing the dialog and opening the member check page. showNoPermissionDialog attaches it to the
 * cancel button.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.view.View;

import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

final class CheckMemberClickListener implements View.OnClickListener {

  private final NiftyBuilderDialog dialog;
  private final Context context;

  private CheckMemberClickListener(final NiftyBuilderDialog dialog,final Context context) {
    this.dialog = dialog;
    this.context = context;
  }

  public static View.OnClickListener create(NiftyBuilderDialog dialog ,Context context) {
    return new CheckMemberClickListener(dialog,context);
  }

  @Override
  public void onClick(View v) {
    AppHelper.openMemberCheckPage(dialog,context,v);
  }

}
