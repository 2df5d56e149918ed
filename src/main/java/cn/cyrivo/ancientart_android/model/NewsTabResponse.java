/*
 * Nests its list one level down: getData returns a Data whose public newsList field holds the
 * NewsTab entries, and either level may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 资讯 (one page of a news tab).
 */
public class NewsTabResponse extends RestResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends BaseModel {
        public List<NewsTab> newsList;
    }
}
