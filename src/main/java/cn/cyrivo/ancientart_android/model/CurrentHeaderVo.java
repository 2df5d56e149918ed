/*
 * Mutable holder for a live room's leading bidder: the collection, member, mobile, portrait, price
 * and grade. Its setters let an instance be filled on the client rather than only parsed.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 当前领先者 (the live room's leading bidder); also sent as the "leader" chat message.
 */
public class CurrentHeaderVo extends BaseModel {
    /**
     * Can be set, but there is no getter here.
     */
    private long collectionId;
    private String member;
    private String mobile;
    private String userPortrait;
    private String price;
    /**
     * Has a getter but no setter, so an instance filled through setters keeps grade 0.
     */
    private int grade;

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGrade() {
        return grade;
    }
}
