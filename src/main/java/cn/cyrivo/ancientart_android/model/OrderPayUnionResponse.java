package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 银联支付; tn is the UnionPay transaction number.
 */
public class OrderPayUnionResponse extends RestResponse {
    private String tn;

    public String getTn() {
        return tn;
    }
}
