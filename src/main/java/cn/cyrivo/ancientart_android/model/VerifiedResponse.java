/*
 * A response adding one boolean, read from the JSON key result and exposed through getResult with
 * no setter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class VerifiedResponse extends RestResponse {
    @SerializedName("result")
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
