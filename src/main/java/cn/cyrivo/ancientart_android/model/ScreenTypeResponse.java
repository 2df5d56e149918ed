/*
 * Holds the titles as a plain list of strings in data next to the RestResponse base.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 专场类型 (tab titles).
 */
public class ScreenTypeResponse extends RestResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
