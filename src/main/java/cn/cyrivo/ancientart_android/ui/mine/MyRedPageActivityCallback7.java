package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyRedPageActivity.access$5900. The
 * callback returns nothing to the stream.
 */
final class MyRedPageActivityCallback7 implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageActivityCallback7(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback7(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageActivityCallback7(activity);
  }

  @Override
  public void call(Object value) {
    activity.onAuctionClick(value);
  }
}
