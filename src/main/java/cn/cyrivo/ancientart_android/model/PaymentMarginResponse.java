/*
 * Reports whether the margin deposit has been paid, as one boolean.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * Response body
 */
public class PaymentMarginResponse extends RestResponse {

    /**
     * 是否已缴纳保证金
     */
    private boolean paymented;

    /**
     * Reads false when never set, so a false result cannot tell "not paid" from "not reported".
     */
    public boolean isPaymented() {
        return paymented;
    }

    public void setPaymented(boolean paymented) {
        this.paymented = paymented;
    }
}
