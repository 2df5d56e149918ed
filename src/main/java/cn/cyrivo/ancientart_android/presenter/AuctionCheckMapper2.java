/*
 * Stateless RxJava map function that unwraps each NewAuctionDetailCheckResponse into its data
 * through AuctionBidPresenter.extractCheckData; fetchAuctionCheck applies it just before
 * AuctionCheckForwarder.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

final class AuctionCheckMapper2 implements Func1 {
    /**
     * One shared instance suffices because the class keeps no state.
     */
    private static final AuctionCheckMapper2 instance = new AuctionCheckMapper2();

    private AuctionCheckMapper2() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return AuctionBidPresenter.extractCheckData((NewAuctionDetailCheckResponse) obj);
    }
}
