package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 实名认证结果
 */
public class IsVerifiedResponse extends RestResponse {
}
