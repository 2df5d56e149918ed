/*
 * Plain holder for a bid-success result: collection id, leader name, an index, the current price
 * and a message, each read and written unchanged.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class AuctionSuccess extends BaseModel {

    private long collectionId;
    private String leaderName;
    private int index;
    /**
     * An int here, while the detail models hold the current price as a String or BigDecimal, so
     * values must be converted when copied between them.
     */
    private int currentPrice;
    private String message;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }
}
