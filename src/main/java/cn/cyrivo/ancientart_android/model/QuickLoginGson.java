/*
 * Holds the access_token and openid strings from that answer; the getter names keep the underscore
 * of the field names.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * WeChat oauth2 access_token answer.
 */
public class QuickLoginGson extends BaseModel {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
