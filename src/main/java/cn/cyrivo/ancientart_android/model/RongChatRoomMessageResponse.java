package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 将消息加入聊天室请求实体类
 */
public class RongChatRoomMessageResponse extends RestResponse {

}
