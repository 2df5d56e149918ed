/*
 * Adapts WithdrawActivity to HeaderLayout's right image button listener interface. A press of the
 * header's right button calls the activity's onCommitClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class WithdrawRightClickListener implements HeaderLayout.RightImageButtonClickListener {
    private final WithdrawActivity activity;

    private WithdrawRightClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static HeaderLayout.RightImageButtonClickListener of(WithdrawActivity target) {
        return new WithdrawRightClickListener(target);
    }

    private static HeaderLayout.RightImageButtonClickListener newInstance(WithdrawActivity target) {
        return new WithdrawRightClickListener(target);
    }

    @Override
    public void onClick() {
        // No click data is passed on. onCommitClick gets only the fact that the right header
        // button was pressed.
        this.activity.onCommitClick();
    }
}
