package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 标记已读
 */
public class ReadResponse extends RestResponse {

}
