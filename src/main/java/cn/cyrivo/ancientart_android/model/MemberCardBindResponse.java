/*
 * Wraps the one BankCardVo returned after binding a card. The one-argument constructor or
 * setBankCardVo sets it, and the no-arg constructor leaves it null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberCardBindResponse extends RestResponse {

    private BankCardVo bankCardVo;

    public MemberCardBindResponse() {
    }

    public MemberCardBindResponse(BankCardVo bankCardVo) {
        this.bankCardVo = bankCardVo;
    }

    public BankCardVo getBankCardVo() {
        return bankCardVo;
    }

    public void setBankCardVo(BankCardVo bankCardVo) {
        this.bankCardVo = bankCardVo;
    }
}
