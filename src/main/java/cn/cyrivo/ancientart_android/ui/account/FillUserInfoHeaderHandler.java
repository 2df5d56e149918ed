/*
 * Turns a click on the header's right image button into a call to submit. The activity that
 * receives it is bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class FillUserInfoHeaderHandler implements HeaderLayout.RightImageButtonClickListener {
  private final FillUserInfoActivity activity;

  private FillUserInfoHeaderHandler(FillUserInfoActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(FillUserInfoActivity activity) {
    return new FillUserInfoHeaderHandler(activity);
  }

  private static HeaderLayout.RightImageButtonClickListener createDefault(FillUserInfoActivity activity) {
    return new FillUserInfoHeaderHandler(activity);
  }

  @Override
  public void onClick() {
    // onClick takes no arguments, so submit gets no click details, and each click triggers exactly
    // one submit call.
    activity.submit();
  }
}
