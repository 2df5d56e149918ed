/*
 * Data of a deal notice: order id, title, picture url, sanchayName, and the final price and
 * coupon.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 成交通知 (the chat-room message shown by AuctionSuccessDialog).
 */
public class AuctionCollectionDate extends BaseModel {
    private long orderId;
    private String title;
    private String url;
    private String sanchayName;
    /**
     * finalPrice and coupon are doubles, unlike the text prices of BidDetailVo, so formatting them
     * for display is left to the reader.
     */
    private double finalPrice;
    private double coupon;

    public long getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSanchayName() {
        return sanchayName;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getCoupon() {
        return coupon;
    }
}
