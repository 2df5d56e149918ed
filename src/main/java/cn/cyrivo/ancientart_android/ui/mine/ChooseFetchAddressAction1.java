package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class ChooseFetchAddressAction1 implements Action1 {
  private final ChooseFetchAddressActivity activity;

  private ChooseFetchAddressAction1(ChooseFetchAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressAction1(activity);
  }

  private static Action1 newInstance(ChooseFetchAddressActivity activity) {
    return new ChooseFetchAddressAction1(activity);
  }

  @Override
  public void call(Object value) {
    // Forwards to openAddressManage; an exception thrown there propagates out of call to the
    // invoking Rx code.
    activity.openAddressManage(value);
  }
}
