/*
 * Sends each emitted value to trackHomeTap on the captured activity;
 * BuddhismTrackHomeClickCallback goes to trackHomeClick instead, so keep the two apart.
 */
package cn.cyrivo.ancientart_android.ui.auction;


import rx.functions.Action1;

/**
 * The activity stays referenced as long as this action is.
 */
final class BuddhismTrackHomeTapCallback implements Action1 { private final BuddhismActivity activity;

  private BuddhismTrackHomeTapCallback(BuddhismActivity buddhismActivity) { this.activity = buddhismActivity; }

  public static Action1 create(BuddhismActivity buddhismActivity) { return new BuddhismTrackHomeTapCallback(buddhismActivity); }

  private static Action1 createInternal(BuddhismActivity activity) { return new BuddhismTrackHomeTapCallback(activity); }

  @Override
  public void call(Object obj) { this.activity.trackHomeTap(obj); } }
