package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * Relays the dialog's price text unchanged to the room's entrust-price callback; nothing here parses it or checks
 * that it is empty.
 */
final class SpecialPerformanceEntrustPriceListener implements GivePriceDialog.PriceCallback {
    private final GivePriceDialog.PriceCallback outer;

    private SpecialPerformanceEntrustPriceListener(GivePriceDialog.PriceCallback outer) {
        this.outer = outer;
    }

    public static GivePriceDialog.PriceCallback of(GivePriceDialog.PriceCallback outer) {
        return new SpecialPerformanceEntrustPriceListener(outer);
    }

    @Override
    public void onPriceGiven(String s) {
        outer.onPriceGiven(s);
    }
}
