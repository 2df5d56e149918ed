/*
 * Holds a date string with a getter and setter; isSpecial has no accessor in this class.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 用于封装时间的对象
 */
public class WPDateVo extends BaseModel {
    private String date;
    private boolean isSpecial;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
