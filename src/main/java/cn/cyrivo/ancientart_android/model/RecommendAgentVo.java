/*
 * Short form of an agent record with only id, name, mobile and portrait URL; the id is a primitive
 * long that reads 0 when unset.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 经纪人
 */
public class RecommendAgentVo extends BaseModel {
    private long recommendAgentId;
    private String name;
    private String mobile;
    private String portraitUrl;

    public long getRecommendAgentId() {
        return recommendAgentId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
