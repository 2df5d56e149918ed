/*
 * Holds one lot's auction-detail data (collection, prices, current leader, screening, pictures) as
 * a serializable bean whose getters return the stored fields unchanged, with two exceptions.
 * getStartPrice passes the raw string through NumberFormatUtils.toPlainNumber on every read, so
 * the stored value keeps whatever form the setter received. getPicUrl turns a null list into an
 * empty one. Because the class implements Serializable, each field type here must stay
 * serializable for instances to be passed whole, and any added field needs the same.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuctionDetailVo extends BaseModel implements Serializable {

    private long collectionId;
    /**
     * Kept exactly as set; only the getter formats it, so setStartPrice(getStartPrice()) may
     * change the stored text.
     */
    private String startPrice;
    private String ensurePrice;

    private String leaderName;
    private long memberId;
    private String leaderPicUrl;
    private String currentPrice;
    /**
     * Primitive, so it reads false until set, and screenState below reads 0.
     */
    private boolean banned;
    private int screenState;

    private String collectionName;


    private String years;

    private String auctionState;

    private int quantity;
    private int currentSequence;
    /**
     * May be null until setPicUrl gives it a list, or after setPicUrl(null); read it through
     * getPicUrl to avoid null checks.
     */
    private List<String> picUrl;

    private String displayStyle;

    private String specification;

    private long screeningId;
    private String screeningName;
    private String aboutScreen;
    private String startTime;


    /**
     * Stored and returned as raw text, unlike startPrice, which is formatted on read.
     */
    private String entrustPrice;

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public long getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getScreeningName() {
        return screeningName;
    }

    public void setScreeningName(String screeningName) {
        this.screeningName = screeningName;
    }

    public String getAboutScreen() {
        return aboutScreen;
    }

    public void setAboutScreen(String aboutScreen) {
        this.aboutScreen = aboutScreen;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCurrentSequence() {
        return currentSequence;
    }

    public void setCurrentSequence(int currentSequence) {
        this.currentSequence = currentSequence;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getEnsurePrice() {
        return ensurePrice;
    }

    public void setEnsurePrice(String ensurePrice) {
        this.ensurePrice = ensurePrice;
    }

    public String getStartPrice() {
        // Formats on each call rather than once in the setter, so the raw value is what gets
        // serialized.
        return NumberFormatUtils.toPlainNumber(startPrice);
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getLeaderPicUrl() {
        return leaderPicUrl;
    }

    public void setLeaderPicUrl(String leaderPicUrl) {
        this.leaderPicUrl = leaderPicUrl;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public int getScreenState() {
        return screenState;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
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

    public String getAuctionState() {
        return auctionState;
    }

    public void setAuctionState(String auctionState) {
        this.auctionState = auctionState;
    }

    public List<String> getPicUrl() {
        // A null field yields a new empty ArrayList on each call, so items added to that list are
        // not kept. A non-null field is returned itself, so changes to it alter this object.
        return picUrl == null ? new ArrayList<>() : picUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }
}
