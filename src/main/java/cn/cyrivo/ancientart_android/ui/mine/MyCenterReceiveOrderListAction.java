/*
 * Forwards every emitted value to gotoReceiveOrderList on the MyCenterFragment bound at creation;
 * the action holds no state besides that fragment reference.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterReceiveOrderListAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterReceiveOrderListAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoReceiveOrderList(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterReceiveOrderListAction(fragment);
  }
}
