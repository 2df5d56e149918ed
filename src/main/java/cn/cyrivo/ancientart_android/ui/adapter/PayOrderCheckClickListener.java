/*
 * Click listener that holds an adapter and a row position and forwards each click to the adapter's
 * check toggle; create builds a new instance per bind, so the position is the one captured at that
 * bind.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

final class PayOrderCheckClickListener implements View.OnClickListener {
  private final PayOrderAdapter adapter;
  private final int position;

  private PayOrderCheckClickListener(PayOrderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.onCheckClick(position, view);
  }

  public static View.OnClickListener create(PayOrderAdapter adapter, int position) {
    return new PayOrderCheckClickListener(adapter, position);
  }
}
