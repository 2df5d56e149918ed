package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Content and extra of a message sent to the chat room.
 */
public class MyMessageBase extends BaseModel {
    private String content;
    private String extra;

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
