/*
 * Two payload strings read from the JSON keys smsProvider and redPacketUsage, exposed through
 * plain getters with no setters.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * 验证码抵扣红包
 */
public class RedDeductionResponse extends BaseModel {
    @SerializedName("smsProvider")
    public String smsProvider;

    @SerializedName("redPacketUsage")
    public String redPacketUsage;


    public String getSmsProvider() {
        return smsProvider;
    }

    public String getRedPacketUsage() {
        return redPacketUsage;
    }
}
