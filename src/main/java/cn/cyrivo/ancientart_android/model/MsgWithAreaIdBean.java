/*
 * Message content with a type, text and three ids kept as strings: areaId, collectionId and
 * warnId.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 主持人提醒 (warn) message content; the ids arrive as text.
 */
public class MsgWithAreaIdBean extends BaseModel {
    private String msgType;
    private String content;
    private String areaId;
    private String collectionId;
    /**
     * Callers needing numbers must parse these ids, and a null id makes that parse throw.
     */
    private String warnId;

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getWarnId() {
        return warnId;
    }
}
