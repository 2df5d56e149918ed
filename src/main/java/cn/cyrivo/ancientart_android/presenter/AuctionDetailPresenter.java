/*
 * Loads one auction item's detail and relays it to the view: loadAuctionDetail starts the API
 * request and registers the subscription with the base presenter, and AuctionDetailCallback routes
 * the result to showAuctionDetail.
 */
package cn.cyrivo.ancientart_android.presenter;

import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;
import cn.cyrivo.ancientart_android.view.AuctionDetailView;

public class AuctionDetailPresenter extends BasePresenter<AuctionDetailView> {
    public AuctionDetailPresenter(AuctionDetailView view) {
        super(view);
    }

    public void loadAuctionDetail(long saleId, long itemId, String platCode) {
        addSubscription(ApiRequestManager.getInstance().getAuctionDetail(saleId, itemId, platCode)
                .subscribe(createSilentSubscriber(AuctionDetailCallback.create(this))));
    }

    /**
     * Package-private so AuctionDetailCallback can reach it; it only forwards the response to the
     * view.
     */
    void showAuctionDetail(AuctionDetailResponse r) {
        view.showAuctionDetail(r);
    }
}
