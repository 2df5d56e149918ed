/*
 * Forwards each emitted value to gotoSettings on the single MyCenterFragment this action was
 * created for, adding nothing else.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterSettingsAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterSettingsAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoSettings(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterSettingsAction(fragment);
  }
}
