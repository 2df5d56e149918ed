package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddressManageAction2 implements Action1 {
  private final AddressManageActivity activity;

  private AddressManageAction2(AddressManageActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddressManageActivity activity) {
    return new AddressManageAction2(activity);
  }

  private static Action1 newInstance(AddressManageActivity activity) {
    return new AddressManageAction2(activity);
  }

  @Override
  public void call(Object value) {
    // Passes the emitted value through untouched; an exception from trackCreateNew propagates out
    // of call to the invoking Rx code.
    activity.trackCreateNew(value);
  }
}
