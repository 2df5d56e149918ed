/*
 * Action1 wired to a single MyCenterFragment that hands every emitted value to gotoMyData and
 * returns nothing.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterMyDataAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterMyDataAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoMyData(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterMyDataAction(fragment);
  }
}
