/*
 * Exposes a message and a code as read-only strings; no constructor or setter in this class
 * assigns them.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 千万艺术鉴赏
 */
public class MillionPermissionResponse extends RestResponse {
    private String message;
    private String code;

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
