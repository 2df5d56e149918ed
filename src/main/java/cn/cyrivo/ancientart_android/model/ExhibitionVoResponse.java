/*
 * A RestResponse with a screening's name, about text and start time, plus its collections as
 * CollectionVO entries.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 专场详情与拍品列表
 */
public class ExhibitionVoResponse extends RestResponse {
    private String screeningName;
    private String aboutScreen;
    /**
     * Text here, while ActivityData's startTime is a long, so callers parse or format it
     * themselves.
     */
    private String startTime;
    private List<CollectionVO> collectionVOs;

    public String getScreeningName() {
        return screeningName;
    }

    public String getAboutScreen() {
        return aboutScreen;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<CollectionVO> getCollectionVOs() {
        return collectionVOs;
    }
}
