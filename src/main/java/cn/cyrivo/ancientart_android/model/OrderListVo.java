/*
 * Row model for an order list: ids, collection name, image and size, charge, prices as BigDecimal,
 * state code and text, order type and flash-sale ids.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import java.math.BigDecimal;

public class OrderListVo extends BaseModel {
    /**
     * The three ids start at -1, so an id that was never set reads -1 rather than 0; test for -1
     * before using one as a real id.
     */
    private long orderId=-1; //订单号
    private long memberId=-1; //会员id
    private long collectionId=-1; //藏品id
    private String orderNo;  //订单编号

    private String imgUrl; //藏品图片

    private String collectionName; //藏品名称
    private String specification; //藏品规格
    private String charge; // 服务费

    /**
     * bidPrice and priceDown are BigDecimal here, unlike the String prices in OrderDetailVo and
     * OrderCollectionVo, and they are null until set; charge remains a String.
     */
    private BigDecimal bidPrice; //出价
    private BigDecimal priceDown; //降价
    /**
     * orderStateType has no initializer and reads 0 when never set, while orderType starts at -1;
     * orderStateTypeStr is separate display text and is not derived from the int here.
     */
    private int orderStateType; // 订单状态
    private String orderStateTypeStr; // 状态文字显示

    private int orderType = -1; // 订单类型
    /**
     * Both flash-sale ids have getters but no setters, so only code inside this class or
     * reflection-based filling can assign them.
     */
    private String seckillId; // 专场的秒杀拍卖Id
    private String seckillCollectionId; // 专场的秒杀藏品id


    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    /**
     * Returns the stored BigDecimal, which is null when never set; arithmetic on the result needs
     * a null check first.
     */
    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(BigDecimal bidPrice) {
        this.bidPrice = bidPrice;
    }

    public BigDecimal getPriceDown() {
        return priceDown;
    }

    public void setPriceDown(BigDecimal priceDown) {
        this.priceDown = priceDown;
    }

    public int getOrderStateType() {
        return orderStateType;
    }

    public void setOrderStateType(int orderStateType) {
        this.orderStateType = orderStateType;
    }

    public String getOrderStateTypeStr() {
        return orderStateTypeStr;
    }

    public void setOrderStateTypeStr(String orderStateTypeStr) {
        this.orderStateTypeStr = orderStateTypeStr;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSeckillId() {
        return seckillId;
    }

    public String getSeckillCollectionId() {
        return seckillCollectionId;
    }

}
