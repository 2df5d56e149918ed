/*
 * A RestResponse whose payload is the followed collections; Gson leaves the list null when its key
 * is absent.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 关注列表
 */
public class AttentionListResponse extends RestResponse {
    private List<CollectionVO> collectionVOs;

    public List<CollectionVO> getCollectionVOs() {
        return collectionVOs;
    }
}
