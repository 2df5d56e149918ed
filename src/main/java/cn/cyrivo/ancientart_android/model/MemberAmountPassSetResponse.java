/*
 * REST response carrying one boolean flag, ifSetAmountPass.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberAmountPassSetResponse extends RestResponse {
    // 是否设置过金额密码,true已设置
    private boolean ifSetAmountPass;

    /**
     * Leaves ifSetAmountPass false until a setter or the other constructor sets it.
     */
    public MemberAmountPassSetResponse() {
    }

    public MemberAmountPassSetResponse(boolean ifSetAmountPass) {
        this.ifSetAmountPass = ifSetAmountPass;
    }

    public boolean isIfSetAmountPass() {
        return ifSetAmountPass;
    }

    public void setIfSetAmountPass(boolean ifSetAmountPass) {
        this.ifSetAmountPass = ifSetAmountPass;
    }
}
