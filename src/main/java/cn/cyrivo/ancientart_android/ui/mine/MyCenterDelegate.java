/*
 * Action1 that calls refreshAvatar on its captured MyCenterFragment with every emitted value,
 * passing the value through without inspecting it.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterDelegate implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterDelegate(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.refreshAvatar(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterDelegate(fragment);
  }
}
