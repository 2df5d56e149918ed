/*
 * Comment message content: a type, text and the collectionId as a string, so any numeric use needs
 * parsing.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Comment message content.
 */
public class MsgWithCollectionIdBean extends BaseModel {
    private String msgType;
    private String content;
    private String collectionId;

    public String getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getCollectionId() {
        return collectionId;
    }
}
