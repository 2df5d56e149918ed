/*
 * A tap on the header's right image button reaches AllOrderActivity.onFilterClick through this
 * listener.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class AllOrderBackListener implements HeaderLayout.RightImageButtonClickListener {
  private final AllOrderActivity activity;

  private AllOrderBackListener(AllOrderActivity activity) {
    this.activity = activity;
  }

  /**
   * Returned as the HeaderLayout interface type, so callers see only onClick.
   */
  public static HeaderLayout.RightImageButtonClickListener create(AllOrderActivity activity) {
    return new AllOrderBackListener(activity);
  }

  private static HeaderLayout.RightImageButtonClickListener newInstance(AllOrderActivity activity) {
    return new AllOrderBackListener(activity);
  }

  @Override
  public void onClick() {
    // onClick takes no arguments, so nothing about the tap reaches onFilterClick.
    activity.onFilterClick();
  }
}
