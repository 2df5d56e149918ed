package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * The entered price string is passed through untouched; any conversion or validation belongs to
 * the room's add-price callback.
 */
final class SpecialPerformanceAddPriceListener implements GivePriceDialog.PriceCallback {
    private final GivePriceDialog.PriceCallback outer;

    private SpecialPerformanceAddPriceListener(GivePriceDialog.PriceCallback outer) {
        this.outer = outer;
    }

    public static GivePriceDialog.PriceCallback of(GivePriceDialog.PriceCallback outer) {
        return new SpecialPerformanceAddPriceListener(outer);
    }

    @Override
    public void onPriceGiven(String s) {
        outer.onPriceGiven(s);
    }
}
