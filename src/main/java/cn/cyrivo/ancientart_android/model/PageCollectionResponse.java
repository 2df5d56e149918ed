/*
 * Returns the found CollectionVO items through getCollectionVOs, alongside the RestResponse base
 * fields; the list may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 搜索拍品
 */
public class PageCollectionResponse extends RestResponse {
    private List<CollectionVO> collectionVOs;

    public List<CollectionVO> getCollectionVOs() {
        return collectionVOs;
    }
}
