/*
 * Holds a withdrawal amount as a String. The amount comes either from a BigDecimal through the
 * constructor or directly through setAmounts.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.math.BigDecimal;

public class MemberWithdrawResponse extends RestResponse {

    private String amounts;

    public MemberWithdrawResponse() {
    }

    public MemberWithdrawResponse(BigDecimal amounts) {
        // Converting the BigDecimal with toString keeps its scale, so 12.50 becomes "12.50". A
        // null argument throws NullPointerException here.
        this.amounts = amounts.toString();
    }

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
}
