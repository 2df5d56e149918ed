/*
 * Carries a single operateId as a long from a password-recovery step. The no-arg constructor
 * leaves it at 0, so an unset id cannot be told apart from an id of 0.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberPasswordFindOneResponse extends RestResponse {

    private long operateId;

    public MemberPasswordFindOneResponse() {
    }

    public MemberPasswordFindOneResponse(long operateId) {
        this.operateId = operateId;
    }

    public long getOperateId() {
        return operateId;
    }

    public void setOperateId(long operateId) {
        this.operateId = operateId;
    }
}
