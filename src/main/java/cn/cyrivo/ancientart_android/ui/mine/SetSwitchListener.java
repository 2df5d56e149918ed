/*
 * Listens for state changes on a ShSwitchView and calls SetActivity.applySoundSetting each time
 * the switch reports one, passing the new state as true or false as received.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import com.sevenheaven.iosswitch.ShSwitchView;

final class SetSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
  private final SetActivity activity;

  private SetSwitchListener(SetActivity activity) {
    this.activity = activity;
  }

  public static ShSwitchView.OnSwitchStateChangeListener create(SetActivity activity) {
    return new SetSwitchListener(activity);
  }

  @Override
  public void onSwitchStateChange(boolean on) {
    activity.applySoundSetting(on);
  }
}
