/*
 * Forwards every value from the stream it subscribes to into AddressManageActivity.trackCreateNew.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddressManageTrackCreateNewAction implements Action1 {
  /**
   * A strong reference: the activity stays reachable for as long as this action is referenced, for
   * example by a live subscription.
   */
  private final AddressManageActivity activity;

  private AddressManageTrackCreateNewAction(AddressManageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddressManageActivity activity) {
    return new AddressManageTrackCreateNewAction(activity);
  }

  private static Action1 newInstance(AddressManageActivity activity) {
    return new AddressManageTrackCreateNewAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.trackCreateNew(value);
  }
}
