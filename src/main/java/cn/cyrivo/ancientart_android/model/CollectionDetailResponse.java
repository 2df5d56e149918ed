/*
 * Carries a collection's full detail: name, explanation, years, grade, prices, source, pictures,
 * video and the user's praise, follow and bid flags. Some getters replace missing text with a
 * display placeholder: explanation and specification fall back to "未知", years and grade to "— —",
 * and the other getters return raw values. hasEntrust and isPayEnsurePrice derive booleans from
 * the string prices. Serializable, so field types must stay serializable.
 */
package cn.cyrivo.ancientart_android.model;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.io.Serializable;
import java.util.List;

public class CollectionDetailResponse extends RestResponse implements Serializable {


    /**
     * praiseNum and the three flags below start at 0 and false, so until set they read as not
     * praised, not followed and no bid.
     */
    private int praiseNum = 0;

    private long collectionId;
    private String collectionName;

    private String collectionExplain;
    private String years;

    private String auctionState;
    private String startPrice;
    private String ensurePrice;
    private String currentPrice;

    private String grade;

    private String specification;
    private String entrustPrice;

    private String source;

    private List<String> collectionPic;

    private boolean praised = false;
    private boolean attentioned = false;
    private boolean haveBid = false;

    private long screeningId;

    private String collectionVideo;

    private String displayStyle;

    private String screenStartTime;

    public String getCollectionVideo() {
        return collectionVideo;
    }

    public void setCollectionVideo(String collectionVideo) {
        this.collectionVideo = collectionVideo;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    /**
     * This class has no setter for screenStartTime, so the value can only be assigned at field
     * level, for example by reflection-based deserialization.
     */
    public String getScreenStartTime() {
        return screenStartTime;
    }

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

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return "未知"; a string of spaces is
     * returned unchanged.
     */
    private String getReturn(String obj) {
        return TextUtils.isEmpty(obj) ? "未知" : obj;
    }

    /**
     * Same rule as getReturn, but the placeholder is "— —".
     */
    private String getReturn1(String obj) {
        return TextUtils.isEmpty(obj) ? "— —" : obj;
    }


    public boolean hasEntrust() {
        // True only when entrustPrice is non-empty and not exactly "0". The test is textual, so
        // "0.00" counts as an entrust. Examples: null gives false, "0" gives false, "500" gives
        // true.
        return !TextUtils.isEmpty(entrustPrice) && !"0".equals(entrustPrice);
    }

    public boolean isPayEnsurePrice() {
        // Same textual test applied to ensurePrice: "0" or empty means no deposit, while "0.0"
        // reads as paid.
        return !TextUtils.isEmpty(ensurePrice) && !"0".equals(ensurePrice);
    }

    public String getYears() {
        // Never returns null; a missing years value reads "— —".
        return getReturn1(this.years);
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

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEnsurePrice() {
        // Returns the raw value, whereas isPayEnsurePrice interprets it.
        return ensurePrice;
    }

    public void setEnsurePrice(String ensurePrice) {
        this.ensurePrice = ensurePrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCollectionExplain() {
        return getReturn(collectionExplain);
    }

    public void setCollectionExplain(String collectionExplain) {
        this.collectionExplain = collectionExplain;
    }

    public String getSpecification() {
        return getReturn(this.specification);
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getGrade() {
        return getReturn1(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public List<String> getCollectionPic() {
        // Returned as stored and null when unset; unlike AuctionDetailVo.getPicUrl, there is no
        // empty-list fallback.
        return collectionPic;
    }

    public void setCollectionPic(List<String> collectionPic) {
        this.collectionPic = collectionPic;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isAttentioned() {
        return attentioned;
    }

    public void setAttentioned(boolean attentioned) {
        this.attentioned = attentioned;
    }

    public long getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
    }

    public boolean isHaveBid() {
        return haveBid;
    }

    public void setHaveBid(boolean haveBid) {
        this.haveBid = haveBid;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
