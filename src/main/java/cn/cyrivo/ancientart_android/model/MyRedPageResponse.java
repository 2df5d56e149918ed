/*
 * Holds five red-packet amounts as floats, each bound to its JSON key: total, consumption, screen,
 * invite and staff. Every amount starts at 0 and has a matching getter and setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class MyRedPageResponse extends RestResponse {

    /**
     * A float has a 24-bit significand. Above 131072 the gap between adjacent floats is 0.015625,
     * so not every cent value can be represented there.
     */
    @SerializedName("totalAmounts")
    private float totalAmounts = 0;
    @SerializedName("consumptionAmounts")
    private float consumptionAmounts = 0;
    @SerializedName("screenAmounts")
    private float screenAmounts = 0;

    public float getConsumptionAmounts() {
        return consumptionAmounts;
    }

    public void setConsumptionAmounts(float consumptionAmounts) {
        this.consumptionAmounts = consumptionAmounts;
    }

    public float getTotalAmounts() {
        return totalAmounts;
    }

    public void setTotalAmounts(float totalAmounts) {
        this.totalAmounts = totalAmounts;
    }

    public float getScreenAmounts() {
        return screenAmounts;
    }

    public void setScreenAmounts(float screenAmounts) {
        this.screenAmounts = screenAmounts;
    }

    public float getInviteAmounts() {
        return inviteAmounts;
    }

    public void setInviteAmounts(float inviteAmounts) {
        this.inviteAmounts = inviteAmounts;
    }

    public float getStaffAmounts() {
        return staffAmounts;
    }

    public void setStaffAmounts(float staffAmounts) {
        this.staffAmounts = staffAmounts;
    }

    /**
     * These two fields are declared after the methods, but their initializers still run with the
     * others during construction.
     */
    @SerializedName("inviteAmounts")
    private float inviteAmounts = 0;
    @SerializedName("staffAmounts")
    private float staffAmounts = 0;
}
