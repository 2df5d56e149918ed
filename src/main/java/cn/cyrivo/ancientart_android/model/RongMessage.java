/*
 * Read-only view of a chat message: sender name and portrait, the message text and an image
 * reference in sendImg, each a string that may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Chat message content as JSON.
 */
public class RongMessage extends BaseModel {
    private String userName;
    private String userPortrait;
    private String msg;
    private String sendImg;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getMsg() {
        return msg;
    }

    public String getSendImg() {
        return sendImg;
    }
}
