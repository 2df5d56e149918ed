/*
 * Returns the result of a multi-order step as three strings: an order number, orderIds and
 * balance. Because balance is text, callers must parse it before doing any arithmetic.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MultipleOrderSetTwoResponse extends RestResponse {
    private String orderNo;

    private String orderIds;

    private String balance;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
