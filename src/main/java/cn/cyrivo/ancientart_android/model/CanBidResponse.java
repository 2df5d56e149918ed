/*
 * Response telling whether bidding is allowed; canBid reads false unless set true.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class CanBidResponse extends RestResponse {

    private boolean canBid;

    public boolean isCanBid() {
        return canBid;
    }

    public void setCanBid(boolean canBid) {
        this.canBid = canBid;
    }
}
