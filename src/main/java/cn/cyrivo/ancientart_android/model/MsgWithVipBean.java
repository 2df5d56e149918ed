/*
 * Mutable chat text message with the sender's id, name, portrait, text, grade and fontColor.
 * Setters let the client fill an instance, but fontColor has only a getter and comes from parsed
 * data.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Chat text message with the sender's VIP grade.
 */
public class MsgWithVipBean extends BaseModel {
    private String userID;
    private String userName;
    private String userPortrait;
    private String msg;
    private int grade;
    private String fontColor;

    /**
     * Can be set, but there is no getter here.
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * No setter, so an instance built through setters keeps fontColor null.
     */
    public String getFontColor() {
        return fontColor;
    }
}
