/*
 * Flat model of one order: ids, money amounts as strings, timestamps, state codes, shipping data
 * and flash-sale ids. Apart from the null-to-empty step for the confirm time, the class only
 * stores and returns values.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 订单信息
 */
public class OrderDetailVo extends BaseModel {
    /**
     * orderId is a String here, whereas OrderListVo and OrderSetTwoGetInfoResponse hold it as a
     * long; moving an id between them needs parsing or formatting.
     */
    private String orderId;
    private String orderNo;      //订单唯一标识
    /**
     * The amounts bidPrice, priceDown, postage and charge are raw strings; no arithmetic or
     * formatting happens in this class.
     */
    private String bidPrice;     //出价
    private String priceDown;    //降价
    private String postage;      //邮费
    private String charge;       //服务费
    private String createDate;  //创建时间
    private String confirmTime;  //自动确认时间
    private String outConfirmTime;  //超时自动确认时间
    /**
     * sendType, orderStateType and ifCanConfirm have no initializer, so they read 0 when never
     * set, whereas orderType starts at -1; a 0 here is ambiguous between a real code and no value.
     */
    private int sendType;
    private int orderStateType; //订单状态
    /**
     * This flag is an int, not a boolean, and the class itself does not define which values allow
     * confirmation.
     */
    private int ifCanConfirm;   //是否能够确认
    private String expressNo;    //快递单号
    private String express;      //快递公司
    /**
     * seckillId and seckillCollectionId have getters but no setters, so only code inside this
     * class or reflection-based filling can give them values.
     */
    private String seckillId; // 专场的秒杀拍卖Id
    private String seckillCollectionId; // 专场的秒杀藏品id
    /**
     * 委托额度
     */
    private String entrustAmounts;
    private String orderStateTypeStr;

    /**
     * 订单类型
     */
    private int orderType=-1;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getOutConfirmTime() {
        return outConfirmTime;
    }

    public void setOutConfirmTime(String outConfirmTime) {
        this.outConfirmTime = outConfirmTime;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getOrderStateType() {
        return orderStateType;
    }

    public void setOrderStateType(int orderStateType) {
        this.orderStateType = orderStateType;
    }

    public int getIfCanConfirm() {
        return ifCanConfirm;
    }

    public void setIfCanConfirm(int ifCanConfirm) {
        this.ifCanConfirm = ifCanConfirm;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getOrderStateTypeStr() {
        return orderStateTypeStr;
    }

    public void setOrderStateTypeStr(String orderStateTypeStr) {
        this.orderStateTypeStr = orderStateTypeStr;
    }

    public String getEntrustAmounts() {
        return entrustAmounts;
    }

    public void setEntrustAmounts(String entrustAmounts) {
        this.entrustAmounts = entrustAmounts;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Turns a null confirmTime into the empty string so later string use does not meet null; any
     * non-null value, even an empty one, is left as is. Example: null becomes "", while an
     * existing time stays unchanged. Nothing in this class calls it, so callers must invoke it
     * before relying on a non-null getConfirmTime.
     */
    public void checkConfirmTime() {
        if (confirmTime == null) {
            confirmTime = "";
        }
    }

    public String getSeckillId() {
        return seckillId;
    }

    public String getSeckillCollectionId() {
        return seckillCollectionId;
    }
}
