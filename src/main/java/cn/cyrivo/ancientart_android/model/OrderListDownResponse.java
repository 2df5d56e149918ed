/*
 * Carries one further page of OrderListVo entries under orderList beside the RestResponse base;
 * the list may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 订单列表 (next page)
 */
public class OrderListDownResponse extends RestResponse {
    private List<OrderListVo> orderList;

    public List<OrderListVo> getOrderList() {
        return orderList;
    }
}
