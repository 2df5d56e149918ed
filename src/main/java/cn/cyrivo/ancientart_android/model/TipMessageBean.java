/*
 * Read-only holder of a warning id, a mobile number and a content string; the class does not parse
 * content itself, so any JSON in it is handled by the reader.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 主持人提醒 message; content may hold a RongMessage JSON.
 */
public class TipMessageBean extends BaseModel {
    private String warnId;
    private String mobile;
    private String content;

    public String getWarnId() {
        return warnId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getContent() {
        return content;
    }
}
