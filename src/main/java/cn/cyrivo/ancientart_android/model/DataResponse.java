/*
 * Generic REST response whose JSON "data" field is read by Gson into a value of type T.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> extends RestResponse {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
