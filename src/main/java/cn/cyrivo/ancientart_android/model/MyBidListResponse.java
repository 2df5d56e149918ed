/*
 * Holds the member's bid entries as a public list of MyBidResponse. The getter and setter read and
 * write the same reference as direct field access.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 我的竞拍列表数据对象
 */
public class MyBidListResponse extends RestResponse {

    public List<MyBidResponse> bidColletionsByDateVos;

    public List<MyBidResponse> getBidColletionsByDateVos() {
        return bidColletionsByDateVos;
    }

    public void setBidColletionsByDateVos(List<MyBidResponse> bidColletionsByDateVos) {
        this.bidColletionsByDateVos = bidColletionsByDateVos;
    }
}
