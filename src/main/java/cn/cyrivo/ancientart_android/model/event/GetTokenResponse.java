/*
 * Response model whose token Gson reads from the JSON key "token"; it offers only a getter.
 */
package cn.cyrivo.ancientart_android.model.event;

import cn.cyrivo.ancientart_android.api.RestResponse;

import com.google.gson.annotations.SerializedName;

public class GetTokenResponse extends RestResponse {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }


}
