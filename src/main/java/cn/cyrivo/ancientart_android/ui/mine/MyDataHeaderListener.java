/*
 * Adapts the header's right image button callback, which carries no arguments, to
 * MyDataActivity.onSaveClicked, so the activity must read whatever state it needs itself.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class MyDataHeaderListener implements HeaderLayout.RightImageButtonClickListener {
  private final MyDataActivity activity;

  private MyDataHeaderListener(MyDataActivity activity) {
    this.activity = activity;
  }

  public static HeaderLayout.RightImageButtonClickListener create(MyDataActivity activity) {
    return new MyDataHeaderListener(activity);
  }

  @Override
  public void onClick() {
    activity.onSaveClicked();
  }
}
