/*
 * Maps an RxJava response to its payload: call casts the object to NewAuctionDetailCheckResponse
 * and returns its getData(), and getInstance hands out one shared instance.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

final class AuctionDetailCheckFunc implements Func1 {
    private static final AuctionDetailCheckFunc INSTANCE = new AuctionDetailCheckFunc();

    private AuctionDetailCheckFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response) {
        // An argument of any other type throws ClassCastException at this cast.
        return ((NewAuctionDetailCheckResponse) response).getData();
    }
}
