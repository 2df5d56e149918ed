/*
 * One of the My Center fragment's per-item actions: each emitted value goes unchanged to
 * gotoAddressManage on the fragment captured at creation.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterAddressManageAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterAddressManageAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoAddressManage(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterAddressManageAction(fragment);
  }
}
