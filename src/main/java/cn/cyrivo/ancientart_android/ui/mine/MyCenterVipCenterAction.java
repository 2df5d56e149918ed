/*
 * Action1 that delegates every emitted value to MyCenterFragment.gotoVipCenter, keeping only the
 * fragment reference given to create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterVipCenterAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterVipCenterAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoVipCenter(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterVipCenterAction(fragment);
  }
}
