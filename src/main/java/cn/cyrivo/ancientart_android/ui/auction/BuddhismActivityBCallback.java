package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * Passes each emitted value to trackHomeTap on the captured activity. The activity stays
 * referenced for as long as this callback is.
 */
final class BuddhismActivityBCallback implements Action1 { private final BuddhismActivity arg$1;

  private BuddhismActivityBCallback(BuddhismActivity buddhismActivity) { this.arg$1 = buddhismActivity; }

  public static Action1 lambdaFactory$(BuddhismActivity buddhismActivity) { return new BuddhismActivityBCallback(buddhismActivity); }

  private static Action1 createInternal(BuddhismActivity arg$1) { return new BuddhismActivityBCallback(arg$1); }

  @Override
  public void call(Object obj) { this.arg$1.trackHomeTap(obj); } }
