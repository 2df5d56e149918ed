/*
 * Adapts RadioGroup selection changes to MyDataActivity.onSexChecked, passing the group and the
 * newly checked id; Android reports -1 as checkedId when the selection is cleared.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.widget.RadioGroup;

final class MyDataCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final MyDataActivity activity;

  private MyDataCheckedListener(MyDataActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(MyDataActivity activity) {
    return new MyDataCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onSexChecked(group, checkedId);
  }
}
