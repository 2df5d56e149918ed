package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to resetPage with the captured activity.
 * HistoryAreaScrollToTopCallback goes to scrollToTop, so the two are not interchangeable.
 */
final class HistoryAreaResetPageCallback implements Action1 {
  private final HistoryAreaActivity arg$1;

  private HistoryAreaResetPageCallback(HistoryAreaActivity historyAreaActivity) {
    this.arg$1 = historyAreaActivity;
  }

  public static Action1 lambdaFactory$(HistoryAreaActivity historyAreaActivity) {
    return new HistoryAreaResetPageCallback(historyAreaActivity);
  }

  private static Action1 createInternal(HistoryAreaActivity arg$1) {
    return new HistoryAreaResetPageCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.resetPage(obj);
  }
}
