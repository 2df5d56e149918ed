/*
 * BaseModel carrying an int grade and a graldeColor string, as described in the class comment.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * @Describe 图片消息IOS那边额外信息
 */

public class ImageMsgIOSBean extends BaseModel {
    private int grade;
    /**
     * Kept as a plain String; nothing here parses it as a color.
     */
    private String graldeColor;

    public String getGraldeColor() {
        return graldeColor;
    }

    public void setGraldeColor(String graldeColor) {
        this.graldeColor = graldeColor;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
