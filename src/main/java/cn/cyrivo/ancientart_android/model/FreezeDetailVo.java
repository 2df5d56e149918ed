/*
 * Plain BaseModel for a single freeze entry: member and screening ids, a creation date, the frozen
 * amount and the screening name. It can be filled either through the five-argument constructor or
 * through the setters, and no field is validated.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

public class FreezeDetailVo extends BaseModel {
    private long memberId;
    private long screeningId;
    /**
     * Stored as a raw long; this class does not convert it to or from any date type.
     */
    private long createDate;
    /**
     * Kept as a String, so no rounding or numeric parsing happens here.
     */
    private String freezeAmount;
    private String screeningName;

    /**
     * Leaves the ids and date at 0 and the strings null until the setters run.
     */
    public FreezeDetailVo() {
    }

    public FreezeDetailVo(long memberId, long screeningId, long createDate, String freezeAmount, String screeningName) {
        this.memberId = memberId;
        this.screeningId = screeningId;
        this.createDate = createDate;
        this.freezeAmount = freezeAmount;
        this.screeningName = screeningName;
    }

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

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(String freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public String getScreeningName() {
        return screeningName;
    }

    public void setScreeningName(String screeningName) {
        this.screeningName = screeningName;
    }
}
