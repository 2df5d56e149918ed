/*
 * Red packet message content: a type, text and areaId, which is kept as a string, unlike
 * MsgWith2IdBean's long.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Red packet message content.
 */
public class MsgWithRpBean extends BaseModel {
    private String msgType;
    private String content;
    private String areaId;

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getAreaId() {
        return areaId;
    }
}
