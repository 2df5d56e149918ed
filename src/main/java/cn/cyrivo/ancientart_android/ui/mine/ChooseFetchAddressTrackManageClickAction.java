/*
 * Forwards each emission to ChooseFetchAddressActivity.trackManageClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChooseFetchAddressTrackManageClickAction implements Action1 {
  /**
   * Held strongly, so the activity stays reachable while a subscription keeps this action.
   */
  private final ChooseFetchAddressActivity activity;

  private ChooseFetchAddressTrackManageClickAction(ChooseFetchAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressTrackManageClickAction(activity);
  }

  private static Action1 newInstance(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressTrackManageClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // The value goes to the activity uncast; no filtering happens here.
    activity.trackManageClick(value);
  }
}
