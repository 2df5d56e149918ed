/*
 * Turns a click on the header's right image button into a call to admit. The protocol dialog
 * activity that receives it is bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class ProtocolDialogHeaderHandler implements HeaderLayout.RightImageButtonClickListener {
  private final ProtocolDialogActivity activity;

  private ProtocolDialogHeaderHandler(ProtocolDialogActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(ProtocolDialogActivity activity) {
    return new ProtocolDialogHeaderHandler(activity);
  }

  private static HeaderLayout.RightImageButtonClickListener createDefault(ProtocolDialogActivity activity) {
    return new ProtocolDialogHeaderHandler(activity);
  }

  @Override
  public void onClick() {
    // onClick carries no arguments, so admit is called with none, and each click triggers exactly
    // one admit call.
    activity.admit();
  }
}
