/*
 * Generic envelope of a push message: a numeric type and a test flag kept as strings, plus a
 * payload of type T read from the JSON key "android". It is Serializable so PushEntity.launch can
 * carry it in a Bundle.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushResponse<T> extends BaseModel implements Serializable {
    /**
     * 消息类型 1：拍品提醒 Int
     * 2：订单确认 Int
     * 3：系统公告 Int
     * 4：非竞拍成功用户收到入驻公告 Int
     * 5：竞拍成功用户收到结算公告 Int
     */
    @SerializedName("type")
    public String type;

    @SerializedName("test")
    public String test;
    //是否为测试推送
    public boolean isTest(){
        // True only when test is exactly "0"; null or any other value gives false.
        return "0".equals(test);
    }

    /**
     * Parses type, falling back to 0 for null or non-numeric text; 0 matches no case in
     * PushEntity.handlePushMessage, so such a push opens nothing.
     */
    public int getType() {
        int type = 0;
        try{
            type = Integer.parseInt(this.type);
        }catch (Exception e){

        }
        return type;
    }

    @SerializedName("android")
    public T data;
}
