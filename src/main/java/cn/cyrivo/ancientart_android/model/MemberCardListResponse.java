/*
 * A RestResponse listing the member's cards as BankCardVo entries; the list is null when the key
 * is absent.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

import java.util.List;

/**
 * 会员银行卡列表
 */
public class MemberCardListResponse extends RestResponse {
    private List<BankCardVo> bankCardVoList;

    public List<BankCardVo> getBankCardVoList() {
        return bankCardVoList;
    }
}
