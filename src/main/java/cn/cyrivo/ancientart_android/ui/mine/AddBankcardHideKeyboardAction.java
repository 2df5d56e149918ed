/*
 * Any event delivered to this Action1 calls KeyboardUtil.hideSoftInput with the held
 * AddBankcardActivity, as AddBankcardAction2 also does.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import rx.functions.Action1;

final class AddBankcardHideKeyboardAction implements Action1 {
  private final AddBankcardActivity activity;

  private AddBankcardHideKeyboardAction(AddBankcardActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AddBankcardActivity activity) {
    return new AddBankcardHideKeyboardAction(activity);
  }

  private static Action1 newInstance(AddBankcardActivity activity) {
    return new AddBankcardHideKeyboardAction(activity);
  }

  @Override
  public void call(Object value) {
    // Nothing from the value is used, so this can sit on any stream, whatever its element type.
    com.evlador.library.util.KeyboardUtil.hideSoftInput(activity);
  }
}
