/*
 * Carries one payment-detail string; the only constructor requires it, and the setter can replace
 * it later.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class PayRecordConfirmResponse extends RestResponse {
    private String payDetail;

    public PayRecordConfirmResponse(String payDetail) {
        this.payDetail = payDetail;
    }

    public String getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }
}
