/*
 * Action1 that passes each emitted value to MyCenterFragment.checkPermissions on the fragment
 * supplied to create, adding no logic of its own.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterPermissionsAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterPermissionsAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.checkPermissions(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterPermissionsAction(fragment);
  }
}
