package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Routes every emitted value, together with the captured activity, to
 * MyIntegrateActivity.onRedPacketEvent. Nothing is returned to the stream.
 */
final class MyIntegrateActivityCallback1 implements Action1 {
  private final MyIntegrateActivity activity;

  private MyIntegrateActivityCallback1(MyIntegrateActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyIntegrateActivity activity) {
    return new MyIntegrateActivityCallback1(activity);
  }

  private static Action1 get(MyIntegrateActivity activity) {
    return new MyIntegrateActivityCallback1(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRedPacketEvent(value);
  }
}
