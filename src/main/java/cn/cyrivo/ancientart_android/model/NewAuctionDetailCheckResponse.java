/*
 * Wraps the item-check result, with its "data" JSON object bound to a NewAuctionDetailCheckData.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class NewAuctionDetailCheckResponse extends RestResponse {

    /**
     * 接口返回json{"code":0,"message":"操作成功","data":{"code":0,"errCode":0,"message":"拍品合法","param":""}}
     */

    @SerializedName("data")
    private NewAuctionDetailCheckData data;

    /**
     * Returns null when the response carries no data object, so callers check before reading code
     * or errCode.
     */
    public NewAuctionDetailCheckData getData() {
        return data;
    }
}
