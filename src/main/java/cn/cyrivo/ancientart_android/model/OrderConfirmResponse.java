/*
 * Result of confirming receipt of an order: a numeric state code, its display text and the
 * confirmation time.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 确认收货
 */
public class OrderConfirmResponse extends RestResponse{
    /**
     * orderState reads 0 when never set; the code and orderStateTypeStr arrive separately and
     * nothing here keeps them in step.
     */
    private int orderState;
    private String orderStateTypeStr;
    private String confirmTime;

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateTypeStr() {
        return orderStateTypeStr;
    }

    public void setOrderStateTypeStr(String orderStateTypeStr) {
        this.orderStateTypeStr = orderStateTypeStr;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }
}
