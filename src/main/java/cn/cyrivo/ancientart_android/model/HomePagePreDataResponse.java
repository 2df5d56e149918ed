/*
 * REST response whose JSON "data" array is read as a list of strings into datas.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePagePreDataResponse extends RestResponse {
    @SerializedName("data")
    private List<String> datas;

    public List<String> getDatas() {
        return datas;
    }
}
