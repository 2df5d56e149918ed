/*
 * Calls gotoPayOrderList on the captured MyCenterFragment each time a value is emitted, passing
 * that value along unchanged to the fragment.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterPayOrderListAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterPayOrderListAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoPayOrderList(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterPayOrderListAction(fragment);
  }
}
