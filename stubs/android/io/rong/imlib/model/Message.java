/* Stand-in for RongCloud IMLib 2.x (not served): one message of a conversation, as sent and as received. */
package io.rong.imlib.model;

/**
 * Unlike the IMLib Message, which is Parcelable and is usually built with Message.obtain, this
 * stub keeps only these seven fields, with no direction, sent status or received time, and is
 * filled through its setters.
 */
public class Message {
    private int messageId;
    private MessageContent content;
    private String senderUserId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long sentTime;
    private String extra;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /** Local extra of this message; it does not travel with the message. */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
