/*
 * REST response carrying a list of FreezeDetailVo entries, set through the constructor or the
 * setter and read through a getter.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

public class FreezeAmountDetailResponse extends RestResponse {
    private List<FreezeDetailVo> freezeDetailVos;

    /**
     * Keeps the given list reference as is; a null list stays null.
     */
    public FreezeAmountDetailResponse(List<FreezeDetailVo> freezeDetailVos) {
        this.freezeDetailVos = freezeDetailVos;
    }

    public List<FreezeDetailVo> getFreezeDetailVos() {
        return freezeDetailVos;
    }

    public void setFreezeDetailVos(List<FreezeDetailVo> freezeDetailVos) {
        this.freezeDetailVos = freezeDetailVos;
    }
}
