package cn.cyrivo.ancientart_android.ui.account;

import rx.functions.Action1;

/**
 * Forwards each emitted item untyped to forward5800. The reminder activity is bound once, at
 * creation.
 */
final class FillInfoReminderHandler5800 implements Action1 {
  private final FillInfoReminderActivity activity;

  private FillInfoReminderHandler5800(FillInfoReminderActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(FillInfoReminderActivity activity) {
    return new FillInfoReminderHandler5800(activity);
  }

  private static Action1 createDefault(FillInfoReminderActivity activity) {
    return new FillInfoReminderHandler5800(activity);
  }

  @Override
  public void call(Object object) {
    activity.openAuctionNotice(object);
  }
}
