/*
 * Routes AdapterView item clicks to ChooseFetchAddressActivity.onAddressSelected, passing all four
 * callback arguments through untouched.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;
import android.widget.AdapterView;

final class ChooseFetchAddressItemClickListener implements AdapterView.OnItemClickListener {
  private final ChooseFetchAddressActivity activity;

  private ChooseFetchAddressItemClickListener(ChooseFetchAddressActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressItemClickListener(activity);
  }

  private static AdapterView.OnItemClickListener newInstance(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // AdapterView delivers item clicks on the UI thread, so onAddressSelected runs there; position
    // is zero-based, so the first row arrives as 0.
    activity.onAddressSelected(parent, view, position, id);
  }
}
