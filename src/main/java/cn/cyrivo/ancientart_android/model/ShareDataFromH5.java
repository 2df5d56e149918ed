/*
 * Holds a method name and its args string, mapped from the JSON keys method and args; only args
 * has a getter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class ShareDataFromH5 extends BaseModel {
    @SerializedName("method")
    public String method;
    @SerializedName("args")
    public String args;

    public String getArgs() {
        return args;
    }

}
