/*
 * Four money figures of the account kept as the server's text: balance, freezeAmount, allAmounts
 * and ensurePrice. Nothing here parses or adds them.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Balance summary; read by AccountBalanceActivity straight from the response body.
 */
public class AmountsVo extends BaseModel {
    private String balance;
    private String freezeAmount;
    private String allAmounts;
    private String ensurePrice;

    public String getBalance() {
        return balance;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public String getAllAmounts() {
        return allAmounts;
    }

    public String getEnsurePrice() {
        return ensurePrice;
    }
}
