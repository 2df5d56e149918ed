/*
 * Message content with a type, text and two numeric ids. Here areaId and collectionId are longs,
 * while MsgWithAreaIdBean carries the same ids as text.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Message content naming a screening (areaId) and a collection.
 */
public class MsgWith2IdBean extends BaseModel {
    private String msgType;
    private String content;
    private long areaId;
    private long collectionId;

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public long getAreaId() {
        return areaId;
    }

    public long getCollectionId() {
        return collectionId;
    }
}
