package cn.cyrivo.ancientart_android.api;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the server's answers. errorCode 0 (or absent) is success; any other code is the
 * server's error, which responseFilter turns into an ApiException with errorMessage.
 * The keys differ from "code"/"message", which some responses (MillionPermissionResponse,
 * NewAuctionDetailCheckData) carry as their own payload.
 */
public class RestResponse extends BaseModel {
    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
