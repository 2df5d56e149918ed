/*
 * Calls the captured fragment's gotoRedPacket with each emitted value; one instance is built per
 * create call and bound to that fragment.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterRedPacketAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterRedPacketAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoRedPacket(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterRedPacketAction(fragment);
  }
}
