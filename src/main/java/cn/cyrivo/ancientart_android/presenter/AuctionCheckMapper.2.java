package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

/**
 * Maps the auction-check response payload to its data POJO.
 */
final class AuctionCheckMapper implements Func1 {
    /**
     * The mapper is stateless, so a single shared instance is reused for every auction check.
     */
    private static final AuctionCheckMapper INSTANCE = new AuctionCheckMapper();

    private AuctionCheckMapper() {}

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // The input must be a NewAuctionDetailCheckResponse, and the result is its data object.
        return UserPresenter.extractAuctionCheckData((NewAuctionDetailCheckResponse) object);
    }
}
