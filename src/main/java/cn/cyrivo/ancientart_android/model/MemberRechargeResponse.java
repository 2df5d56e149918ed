/*
 * Records one recharge with four values: a numeric id, a text number, the amount and a date held
 * as a long. They are set together by the four-argument constructor or one at a time through the
 * setters. The no-arg constructor leaves the numbers at 0 and rechargeNo null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberRechargeResponse extends RestResponse {

    private long rechargeId;
    private String rechargeNo;
    /**
     * A double cannot hold most decimal fractions exactly. For example, 0.1 is stored as the
     * nearest binary value, so totals built from it may show tiny rounding differences.
     */
    private double amounts;
    private long rechargeDate;

    public MemberRechargeResponse() {
    }

    public MemberRechargeResponse(long rechargeId, String rechargeNo, double amounts, long rechargeDate) {
        this.rechargeId = rechargeId;
        this.rechargeNo = rechargeNo;
        this.amounts = amounts;
        this.rechargeDate = rechargeDate;
    }

    public long getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(long rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }

    public double getAmounts() {
        return amounts;
    }

    public void setAmounts(double amounts) {
        this.amounts = amounts;
    }

    public long getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(long rechargeDate) {
        this.rechargeDate = rechargeDate;
    }
}
