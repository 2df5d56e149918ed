/*
 * Relays RadioGroup selection changes to CommitOrderActivity.onSendTypeChanged, passing both the
 * group and the checked id.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.widget.RadioGroup;

final class CommitOrderRadioListener
        implements RadioGroup.OnCheckedChangeListener {
    private final CommitOrderActivity activity;

    private CommitOrderRadioListener(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        activity.onSendTypeChanged(radioGroup, checkedId);
    }

    public static RadioGroup.OnCheckedChangeListener create(CommitOrderActivity activity) {
        return new CommitOrderRadioListener(activity);
    }
}
