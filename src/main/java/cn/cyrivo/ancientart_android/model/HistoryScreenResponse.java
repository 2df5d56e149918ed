/*
 * A RestResponse listing past screenings as Exhibition entries; the list is null when the key is
 * missing.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 历史专场
 */
public class HistoryScreenResponse extends RestResponse {
    private List<Exhibition> exhibitions;

    public List<Exhibition> getExhibitions() {
        return exhibitions;
    }
}
