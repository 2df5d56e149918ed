package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to openAuctionNotice. The reminder activity is bound once, at
 * creation.
 */
final class FillInfoReminderOpenAuctionNoticeHandler implements Action1 {
  private final FillInfoReminderActivity activity;

  private FillInfoReminderOpenAuctionNoticeHandler(FillInfoReminderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoReminderActivity activity) {
    return new FillInfoReminderOpenAuctionNoticeHandler(activity);
  }

  private static Action1 createDefault(FillInfoReminderActivity activity) {
    return new FillInfoReminderOpenAuctionNoticeHandler(activity);
  }

  @Override
  public void call(Object object) {
    activity.openAuctionNotice(object);
  }
}
