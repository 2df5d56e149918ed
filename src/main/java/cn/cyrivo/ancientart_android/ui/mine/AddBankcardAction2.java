/*
 * Action1 that hides the soft keyboard for AddBankcardActivity by passing the activity to
 * KeyboardUtil.hideSoftInput whenever any value arrives.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardAction2 implements Action1 {
  private final AddBankcardActivity activity;

  private AddBankcardAction2(AddBankcardActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddBankcardActivity activity) {
    return new AddBankcardAction2(activity);
  }

  private static Action1 newInstance(AddBankcardActivity activity) {
    return new AddBankcardAction2(activity);
  }

  @Override
  public void call(Object value) {
    // The emitted value is ignored; only the arrival of an event matters.
    com.evlador.library.util.KeyboardUtil.hideSoftInput(activity);
  }
}
