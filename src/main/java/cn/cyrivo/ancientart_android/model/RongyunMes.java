/*
 * One stored chat message: its id, content text, read flag, extra data string and creation time,
 * kept as private fields behind getters and setters with no logic.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 融云消息实体类
 */
public class RongyunMes extends BaseModel {

    /**
     * 融云消息id（主键） long
     */
    private long rongyunMesId;

    /**
     * 融云消息内容 String
     */
    private String content;

    /**
     * 是否已读：true-已读 false+未读 boolean
     */
    private boolean looked;

    /**
     * 扩展信息 String
     */
    private String extra;

    /**
     * 创建时间 long
     */
    private long createTime;

    public long getRongyunMesId() {
        return rongyunMesId;
    }

    public void setRongyunMesId(long rongyunMesId) {
        this.rongyunMesId = rongyunMesId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * looked is a primitive boolean, so a new instance counts as unread until setLooked(true) is
     * called.
     */
    public boolean isLooked() {
        return looked;
    }

    public void setLooked(boolean looked) {
        this.looked = looked;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
