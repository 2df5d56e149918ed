/*
 * Data holder for one auction item: its id, name, years, leader name, state, sequence and picture
 * URL, plus four prices, all held as BigDecimal. Every field has a plain getter and setter, and no
 * defaults are set, so unset prices and strings stay null while collectionId and sequence start at
 * 0.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import java.math.BigDecimal;

public class AuctionCollection extends BaseModel {

    /**
     * A long id, matching the long collectionId in AuctionDetailResponse.
     */
    private long collectionId;
    private String collectionName;
    private String years;
    /**
     * Prices use BigDecimal to keep decimal amounts exact; compare them with compareTo, because
     * equals also checks scale (1.0 and 1.00 are not equal).
     */
    private BigDecimal entrustPrice;
    private String leaderName;
    private BigDecimal currentPrice;
    /**
     * The state is kept as raw text, unlike the int screenState of AuctionDetailResponse.
     */
    private String auctionState;
    private BigDecimal startPrice;
    private BigDecimal raisePrice;
    private int sequence; // 序号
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
        return years;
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

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public BigDecimal getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(BigDecimal entrustPrice) {
        this.entrustPrice = entrustPrice;
    }
}
