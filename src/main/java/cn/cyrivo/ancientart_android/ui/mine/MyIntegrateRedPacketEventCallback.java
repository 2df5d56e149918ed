package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Routes every emitted value, together with the captured activity, to
 * MyIntegrateActivity.onRedPacketEvent. Nothing is returned to the stream.
 */
final class MyIntegrateRedPacketEventCallback implements Action1 {
  private final MyIntegrateActivity activity;

  private MyIntegrateRedPacketEventCallback(MyIntegrateActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyIntegrateActivity activity) {
    return new MyIntegrateRedPacketEventCallback(activity);
  }

  private static Action1 get(MyIntegrateActivity activity) {
    return new MyIntegrateRedPacketEventCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onRedPacketEvent(value);
  }
}
