/*
 * Response with a single bid price.
 */
package cn.cyrivo.ancientart_android.model;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

public class BidPreviewResponse extends RestResponse {

    private String bidPrice;

    public String getBidPrice() {
        // Null or empty yields the literal "0" without formatting; any other value goes through
        // HashUtils.format.
        return TextUtils.isEmpty(bidPrice) ? "0" : HashUtils.format(bidPrice);
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }
}
