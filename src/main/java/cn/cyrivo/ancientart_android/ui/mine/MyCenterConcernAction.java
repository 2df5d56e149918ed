/*
 * Action1 tied to one MyCenterFragment that passes each emitted value to gotoConcern, with no
 * filtering, buffering or thread switching.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterConcernAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterConcernAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoConcern(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterConcernAction(fragment);
  }
}
