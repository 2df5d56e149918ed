/*
 * Holds a member's balance as a String in amount, which is read through getAmount; within this
 * class only setAmount assigns that field.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberBalanceResponse extends RestResponse {
    private String amount;

    public MemberBalanceResponse() {
    }

    public MemberBalanceResponse(String amount) {

    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
