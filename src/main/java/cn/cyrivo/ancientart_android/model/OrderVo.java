/*
 * Read-only order record: an id, order number, bid price, creation and confirm-deadline times,
 * state and type codes, and the seckillId and seckillCollectionId strings, all exposed through
 * getters.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 订单; times are epoch milliseconds as text.
 */
public class OrderVo extends BaseModel {
    /**
     * A primitive long, so an absent id reads as 0 rather than null.
     */
    private long id;
    private String orderNo;
    private String bidPrice;
    private String createDate;
    private String outConfirmTime;
    private String orderStateType;
    /**
     * Unlike orderStateType and setOrderTimeType, this code is an int and defaults to 0; those
     * others are strings and default to null.
     */
    private int orderType;
    private String setOrderTimeType;
    private String seckillId;
    private String seckillCollectionId;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOutConfirmTime() {
        return outConfirmTime;
    }

    public String getOrderStateType() {
        return orderStateType;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getSetOrderTimeType() {
        return setOrderTimeType;
    }

    public String getSeckillId() {
        return seckillId;
    }

    public String getSeckillCollectionId() {
        return seckillCollectionId;
    }
}
