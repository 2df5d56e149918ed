/*
 * Lets the header's left image button drive MyRedPageActivity: create wraps the activity, and each
 * onClick that HeaderLayout delivers calls onBackClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class MyRedPageBackClickCallback implements HeaderLayout.LeftImageButtonClickListener {
  private final MyRedPageActivity activity;

  private MyRedPageBackClickCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.LeftImageButtonClickListener create(MyRedPageActivity activity) {
    return new MyRedPageBackClickCallback(activity);
  }

  private static HeaderLayout.LeftImageButtonClickListener get(MyRedPageActivity activity) {
    return new MyRedPageBackClickCallback(activity);
  }

  @Override
  public void onClick() {
    // The listener method takes no argument, so onBackClick receives nothing from the click
    // itself.
    activity.onBackClick();
  }
}
