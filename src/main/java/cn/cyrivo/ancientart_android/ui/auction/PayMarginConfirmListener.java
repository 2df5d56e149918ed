/*
 * Refreshes the auction in the held performance activity each time the pay-margin dialog reports
 * confirmation.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;

final class PayMarginConfirmListener implements PayMarginDialog.PayConfirmListener {
    private final SpecialPerformanceActivity activity;


    private PayMarginConfirmListener(SpecialPerformanceActivity activity) {
        this.activity = activity;
    }

    public static PayMarginDialog.PayConfirmListener of(SpecialPerformanceActivity activity) {
        return new PayMarginConfirmListener(activity);
    }

    @Override
    public void onConfirm() {
        // The dialog passes no data, so the refresh relies only on the activity's own state.
        activity.refreshAuction();
    }
}
