/*
 * Response carrying a member id, a pay record id and a balance as strings, each bound to a JSON
 * key of the same name.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class BilInforResponse extends RestResponse {

    /**
     * Each field starts as an empty string. A getter returns "" rather than null until a setter or
     * deserializer assigns another value, and that value may itself be null.
     */
    @SerializedName("memberId")
    private String memberId = "";
    @SerializedName("payRecordsId")
    private String payRecordsId = "";
    @SerializedName("balance")
    private String balance = "";

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPayRecordsId() {
        return payRecordsId;
    }

    public void setPayRecordsId(String payRecordsId) {
        this.payRecordsId = payRecordsId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


}
