/*
 * Behaves the same as CollectionDetailPayMarginAction. It keeps only the owning activity and calls
 * requestPaymentMargin directly with no checks, so repeated confirmations produce repeated
 * requests.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;

/**
 * Confirm listener for PayMarginDialog. It calls requestPaymentMargin on the activity each time the dialog confirms.
 */
final class CollectionDetailPayMarginCallbackAction implements PayMarginDialog.PayConfirmListener {
    /**
     * Strong reference, so the activity stays reachable while the dialog holds this listener.
     */
    private final CollectionDetailActivity owner;

    private CollectionDetailPayMarginCallbackAction(CollectionDetailActivity owner) {
        this.owner = owner;
    }

    public static PayMarginDialog.PayConfirmListener create(CollectionDetailActivity owner) {
        return new CollectionDetailPayMarginCallbackAction(owner);
    }

    private static PayMarginDialog.PayConfirmListener newInstance(CollectionDetailActivity owner) {
        return new CollectionDetailPayMarginCallbackAction(owner);
    }

    @Override
    public void onConfirm() {
        this.owner.requestPaymentMargin();
    }
}
