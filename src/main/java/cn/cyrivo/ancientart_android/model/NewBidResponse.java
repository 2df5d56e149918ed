/*
 * Describes the latest bid: its price, bidder name, time and bid type. The price is stored as the
 * raw string and formatted only when read.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

/**
 * 最新出价的人的信息
 */

public class NewBidResponse extends RestResponse {
    private String bidPrice;    //出价金额
    private String memberName; //出价人名称
    private String bidTime;    //出价时间
    private String bidType;


    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    /**
     * Returns HashUtils.formatPrice applied to the stored string on every call, not the raw value;
     * so setBidPrice followed by getBidPrice need not give back the same text.
     */
    public String getBidPrice() {

        return HashUtils.formatPrice(bidPrice);
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }
}
