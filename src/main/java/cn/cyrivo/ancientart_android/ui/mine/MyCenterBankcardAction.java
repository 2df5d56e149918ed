/*
 * Action1 whose call simply invokes gotoBankcard on the fragment passed to create, handing over
 * the emitted value unchanged.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterBankcardAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterBankcardAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoBankcard(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterBankcardAction(fragment);
  }
}
