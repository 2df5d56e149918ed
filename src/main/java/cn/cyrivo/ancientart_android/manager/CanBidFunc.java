/*
 * Connects the can-bid check to the bid request inside ApiRequestManager.bidWithCanBidCheck. A
 * CanBidFunc stores the bid arguments when the chain is built. When the check's CanBidResponse
 * arrives, flatMap calls call, which passes the stored values and the response to
 * ApiRequestManager.placeBid and returns its Observable. All fields are final, so each instance
 * belongs to one bid.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;

import rx.Observable;
import rx.functions.Func1;

final class CanBidFunc implements Func1<CanBidResponse, Observable<NewBidResponse>> {
    private final String memberId;
    private final String collectionId;
    private final String bidType;
    private final String bidPrice;
    private final long screeningId;
    private final int bidWay;

    /**
     * Private, so instances are made only through create, which returns them as a plain Func1.
     */
    private CanBidFunc(String memberId, String collectionId, String bidType, String bidPrice, long screeningId, int bidWay) {
        this.memberId = memberId;
        this.collectionId = collectionId;
        this.bidType = bidType;
        this.bidPrice = bidPrice;
        this.screeningId = screeningId;
        this.bidWay = bidWay;
    }

    public static Func1<CanBidResponse, Observable<NewBidResponse>> create(String memberId, String collectionId, String bidType, String bidPrice, long screeningId, int bidWay) {
        return new CanBidFunc(memberId, collectionId, bidType, bidPrice, screeningId, bidWay);
    }

    @Override
    public Observable<NewBidResponse> call(CanBidResponse canBidResponse) {
        // Whatever placeBid returns, either the bid request or its 65827 error, becomes the stream
        // that flatMap merges into the chain.
        return ApiRequestManager.placeBid(this.memberId, this.collectionId, this.bidType, this.bidPrice, this.screeningId, this.bidWay, canBidResponse);
    }
}
