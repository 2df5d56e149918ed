package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to resetPage with the captured activity.
 * HistoryAreaScrollToTopCallback goes to scrollToTop, so the two are not interchangeable.
 */
final class HistoryAreaResetPageCallback implements Action1 {
  private final HistoryAreaActivity activity;

  private HistoryAreaResetPageCallback(HistoryAreaActivity historyAreaActivity) {
    this.activity = historyAreaActivity;
  }

  public static Action1 create(HistoryAreaActivity historyAreaActivity) {
    return new HistoryAreaResetPageCallback(historyAreaActivity);
  }

  private static Action1 createInternal(HistoryAreaActivity activity) {
    return new HistoryAreaResetPageCallback(activity);
  }

  @Override
  public void call(Object obj) {
    this.activity.resetPage(obj);
  }
}
