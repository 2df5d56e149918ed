/*
 * Read-only chat image message with the sender's name, portrait, grade and gradleColor.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Chat image message with the sender's VIP grade.
 */
public class ImageMsgWithVip extends BaseModel {
    private String imageurl;
    private String userName;
    private String userPortrait;
    private int grade;
    private String gradleColor;

    public String getImageurl() {
        return imageurl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradleColor() {
        return gradleColor;
    }
}
