package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

final class AuctionCheckMapper implements Func1 {
    private static final AuctionCheckMapper INSTANCE = new AuctionCheckMapper();

    private AuctionCheckMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return AccountPresenter.extractAuctionCheckData((NewAuctionDetailCheckResponse) obj);
    }
}
