/*
 * Forwards each emitted item, unchanged and untyped, to onDisagree. The dialog activity that
 * receives it is bound once, at creation.
 */
package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

final class FillInfoAuctionNoticeDisagreeHandler implements Action1 {
  private final FillInfoAuctionNoticeDialogActivity activity;

  private FillInfoAuctionNoticeDisagreeHandler(FillInfoAuctionNoticeDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoAuctionNoticeDialogActivity activity) {
    return new FillInfoAuctionNoticeDisagreeHandler(activity);
  }

  private static Action1 createDefault(FillInfoAuctionNoticeDialogActivity activity) {
    return new FillInfoAuctionNoticeDisagreeHandler(activity);
  }

  @Override
  public void call(Object object) {
    // No cast happens here, so onDisagree gets exactly the object that was emitted, null included.
    activity.onDisagree(object);
  }
}
