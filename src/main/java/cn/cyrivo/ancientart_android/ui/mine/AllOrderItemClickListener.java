/*
 * Routes list item clicks from an AdapterView to AllOrderActivity.onOrderItemClick, passing
 * parent, view, position and row id through untouched.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;
import android.widget.AdapterView;

final class AllOrderItemClickListener implements AdapterView.OnItemClickListener {
  private final AllOrderActivity activity;

  /**
   * Each instance is bound to the one activity whose method receives the clicks.
   */
  private AllOrderItemClickListener(AllOrderActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(AllOrderActivity activity) {
    return new AllOrderItemClickListener(activity);
  }

  private static AdapterView.OnItemClickListener newInstance(AllOrderActivity activity) {
    return new AllOrderItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // position and id are forwarded exactly as the adapter reports them; no bounds check happens
    // here.
    activity.onOrderItemClick(parent, view, position, id);
  }
}
