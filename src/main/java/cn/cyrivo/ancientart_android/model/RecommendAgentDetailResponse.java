/*
 * Carries one RecommendAgentDetailVo on top of RestResponse's fields. The only constructor takes
 * the value and the setter can replace it later; the getter returns the current reference.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class RecommendAgentDetailResponse extends RestResponse {


    private RecommendAgentDetailVo recommendAgentDetailVo;

    public RecommendAgentDetailResponse(RecommendAgentDetailVo recommendAgentDetailVo) {
        this.recommendAgentDetailVo = recommendAgentDetailVo;
    }

    public RecommendAgentDetailVo getRecommendAgentDetailVo() {
        return recommendAgentDetailVo;
    }

    public void setRecommendAgentDetailVo(RecommendAgentDetailVo recommendAgentDetailVo) {
        this.recommendAgentDetailVo = recommendAgentDetailVo;
    }
}
