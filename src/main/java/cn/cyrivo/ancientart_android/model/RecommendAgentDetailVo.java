/*
 * Read-only profile of one agent: id, name, sex, grade name, mobile, weixinNum, description and
 * portrait URL, all strings except the id, with getters only.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 经纪人详情; recommendAgentId 0 means none.
 */
public class RecommendAgentDetailVo extends BaseModel {
    /**
     * A primitive long, so a missing id also reads as 0 and lands in the same none case.
     */
    private long recommendAgentId;
    private String name;
    private String sex;
    private String gradeName;
    private String mobile;
    private String weixinNum;
    private String description;
    private String portraitUrl;

    public long getRecommendAgentId() {
        return recommendAgentId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeixinNum() {
        return weixinNum;
    }

    public String getDescription() {
        return description;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
