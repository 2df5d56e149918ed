/*
 * Holds the inner result of an auction item check: a code, an errCode, a message and a param, each
 * bound to its JSON key. Only getters exist, so the values are read back as received. Callers
 * inspect code and errCode to decide whether the item passed.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class NewAuctionDetailCheckData extends BaseModel {
    @SerializedName("code")
    private int code;
    @SerializedName("errCode")
    private int errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("param")
    private String param;

    public int getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public String getParam() {
        return param;
    }

}
