/*
 * Wraps a RestResponse with a list of News items; getData returns null if nothing filled it.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 今日资讯
 */
public class NewsResponse extends RestResponse {
    private List<News> data;

    public List<News> getData() {
        return data;
    }
}
