/*
 * Adapts WithdrawActivity to HeaderLayout's left image button listener interface. A press of the
 * header's left button runs the activity's onBackClick.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class WithdrawLeftClickListener implements HeaderLayout.LeftImageButtonClickListener {
    private final WithdrawActivity activity;

    private WithdrawLeftClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static HeaderLayout.LeftImageButtonClickListener of(WithdrawActivity target) {
        return new WithdrawLeftClickListener(target);
    }

    private static HeaderLayout.LeftImageButtonClickListener newInstance(WithdrawActivity target) {
        return new WithdrawLeftClickListener(target);
    }

    @Override
    public void onClick() {
        // onClick has no arguments, so the activity gets no event data. It only learns that the
        // left button was pressed.
        this.activity.onBackClick();
    }
}
