/*
 * Mutable list item for one message: unlike most models here it has a setter for every field, so
 * list-building code can fill or change the id, title, content, extra, data, time and read state
 * after creation.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 消息列表项; data holds what a click needs, as set by MsgFragment.
 */
public class RMMsgItemBean extends BaseModel {
    /**
     * Primitive long, reading 0 until setMsgId runs.
     */
    private long msgId;
    private String title;
    private String content;
    private String extra;
    private String data;
    /**
     * Reads 0 until setTime is called.
     */
    private long time;
    /**
     * Starts false, so a new item counts as unread until setRead(true) is called.
     */
    private boolean read;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
