/*
 * Gson-mapped collection line of an order: id, name, size text, prices, postage, send type, charge
 * and image URL. Money values stay as strings, and the two numeric fields start at -1 to mark a
 * missing value.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * 藏品订单
 */
public class OrderCollectionVo extends BaseModel {

    /**
     * Gson builds this class through its implicit no-arg constructor, which runs the initializer,
     * so a JSON body without collectionId leaves -1 here rather than 0; test for -1 before
     * treating it as a real id.
     */
    @SerializedName("collectionId")
    private long collectionId=-1;   //藏品id

    @SerializedName("collectionName")
    private String collectionName; // 藏品名称

    @SerializedName("specification")
    private String specification;// 藏品尺寸说明

    /**
     * bidPrice, priceDown, postage and charge are kept as the raw strings received; nothing here
     * parses or formats them, unlike NewBidResponse.getBidPrice.
     */
    @SerializedName("bidPrice")
    private String bidPrice; // 出价

    @SerializedName("priceDown")
    private String priceDown;  //降价

    @SerializedName("postage")
    private String postage;   //邮资

    /**
     * Like collectionId, sendType reads -1 when the key is absent, which keeps a missing value
     * apart from a real 0.
     */
    @SerializedName("sendType")
    private int sendType=-1;
    @SerializedName("charge")
    private String charge;
    @SerializedName("imgUrl")
    private String imgUrl;  //藏品图片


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

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getPriceDown() {
        return priceDown;
    }

    public void setPriceDown(String priceDown) {
        this.priceDown = priceDown;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
