package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 尾款支付
 */
public class OrderPayBalanceResponse extends RestResponse {
}
