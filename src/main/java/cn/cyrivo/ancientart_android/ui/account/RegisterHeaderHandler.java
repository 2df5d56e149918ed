/*
 * Turns a click on the header's right image button into a call to commitRegister. The register
 * activity that receives it is bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class RegisterHeaderHandler implements HeaderLayout.RightImageButtonClickListener {
  private final RegisterActivity activity;

  private RegisterHeaderHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(RegisterActivity activity) {
    return new RegisterHeaderHandler(activity);
  }

  private static HeaderLayout.RightImageButtonClickListener createDefault(RegisterActivity activity) {
    return new RegisterHeaderHandler(activity);
  }

  @Override
  public void onClick() {
    // No click details reach commitRegister, and each click triggers exactly one call.
    activity.commitRegister();
  }
}
