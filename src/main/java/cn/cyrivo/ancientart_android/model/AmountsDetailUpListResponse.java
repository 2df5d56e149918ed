/*
 * Response model carrying a list of AmountsDetailVo entries in amountsVoList, set through either
 * the list constructor or the setter; the empty constructor leaves the list null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 用户流水列表返回model
 *
 */
public class AmountsDetailUpListResponse extends RestResponse {

    private List<AmountsDetailVo> amountsVoList;

    public AmountsDetailUpListResponse() {

    }

    public AmountsDetailUpListResponse(List<AmountsDetailVo> amountsVoList) {
        this.amountsVoList = amountsVoList;
    }

    public List<AmountsDetailVo> getAmountsVoList() {
        return amountsVoList;
    }

    public void setAmountsVoList(List<AmountsDetailVo> amountsVoList) {
        this.amountsVoList = amountsVoList;
    }
}
