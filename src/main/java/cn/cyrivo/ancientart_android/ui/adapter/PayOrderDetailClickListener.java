/*
 * Click listener that captures an adapter, a row position and a sub-position at bind time and
 * forwards each click with both indexes to the adapter's detail handler; the private constructor
 * leaves create as the only way to build one.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.view.View;

final class PayOrderDetailClickListener implements View.OnClickListener {
  private final PayOrderAdapter adapter;
  private final int position;
  private final int subPosition;

  private PayOrderDetailClickListener(PayOrderAdapter adapter, int position, int subPosition) {
    this.adapter = adapter;
    this.position = position;
    this.subPosition=subPosition;
  }

  @Override
  public void onClick(View view) {
    adapter.onDetailClick(position, subPosition, view);
  }

  public static View.OnClickListener create(PayOrderAdapter adapter, int position, int subPosition) {
    return new PayOrderDetailClickListener(adapter, position,subPosition);
  }
}
