/*
 * Forwards each value emitted to this action to the fragment's gotoMyBid method; create returns a
 * new instance bound to that one fragment.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class MyCenterMyBidAction implements Action1 {
  private final MyCenterFragment fragment;

  private MyCenterMyBidAction(MyCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object value) {
    fragment.gotoMyBid(value);
  }

  public static Action1 create(MyCenterFragment fragment) {
    return new MyCenterMyBidAction(fragment);
  }
}
