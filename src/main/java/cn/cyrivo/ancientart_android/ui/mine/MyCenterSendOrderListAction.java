/*
 * Action1 routing each emitted value unchanged to MyCenterFragment.gotoSendOrderList on the
 * fragment passed to its factory method.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterSendOrderListAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterSendOrderListAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoSendOrderList(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterSendOrderListAction(fragment);
  }
}
