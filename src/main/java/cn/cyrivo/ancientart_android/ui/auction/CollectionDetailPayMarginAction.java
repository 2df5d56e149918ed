/*
 * Confirm listener for the margin payment dialog. Each confirmation calls the activity's
 * requestPaymentMargin with no arguments, and nothing here guards against repeats, so confirming
 * twice requests twice.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;

final class CollectionDetailPayMarginAction implements PayMarginDialog.PayConfirmListener {
    private final CollectionDetailActivity activity;

    private CollectionDetailPayMarginAction(CollectionDetailActivity activity) {
        this.activity = activity;
    }

    public static PayMarginDialog.PayConfirmListener create(CollectionDetailActivity activity) {
        return new CollectionDetailPayMarginAction(activity);
    }

    private static PayMarginDialog.PayConfirmListener newInstance(CollectionDetailActivity activity) {
        return new CollectionDetailPayMarginAction(activity);
    }

    @Override
    public void onConfirm() {
        this.activity.requestPaymentMargin();
    }
}
