/*
 * Holds a notice's title, its body text and a URL as read-only strings on top of the RestResponse
 * base.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 下单须知
 */
public class OrderNoticationResponse extends RestResponse {
    private String title;
    private String contentText;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    public String getUrl() {
        return url;
    }
}
