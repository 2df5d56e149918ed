package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * No parsing happens here; the price text reaches the room's random-price callback exactly as the dialog supplied it.
 */
final class SpecialPerformanceOncePriceListener implements GivePriceDialog.PriceCallback {
    private final GivePriceDialog.PriceCallback outer;

    private SpecialPerformanceOncePriceListener(GivePriceDialog.PriceCallback outer) {
        this.outer = outer;
    }

    public static GivePriceDialog.PriceCallback of(GivePriceDialog.PriceCallback outer) {
        return new SpecialPerformanceOncePriceListener(outer);
    }

    @Override
    public void onPriceGiven(String s) {
        outer.onPriceGiven(s);
    }
}
