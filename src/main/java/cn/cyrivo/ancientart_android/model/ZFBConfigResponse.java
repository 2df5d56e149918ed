/*
 * Response model that adds one value, orderStr, to the shared RestResponse fields; Gson fills it
 * from the JSON key of the same name.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 支付宝配置信息
 */
public class ZFBConfigResponse extends RestResponse {
    @SerializedName("orderStr")
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
