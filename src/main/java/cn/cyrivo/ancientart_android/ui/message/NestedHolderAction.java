/*
 * Rx Action1 that forwards each received value, without inspecting or casting it, to
 * showTokenError on the MsgFragment.ConnectCallbackImpl passed to newInstance.
 */
package cn.cyrivo.ancientart_android.ui.message;

import rx.functions.Action1;

final class NestedHolderAction implements Action1 {

  private final MsgFragment.ConnectCallbackImpl holder;

  private NestedHolderAction(MsgFragment.ConnectCallbackImpl holder){ this.holder = holder; }

  @Override public void call(Object object) {
    holder.showTokenError(object);
  }

  public static Action1 newInstance(MsgFragment.ConnectCallbackImpl holder) {

    return new NestedHolderAction(holder);
  }
}
