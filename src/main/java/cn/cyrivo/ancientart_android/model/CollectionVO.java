/*
 * Summarises one collection for list display: id, name, years, BigDecimal prices including a raise
 * step, a sequence, a state and a single picture URL. Only getYears transforms its value; every
 * other getter returns its field as stored.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import java.math.BigDecimal;

public class CollectionVO extends BaseModel {


    private long collectionId;
    private String collectionName;


    private String years;

    /**
     * BigDecimal keeps exact decimal amounts; these prices stay null until set, so arithmetic on
     * them needs a null check.
     */
    private BigDecimal currentPrice;
    private BigDecimal startPrice;
    private BigDecimal raisePrice;
    private int sequence;

    private String auctionState;

    /**
     * A single URL string, not a list as in the detail models.
     */
    private String picUrl;


    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getYears() {
        return getReturn(years);
    }

    public void setYears(String years) {
        this.years = years;
    }

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getAuctionState() {
        return auctionState;
    }

    public void setAuctionState(String auctionState) {
        this.auctionState = auctionState;
    }

    public BigDecimal getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    public BigDecimal getRaisePrice() {
        return raisePrice;
    }

    public void setRaisePrice(BigDecimal raisePrice) {
        this.raisePrice = raisePrice;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    private String getReturn(String obj) {
        // Checks for null and "" explicitly, so " " is returned as is. Missing years read "未知"
        // here, not the "— —" that CollectionDetailResponse.getYears uses.
        return obj == null || obj.equals("") ? "未知" : obj;
    }
}
