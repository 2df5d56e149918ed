/*
 * Relays each checked-state change of a CompoundButton to the register activity bound at creation.
 * The change goes through the static accessOnProtocolChecked method, which receives the activity,
 * the button that changed and its new checked state.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.widget.CompoundButton;

final class RegisterActivityCheckedHandler implements CompoundButton.OnCheckedChangeListener {
  private final RegisterActivity activity;

  private RegisterActivityCheckedHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(RegisterActivity activity) {
    return new RegisterActivityCheckedHandler(activity);
  }

  private static CompoundButton.OnCheckedChangeListener createDefault(RegisterActivity activity) {
    return new RegisterActivityCheckedHandler(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    RegisterActivity.accessOnProtocolChecked(activity, compoundButton, isChecked);
  }
}
