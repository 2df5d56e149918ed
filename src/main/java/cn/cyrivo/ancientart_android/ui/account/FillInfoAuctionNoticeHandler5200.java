package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item, unchanged and untyped, to forward5200. The dialog activity is bound
 * once, at creation.
 */
final class FillInfoAuctionNoticeHandler5200 implements Action1 {
  private final FillInfoAuctionNoticeDialogActivity activity;

  private FillInfoAuctionNoticeHandler5200(FillInfoAuctionNoticeDialogActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoAuctionNoticeDialogActivity activity) {
    return new FillInfoAuctionNoticeHandler5200(activity);
  }

  private static Action1 createDefault(FillInfoAuctionNoticeDialogActivity activity) {
    return new FillInfoAuctionNoticeHandler5200(activity);
  }

  @Override
  public void call(Object object) {
    activity.onAgree(object);
  }
}
