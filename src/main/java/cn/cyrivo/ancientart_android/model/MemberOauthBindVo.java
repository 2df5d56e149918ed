package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * Third-party profile returned when the account is not bound yet.
 */
public class MemberOauthBindVo extends BaseModel {
    private String nickName;
    private String imgUrl;

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
