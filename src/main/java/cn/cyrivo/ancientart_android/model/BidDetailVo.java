/*
 * One bid in a bid history, with the bidder, price and time all kept as text.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 出价记录
 */
public class BidDetailVo extends BaseModel {
    private String memberName;
    private String bidPrice;
    private String bidTime;

    public String getMemberName() {
        return memberName;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getBidTime() {
        return bidTime;
    }
}
