package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;

/**
 * No parsing happens here; the price text reaches sendPriceOnce exactly as the dialog supplied it.
 */
final class SpecialPerformanceOncePriceListener implements GivePriceDialog.PriceCallback {
    private final SpecialPerformanceActivity.OncePriceHandler outer;

    private SpecialPerformanceOncePriceListener(SpecialPerformanceActivity.OncePriceHandler outer) {
        this.outer = outer;
    }

    public static GivePriceDialog.PriceCallback of(SpecialPerformanceActivity.OncePriceHandler outer) {
        return new SpecialPerformanceOncePriceListener(outer);
    }

    @Override
    public void onPriceGiven(String s) {
        outer.sendPriceOnce(s);
    }
}
