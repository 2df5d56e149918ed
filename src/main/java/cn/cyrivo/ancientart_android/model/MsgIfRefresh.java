/*
 * Carries an auction refresh push as five public String fields bound to same-named JSON keys.
 * Because status and price are held as text, callers compare or parse them as strings.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

public class MsgIfRefresh extends BaseModel {

    @SerializedName("msg")
    public String msg;
    @SerializedName("collectionId")
    public String collectionId;
    /**
     * 竞拍结束标志
     */
    @SerializedName("status")
    public String status;
    /**
     * 出价成功标志
     */
    @SerializedName("price")
    public String price;
    @SerializedName("screenId")
    public String screenId;


}
