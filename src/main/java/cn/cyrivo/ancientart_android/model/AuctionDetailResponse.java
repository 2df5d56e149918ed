/*
 * Response model for one auction's details. It holds the screening id, name, aboutScreen text,
 * start time and item count, plus the current item's sequence, id, prices and leader. It also has
 * a banned flag, an int screen state and a nested AuctionCollection. Fields are declared in
 * scattered order between the accessors, but each has its own getter and setter, and no logic runs
 * in the class.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.math.BigDecimal;

/**
 * 获取拍卖会详情接口
 */

public class AuctionDetailResponse extends RestResponse {

    private long screeningId;
    private String screeningName;
    private String aboutScreen;
    private String startTime;
    /**
     * Defaults to 0 when the key is absent, as do the other int, long and boolean fields; the
     * BigDecimal and String fields default to null.
     */
    private int quantity;

    public long getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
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

    /**
     * Holds a single AuctionCollection, not a list.
     */
    public AuctionCollection getAuctionCollections() {
        return auctionCollections;
    }

    public void setAuctionCollections(AuctionCollection auctionCollections) {
        this.auctionCollections = auctionCollections;
    }

    private AuctionCollection auctionCollections;
    private int currentSequence;
    /**
     * Stored as an int here, while AuctionCollection keeps its auctionState as a String.
     */
    private int screenState; // 拍卖会状态

    public BigDecimal getEnsurePrice() {
        return ensurePrice;
    }

    public void setEnsurePrice(BigDecimal ensurePrice) {
        this.ensurePrice = ensurePrice;
    }

    private BigDecimal ensurePrice;
    /**
     * These item fields repeat ones on the nested AuctionCollection; the two copies are separate,
     * and nothing here keeps them in sync.
     */
    private long collectionId;
    private BigDecimal currentPrice;
    private String leaderName;
    private BigDecimal startPrice;

    public int getCurrentSequence() {
        return currentSequence;
    }

    public void setCurrentSequence(int currentSequence) {
        this.currentSequence = currentSequence;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    /**
     * A plain boolean, so it reads false unless the response sets it.
     */
    private boolean banned;

    public BigDecimal getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    public int getScreenState() {
        return screenState;
    }

    public void setScreenState(int screenState) {
        this.screenState = screenState;
    }
}
