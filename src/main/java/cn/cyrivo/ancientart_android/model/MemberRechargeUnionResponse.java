package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 银联充值; tn is the UnionPay transaction number.
 */
public class MemberRechargeUnionResponse extends RestResponse {
    private String tn;

    public String getTn() {
        return tn;
    }
}
