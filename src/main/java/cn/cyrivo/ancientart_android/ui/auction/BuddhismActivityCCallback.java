package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Sends each emitted value to trackHomeClick on the captured activity. BuddhismActivityBCallback
 * goes to trackHomeTap instead, so keep the two apart.
 */
final class BuddhismActivityCCallback implements Action1 {
  private final BuddhismActivity arg$1;

  private BuddhismActivityCCallback(BuddhismActivity buddhismActivity) {
    this.arg$1 = buddhismActivity;
  }

  public static Action1 lambdaFactory$(BuddhismActivity buddhismActivity) {
    return new BuddhismActivityCCallback(buddhismActivity);
  }

  private static Action1 createInternal(BuddhismActivity arg$1) {
    return new BuddhismActivityCCallback(arg$1);
  }

  @Override
  public void call(Object obj) {
    this.arg$1.trackHomeClick(obj);
  }
}
