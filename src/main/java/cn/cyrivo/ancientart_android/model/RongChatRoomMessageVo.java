/*
 * Parameters for adding a message to a chat room: the room, member, screening and collection ids
 * plus the message text, each held in a private field with a getter and setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 将消息加入聊天室参数实体类
 */
public class RongChatRoomMessageVo extends BaseModel {
    //融云聊天室id
    private  long chatRoomId;
    //用户id
    private long memberId;
    //专拍id
    private long screeningId;
    //拍品id
    private long collectionId;

    public long getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(long chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    /**
     * Leaves every id at 0 and message null until the setters fill them.
     */
    public RongChatRoomMessageVo() {
    }

    /**
     * The arguments run member, screening, collection, then chat room id and message, which is not
     * the field order. chatRoomId is taken as an int and widened into the long field.
     */
    public RongChatRoomMessageVo(long memberId, long screeningId, long collectionId, int chatRoomId, String message) {
        this.memberId = memberId;
        this.screeningId = screeningId;
        this.collectionId = collectionId;
        this.chatRoomId = chatRoomId;
        this.message = message;
    }

    //聊天室消息内容
    private String message;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
