package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 创建融云聊天室请求实体类
 */
public class RongChatRoomResponse extends RestResponse {

}
