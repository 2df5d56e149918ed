package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 修改关注状态
 */
public class AttentionResponse extends RestResponse {

}
