/*
 * Read-only festival entry from the server, holding its type, picture, display style and start
 * time.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 专场活动 (a festival date in the preview tabs).
 */
public class ActivityData extends BaseModel {
    private int activityType;
    /**
     * The picture URL that TurnToPreDialog loads into its banner with Glide.
     */
    private String iconSpot;
    private int screenDisplayStyle;
    private long startTime;

    public int getActivityType() {
        return activityType;
    }

    public String getIconSpot() {
        return iconSpot;
    }

    public int getScreenDisplayStyle() {
        return screenDisplayStyle;
    }

    public long getStartTime() {
        return startTime;
    }
}
