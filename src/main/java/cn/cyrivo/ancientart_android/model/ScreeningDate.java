/*
 * Pairs an ActivityData with a date string, read from the JSON keys "activity" and "screenDate".
 * Four constructors set neither, one or both values, and whichever is not set stays null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * 专拍时间实体
 */
public class ScreeningDate extends BaseModel {


    @SerializedName("activity")
    private ActivityData activity;
    @SerializedName("screenDate")
    private String screenDate;

    public ScreeningDate() {
    }

    public ScreeningDate(ActivityData activity) {
        this.activity = activity;
    }

    public ScreeningDate(String screenDate) {
        this.screenDate = screenDate;
    }

    public ScreeningDate(ActivityData activity, String screenDate) {
        this.activity = activity;
        this.screenDate = screenDate;
    }

    /**
     * The accessor names say ActivityData, while the field and JSON key are activity.
     */
    public ActivityData getActivityData() {
        return activity;
    }

    public void setActivityData(ActivityData activity) {
        this.activity = activity;
    }

    public String getScreenDate() {
        return screenDate;
    }

    public void setScreenDate(String screenDate) {
        this.screenDate = screenDate;
    }
}
