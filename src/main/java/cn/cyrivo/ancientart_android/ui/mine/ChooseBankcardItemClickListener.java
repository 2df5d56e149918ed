/*
 * Item-click listener that hands every AdapterView click to
 * ChooseBankcardActivity.onBankCardSelected, with parent, clicked view, position and row id
 * unchanged.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;
import android.widget.AdapterView;

final class ChooseBankcardItemClickListener implements AdapterView.OnItemClickListener {
  private final ChooseBankcardActivity activity;

  private ChooseBankcardItemClickListener(ChooseBankcardActivity activity) {
    this.activity = activity;
  }

  /**
   * Returned as the framework interface, ready to pass to an AdapterView as its item-click
   * listener.
   */
  public static AdapterView.OnItemClickListener create(ChooseBankcardActivity activity) {
    return new ChooseBankcardItemClickListener(activity);
  }

  private static AdapterView.OnItemClickListener newInstance(ChooseBankcardActivity activity) {
    return new ChooseBankcardItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // position counts from 0 in the adapter and id is the adapter's row id, so a click on the
    // third row arrives as position 2.
    activity.onBankCardSelected(parent, view, position, id);
  }
}
