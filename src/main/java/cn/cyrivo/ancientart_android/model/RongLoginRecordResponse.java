package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 融云登录记录请求实体类
 */
public class RongLoginRecordResponse extends RestResponse {

}
