/*
 * Price callback that sends the entered price string to the activity's onGivePriceConfirmed, along
 * with the PriceMode fixed at creation. An instance always reports the mode it was built with, so
 * a different mode needs a new instance from create.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

final class CollectionDetailGivePriceAction implements GivePriceDialog.PriceCallback {
    private final CollectionDetailActivity activity;
    /**
     * Despite the name, this holds the PriceMode, not a callback, and it is passed on unchanged.
     */
    private final GivePriceDialog.PriceMode callback;

    private CollectionDetailGivePriceAction(CollectionDetailActivity activity, GivePriceDialog.PriceMode priceMode) {
        this.activity = activity;
        this.callback = priceMode;
    }

    public static GivePriceDialog.PriceCallback create(CollectionDetailActivity activity, GivePriceDialog.PriceMode priceMode) {
        return new CollectionDetailGivePriceAction(activity, priceMode);
    }

    private static GivePriceDialog.PriceCallback newInstance(CollectionDetailActivity activity, GivePriceDialog.PriceMode priceMode) {
        return new CollectionDetailGivePriceAction(activity, priceMode);
    }

    @Override
    public void onPriceGiven(String str) {
        this.activity.onGivePriceConfirmed(this.callback, str);
    }
}
