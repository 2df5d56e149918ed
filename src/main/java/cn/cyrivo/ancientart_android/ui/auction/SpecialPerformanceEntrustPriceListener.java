package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * Relays the dialog's price text unchanged to sendEntrustPrice; nothing here parses it or checks
 * that it is empty.
 */
final class SpecialPerformanceEntrustPriceListener implements GivePriceDialog.PriceCallback {
    private final SpecialPerformanceActivity.EntrustPriceHandler outer;

    private SpecialPerformanceEntrustPriceListener(SpecialPerformanceActivity.EntrustPriceHandler outer) {
        this.outer = outer;
    }

    public static GivePriceDialog.PriceCallback of(SpecialPerformanceActivity.EntrustPriceHandler outer) {
        return new SpecialPerformanceEntrustPriceListener(outer);
    }

    @Override
    public void onPriceGiven(String s) {
        outer.sendEntrustPrice(s);
    }
}
