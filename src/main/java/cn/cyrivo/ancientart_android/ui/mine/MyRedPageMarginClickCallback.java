/*
 * Lets the header's right image button drive MyRedPageActivity: create wraps the activity, and
 * each onClick that HeaderLayout delivers calls onMarginClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class MyRedPageMarginClickCallback implements HeaderLayout.RightImageButtonClickListener {
  private final MyRedPageActivity activity;

  private MyRedPageMarginClickCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(MyRedPageActivity activity) {
    return new MyRedPageMarginClickCallback(activity);
  }

  private static HeaderLayout.RightImageButtonClickListener get(MyRedPageActivity activity) {
    return new MyRedPageMarginClickCallback(activity);
  }

  @Override
  public void onClick() {
    // The listener method takes no argument, so onMarginClick receives nothing from the click
    // itself.
    activity.onMarginClick();
  }
}
