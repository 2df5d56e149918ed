/*
 * Action1 forwarding each emitted value to MyCenterFragment.gotoAfterSale; the fragment is fixed
 * at creation, so each instance serves a single fragment.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterAfterSaleAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterAfterSaleAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoAfterSale(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterAfterSaleAction(fragment);
  }
}
