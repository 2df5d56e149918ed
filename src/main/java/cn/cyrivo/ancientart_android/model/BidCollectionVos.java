/*
 * Holds one collection's bid summary: identity, name, picture, state, start and last-bid prices,
 * bid time, the ExUsrBidDetailVos list, and read state. The fields are public and also have
 * getters and setters, so code can use either with the same effect. Unlike most models nearby, it
 * extends no base class.
 */
package cn.cyrivo.ancientart_android.model;

import java.util.List;

public class BidCollectionVos {
    public String screenCollectionId;
    public String colectionName;
    /**
     * Because this field's name begins with get, its accessors are getGetColectionPicUrl and
     * setGetColectionPicUrl.
     */
    public String getColectionPicUrl;
    public String colletionState;
    public String collectionStateDecrs;
    public String startPrice;
    /**
     * Has no initial value, so it is null until set; code iterating it must check for null first.
     */
    public List<ExUsrBidDetailVos> exUsrBidDetialVos;


    public String bidTimeValue;
    public String lastBidId;


    /**
     * Defaults to 1 for every new instance; any other type must be set explicitly.
     */
    public int type = 1;
    /**
     * readed defaults to false and unreadCnt to null; nothing here keeps the two consistent with
     * each other.
     */
    public boolean readed;
    /**
     * A String count, so it must be parsed before any numeric comparison.
     */
    public String unreadCnt;

    /**
     * Like startPrice, this price is text and is returned without any formatting.
     */
    public String lastBidPrice;


    public List<ExUsrBidDetailVos> getExUsrBidDetialVos() {
        return exUsrBidDetialVos;
    }

    public void setExUsrBidDetialVos(List<ExUsrBidDetailVos> exUsrBidDetialVos) {
        this.exUsrBidDetialVos = exUsrBidDetialVos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getUnreadCnt() {
        return unreadCnt;
    }

    public void setUnreadCnt(String unreadCnt) {
        this.unreadCnt = unreadCnt;
    }

    public String getColectionName() {
        return colectionName;
    }

    public void setColectionName(String colectionName) {
        this.colectionName = colectionName;
    }

    public String getColletionState() {
        return colletionState;
    }

    public void setColletionState(String colletionState) {
        this.colletionState = colletionState;
    }

    public String getCollectionStateDecrs() {
        return collectionStateDecrs;
    }

    public void setCollectionStateDecrs(String collectionStateDecrs) {
        this.collectionStateDecrs = collectionStateDecrs;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getScreenCollectionId() {
        return screenCollectionId;
    }

    public void setScreenCollectionId(String screenCollectionId) {
        this.screenCollectionId = screenCollectionId;
    }

    public String getGetColectionPicUrl() {
        return getColectionPicUrl;
    }

    public void setGetColectionPicUrl(String getColectionPicUrl) {
        this.getColectionPicUrl = getColectionPicUrl;
    }

    public String getLastBidPrice() {
        return lastBidPrice;
    }

    public void setLastBidPrice(String lastBidPrice) {
        this.lastBidPrice = lastBidPrice;
    }

    public String getBidTimeValue() {
        return bidTimeValue;

    }

    public void setBidTimeValue(String bidTimeValue) {
        this.bidTimeValue = bidTimeValue;
    }

    public String getLastBidId() {
        return lastBidId;
    }

    public void setLastBidId(String lastBidId) {
        this.lastBidId = lastBidId;
    }
}
