/*
 * A RestResponse listing the banks offered for card binding; the list is null if the key is
 * missing.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 可绑定的银行列表
 */
public class BankListResponse extends RestResponse {
    private List<BankVo> bankVoList;

    public List<BankVo> getBankVoList() {
        return bankVoList;
    }
}
