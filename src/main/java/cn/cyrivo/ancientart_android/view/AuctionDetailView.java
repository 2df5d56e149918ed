/*
 * Receives a loaded AuctionDetailResponse on top of the BaseView callbacks.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.base.BaseView;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;

public interface AuctionDetailView extends BaseView{
    void showAuctionDetail(AuctionDetailResponse response);
}
