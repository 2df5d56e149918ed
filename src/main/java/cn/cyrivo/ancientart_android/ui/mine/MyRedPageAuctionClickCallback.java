package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Passes the captured activity and each emitted value to MyRedPageActivity.onAuctionClick. The
 * callback returns nothing to the stream.
 */
final class MyRedPageAuctionClickCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageAuctionClickCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageAuctionClickCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageAuctionClickCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onAuctionClick(value);
  }
}
