package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

/**
 * Listens for header left-button clicks. Each click calls onBackClick on the activity captured at
 * creation, and no click data is passed through.
 */
final class MyRedPageActivityCallback1 implements HeaderLayout.LeftImageButtonClickListener {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback1(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.LeftImageButtonClickListener create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback1(activity);
  }

  private static HeaderLayout.LeftImageButtonClickListener get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback1(activity);
  }

  @Override
  public void onClick() {
    activity.onBackClick();
  }
}
