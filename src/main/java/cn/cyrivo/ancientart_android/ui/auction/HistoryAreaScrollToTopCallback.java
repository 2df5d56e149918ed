package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to scrollToTop with the captured activity.
 * HistoryAreaResetPageCallback goes to resetPage, so the two are not interchangeable.
 */
final class HistoryAreaScrollToTopCallback implements Action1 {
  private final HistoryAreaActivity activity;

  private HistoryAreaScrollToTopCallback(HistoryAreaActivity historyAreaActivity) {
    this.activity = historyAreaActivity;
  }

  public static Action1 create(HistoryAreaActivity historyAreaActivity) {
    return new HistoryAreaScrollToTopCallback(historyAreaActivity);
  }

  private static Action1 createInternal(HistoryAreaActivity activity) {
    return new HistoryAreaScrollToTopCallback(activity);
  }

  @Override
  public void call(Object obj) {
    this.activity.scrollToTop(obj);
  }
}
