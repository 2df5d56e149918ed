/*
 * Unwraps a NewAuctionDetailCheckResponse into its data payload as a stateless Rx function; one
 * shared instance serves every caller.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

final class AuctionCheckDataFunc implements Func1 {
    private static final AuctionCheckDataFunc INSTANCE = new AuctionCheckDataFunc();

    private AuctionCheckDataFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object value) {
        // Any other input type throws ClassCastException.
        return ((NewAuctionDetailCheckResponse) value).getData();
    }
}
