/*
 * Holds one red packet entry parsed by Gson, with each field bound by SerializedName to a JSON key
 * of the same name. It extends ReadResponse, while the list wrapper around it extends
 * RestResponse.
 */
package cn.cyrivo.ancientart_android.model;

import com.google.gson.annotations.SerializedName;

/**
 * 我抢到的红包
 */
public class AmountsRedPacketData extends ReadResponse {

    /**
     * A float, so amounts carry binary rounding; for example, 0.1 is stored as about 0.100000001.
     */
    @SerializedName("amounts")
    private float amounts;
    /**
     * Stored as a long with no conversion here, so callers get the raw number exactly as the
     * server sent it.
     */
    @SerializedName("date")
    private long date;
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("redPacketId")
    private int redPacketId;
    @SerializedName("redPacketType")
    private int redPacketType;
    @SerializedName("screeningId")
    private int screeningId;

    public int getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public int getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(int screeningId) {
        this.screeningId = screeningId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Declared among the methods, but still bound to the title key like the other fields.
     */
    @SerializedName("title")
    private String title;

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }


    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getAmounts() {
        return amounts;
    }

    public void setAmounts(float amounts) {
        this.amounts = amounts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
