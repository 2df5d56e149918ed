/*
 * Carries a forced-quit push message as four public String fields, each bound to its same-named
 * JSON key.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class MsgForceQuit extends BaseModel{

    @SerializedName("msg")
    public String msg;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("screenId")
    public String screenId;
    @SerializedName("errorCode")
    public String errorCode;

}
