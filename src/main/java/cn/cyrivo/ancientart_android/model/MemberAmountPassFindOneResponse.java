/*
 * REST response carrying a single long operateId.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberAmountPassFindOneResponse extends RestResponse {
    private long operateId;

    /**
     * Leaves operateId at 0 until it is set.
     */
    public MemberAmountPassFindOneResponse() {
    }

    public MemberAmountPassFindOneResponse(long operateId) {
        this.operateId = operateId;
    }

    public long getOperateId() {
        return operateId;
    }

    public void setOperateId(long operateId) {
        this.operateId = operateId;
    }
}
