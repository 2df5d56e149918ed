package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds the bid arguments so the can-bid result can become the bid request inside flatMap. All
 * fields are final, so each instance always places the same bid.
 */
final class CanBidFunc implements Func1<CanBidResponse, Observable<NewBidResponse>> {
    private final String auctionInfoId;
    private final String preOffer;
    private final String requestFlag;
    private final String userId;
    private final long now;
    private final int createFrom;

    private CanBidFunc(String auctionInfoId, String preOffer, String requestFlag, String userId, long now, int createFrom) {
        this.auctionInfoId = auctionInfoId;
        this.preOffer = preOffer;
        this.requestFlag = requestFlag;
        this.userId = userId;
        this.now = now;
        this.createFrom = createFrom;
    }

    /**
     * Only way to build one, since the constructor is private.
     */
    public static Func1<CanBidResponse, Observable<NewBidResponse>> create(String auctionInfoId, String preOffer, String requestFlag, String userId, long now, int createFrom) {
        return new CanBidFunc(auctionInfoId, preOffer, requestFlag, userId, now, createFrom);
    }

    @Override
    public Observable<NewBidResponse> call(CanBidResponse canBidResponse) {
        // Leaves the isCanBid decision to ApiRequestManager.placeBid.
        return ApiRequestManager.placeBid(this.auctionInfoId, this.preOffer, this.requestFlag, this.userId, this.now, this.createFrom, canBidResponse);
    }
}
