/*
 * One comment with its optional reply: the commenter, time, text, reply and reply time, all as
 * text and read-only.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 评论
 */
public class DiscussVo extends BaseModel {
    private String memberName;
    private String discussTime;
    private String discussContent;
    /**
     * Gson leaves reply and replyTime null when their keys are absent.
     */
    private String reply;
    private String replyTime;

    public String getMemberName() {
        return memberName;
    }

    public String getDiscussTime() {
        return discussTime;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
