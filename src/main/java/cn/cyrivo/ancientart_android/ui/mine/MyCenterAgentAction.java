/*
 * Passes every value it receives to the captured fragment's gotoAgent method; create builds a new
 * instance per call rather than sharing one.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterAgentAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterAgentAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoAgent(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterAgentAction(fragment);
  }
}
