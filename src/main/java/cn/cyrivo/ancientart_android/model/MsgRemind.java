/*
 * Carries a reminder push with screenId, msg and title as Strings and status as an int, each bound
 * to its same-named JSON key.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class MsgRemind extends BaseModel {

    @SerializedName("screenId")
    public String screenId;
    @SerializedName("msg")
    public String msg;
    @SerializedName("title")
    public String title;
    @SerializedName("status")
    public int status;
}
