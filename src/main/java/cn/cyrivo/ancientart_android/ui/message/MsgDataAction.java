/*
 * Rx Action1 that hands each value it receives, unchanged and uncast, to reloadFirstPage on the
 * MsgFragment given to newInstance.
 */
package cn.cyrivo.ancientart_android.ui.message;

import rx.functions.Action1;

final class MsgDataAction implements Action1 {

  private final MsgFragment fragment;

  private MsgDataAction(MsgFragment fragment){ this.fragment = fragment; }

  @Override public void call(Object object) {
    fragment.reloadFirstPage(object);
  }

  public static Action1 newInstance(MsgFragment fragment) {

    return new MsgDataAction(fragment);
  }
}
