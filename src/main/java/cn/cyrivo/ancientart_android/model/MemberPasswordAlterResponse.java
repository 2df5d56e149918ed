/*
 * A RestResponse with one extra field, token, read through getToken; it is null when the key is
 * absent.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 修改登录密码; carries the new token.
 */
public class MemberPasswordAlterResponse extends RestResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
