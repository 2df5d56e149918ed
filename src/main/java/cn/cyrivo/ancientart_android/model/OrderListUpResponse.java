/*
 * Carries the refreshed OrderListVo entries under orderList beside the RestResponse base; the list
 * may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 订单列表 (refresh)
 */
public class OrderListUpResponse extends RestResponse {
    private List<OrderListVo> orderList;

    public List<OrderListVo> getOrderList() {
        return orderList;
    }
}
