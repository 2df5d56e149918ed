/*
 * Wraps the entries that Gson reads from the JSON data array into a list of AmountsRedPacketData;
 * if the key is missing, the list stays null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我抢到的红包
 */
public class AmountsRedPacketDetailResponse extends RestResponse {

    @SerializedName("data")
    private List<AmountsRedPacketData> data;

    public List<AmountsRedPacketData> getData() {
        return data;
    }

    public void setData(List<AmountsRedPacketData> data) {
        this.data = data;
    }
}
