/*
 * Exposes the upload token string through getUptoken on top of the RestResponse base.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 七牛上传凭证
 */
public class TokenResponse extends RestResponse {
    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }
}
