/*
 * Carries two icon URIs, a screening id and a start time. Each is bound by @SerializedName to a
 * JSON key equal to its field name, so a field can be renamed without changing the wire format as
 * long as the annotation stays.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class AuctionFestivalsVo extends BaseModel {

    @SerializedName("iconUri")
    private String iconUri;

    @SerializedName("iconUri2")
    private String iconUri2;


    /**
     * The key spelling screenningId must match the JSON exactly; the id is kept as a String here,
     * not a long.
     */
    @SerializedName("screenningId")
    private String screenningId;
    @SerializedName("startTime")
    private String startTime;


    public String getIconUri2() {
        return iconUri2;
    }

    public void setIconUri2(String iconUri2) {
        this.iconUri2 = iconUri2;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }


    public String getScreenningId() {
        return screenningId;
    }

    public void setScreenningId(String screenningId) {
        this.screenningId = screenningId;
    }

}
