package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

/**
 * Hands each emitted value, with the captured activity, to MyRedPageActivity.openRecordType3. An
 * exception thrown there reaches the emitting stream.
 */
final class MyRedPageOpenAuctionRecordCallback implements Action1 {
  private final MyRedPageActivity activity;

  private MyRedPageOpenAuctionRecordCallback(MyRedPageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MyRedPageActivity activity) {
    return new MyRedPageOpenAuctionRecordCallback(activity);
  }

  private static Action1 get(MyRedPageActivity activity) {
    return new MyRedPageOpenAuctionRecordCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.openRecordType3(value);
  }
}
