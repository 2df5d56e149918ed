/*
 * Plain data holder for one advertisement: an image URL, a type string, two ids and an HTML URL,
 * all kept as Strings. It has an empty constructor and one that sets all five fields.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class AdvertiseVo extends BaseModel {

    private String imgUrl;

    private String advertiseType;

    private String domainId;

    private String collectionId;

    private String htmlUrl;

    public AdvertiseVo() {

    }

    /**
     * Arguments are assigned in declaration order, imgUrl first and htmlUrl last; because all five
     * are Strings, the compiler cannot catch two swapped arguments.
     */
    public AdvertiseVo(String imgUrl, String advertiseType, String domainId, String collectionId, String htmlUrl) {
        this.imgUrl = imgUrl;
        this.advertiseType = advertiseType;
        this.domainId = domainId;
        this.collectionId = collectionId;
        this.htmlUrl = htmlUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdvertiseType() {
        return advertiseType;
    }

    public void setAdvertiseType(String advertiseType) {
        this.advertiseType = advertiseType;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }
}
