package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to scrollToTop with the captured activity.
 * HistoryAreaResetPageCallback goes to resetPage, so the two are not interchangeable.
 */
final class HistoryAreaScrollToTopCallback implements Action1 {
  private final HistoryAreaActivity arg$1;

  private HistoryAreaScrollToTopCallback(HistoryAreaActivity historyAreaActivity) {
    this.arg$1 = historyAreaActivity;
  }

  public static Action1 lambdaFactory$(HistoryAreaActivity historyAreaActivity) {
    return new HistoryAreaScrollToTopCallback(historyAreaActivity);
  }

  private static Action1 createInternal(HistoryAreaActivity arg$1) {
    return new HistoryAreaScrollToTopCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.scrollToTop(obj);
  }
}
