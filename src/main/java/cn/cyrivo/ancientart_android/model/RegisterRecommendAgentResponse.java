/*
 * Reply carrying one RecommendAgentVo, which the only constructor takes and the setter can
 * replace.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class RegisterRecommendAgentResponse extends RestResponse{
    //参数
    private RecommendAgentVo recommendAgentVo;

    public RegisterRecommendAgentResponse(RecommendAgentVo recommendAgentVo) {
        this.recommendAgentVo = recommendAgentVo;
    }

    public RecommendAgentVo getRecommendAgentVo() {
        return recommendAgentVo;
    }

    public void setRecommendAgentVo(RecommendAgentVo recommendAgentVo) {
        this.recommendAgentVo = recommendAgentVo;
    }
}
