/*
 * A RestResponse with a single token field, read through getToken; a missing key leaves it null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 找回密码第二步; carries the new token.
 */
public class MemberPasswordFindTwoResponse extends RestResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
