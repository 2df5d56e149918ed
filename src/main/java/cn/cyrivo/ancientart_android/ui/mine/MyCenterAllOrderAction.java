/*
 * Action1 that calls gotoAllOrder on its captured MyCenterFragment for each emitted value, adding
 * no logic of its own.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterAllOrderAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterAllOrderAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoAllOrder(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterAllOrderAction(fragment);
  }
}
