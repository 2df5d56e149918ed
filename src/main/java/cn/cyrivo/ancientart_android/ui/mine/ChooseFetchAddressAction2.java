package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChooseFetchAddressAction2 implements Action1 {
  private final ChooseFetchAddressActivity activity;

  private ChooseFetchAddressAction2(ChooseFetchAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressAction2(activity);
  }

  private static Action1 newInstance(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressAction2(activity);
  }

  @Override
  public void call(Object value) {
    // Tracking only; the value passes to trackManageClick untouched, and every emission, repeated
    // or null, is forwarded.
    activity.trackManageClick(value);
  }
}
