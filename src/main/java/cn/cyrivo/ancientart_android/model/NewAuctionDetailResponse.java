/*
 * Response model that pairs an auction detail object with a display style string, and is marked
 * Serializable; the detail object is fixed at construction while the style can be changed at any
 * time.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.io.Serializable;

/**
 * 显示样式
 */
public class NewAuctionDetailResponse extends RestResponse implements Serializable {
    private String displayStyle;

    /**
     * This is the only constructor, so every instance needs a detail object up front; there is no
     * setter for it, so outside code cannot swap it afterwards.
     */
    public NewAuctionDetailResponse(AuctionDetailVo auctionDetailVo) {
        this.auctionDetailVo = auctionDetailVo;
    }

    private AuctionDetailVo auctionDetailVo;

    public AuctionDetailVo getAuctionDetailVo() {
        return auctionDetailVo;
    }


    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

}
