/*
 * Singleton RxJava mapping function that casts each item to NewAuctionDetailCheckResponse and
 * returns FestivalHomePageAdapter.extractCheckData of it.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;

import rx.functions.Func1;

final class DetailCheckMapper implements Func1 {

    private static final DetailCheckMapper INSTANCE = new DetailCheckMapper();

    private DetailCheckMapper() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object newAuctionDetailCheckResponse) {
        // An item of any other type throws ClassCastException here.
        return FestivalHomePageAdapter.extractCheckData((NewAuctionDetailCheckResponse) newAuctionDetailCheckResponse);
    }
}
