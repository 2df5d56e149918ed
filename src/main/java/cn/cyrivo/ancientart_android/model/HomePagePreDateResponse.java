/*
 * REST response whose JSON "data" object is read into a HomePagePreData.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class HomePagePreDateResponse extends RestResponse {
    @SerializedName("data")
    private HomePagePreData homePagePreData;

    /**
     * Named getData, but it returns the homePagePreData field.
     */
    public HomePagePreData getData() {
        return homePagePreData;
    }

    public void setData(HomePagePreData data) {
        this.homePagePreData = data;
    }
}
