package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 微信预支付
 */
public class WXConfigResponse extends RestResponse {
}
