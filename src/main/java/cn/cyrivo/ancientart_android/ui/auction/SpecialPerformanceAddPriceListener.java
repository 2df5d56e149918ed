package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * The entered price string is passed through untouched; any conversion or validation belongs to
 * sendAddPrice.
 */
final class SpecialPerformanceAddPriceListener implements GivePriceDialog.PriceCallback {
    private final SpecialPerformanceActivity.AddPriceHandler outer;

    private SpecialPerformanceAddPriceListener(SpecialPerformanceActivity.AddPriceHandler outer) {
        this.outer = outer;
    }

    public static GivePriceDialog.PriceCallback of(SpecialPerformanceActivity.AddPriceHandler outer) {
        return new SpecialPerformanceAddPriceListener(outer);
    }

    @Override
    public void onPriceGiven(String s) {
        outer.sendAddPrice(s);
    }
}
