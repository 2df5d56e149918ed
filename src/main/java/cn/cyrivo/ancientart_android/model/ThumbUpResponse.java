/*
 * A response type that adds no fields to RestResponse.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class ThumbUpResponse extends RestResponse {

    public ThumbUpResponse() {
    }

}
