/*
 * Forwards each emitted value to MyCenterFragment.gotoBalance and holds a strong reference to that
 * fragment for as long as the action lives.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterBalanceAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterBalanceAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoBalance(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterBalanceAction(fragment);
  }
}
