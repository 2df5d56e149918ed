/*
 * Stateless Func1 used in the map step of AccountPresenter.loadAuctionCheck. It casts each item to
 * NewAuctionDetailCheckResponse and returns only its data.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

/**
 * Maps the auction-check response payload to its data POJO.
 */
final class AuctionCheckMapper implements Func1 {
    /**
     * Shared because call keeps no state between items.
     */
    private static final AuctionCheckMapper INSTANCE = new AuctionCheckMapper();

    private AuctionCheckMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return AccountPresenter.extractAuctionCheckData((NewAuctionDetailCheckResponse) obj);
    }
}
