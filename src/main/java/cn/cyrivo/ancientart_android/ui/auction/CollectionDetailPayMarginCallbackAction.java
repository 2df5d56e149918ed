package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;

/**
 * Confirm listener for PayMarginDialog. It calls refreshAuctionState on the owner, not on an
 * activity, each time the dialog confirms.
 */
final class CollectionDetailPayMarginCallbackAction implements PayMarginDialog.PayConfirmListener {
    private final CollectionDetailActivity$2 owner;

    private CollectionDetailPayMarginCallbackAction(CollectionDetailActivity$2 owner) {
        this.owner = owner;
    }

    public static PayMarginDialog.PayConfirmListener create(CollectionDetailActivity$2 owner) {
        return new CollectionDetailPayMarginCallbackAction(owner);
    }

    private static PayMarginDialog.PayConfirmListener newInstance(CollectionDetailActivity$2 owner) {
        return new CollectionDetailPayMarginCallbackAction(owner);
    }

    @Override
    public void onConfirm() {
        this.owner.refreshAuctionState();
    }
}
