/*
 * Holds one MemberLoginVo for a token login, with the same field and constructors as
 * MemberLoginResponse. The value is null until the one-argument constructor or the setter supplies
 * it.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberLoginTokenResponse extends RestResponse {

    private MemberLoginVo memberLoginVo;

    public MemberLoginTokenResponse() {
    }

    public MemberLoginTokenResponse(MemberLoginVo memberLoginVo) {
        // Chains to the empty constructor first, so base-class setup happens before the field is
        // assigned.
        this();
        this.memberLoginVo = memberLoginVo;
    }

    public MemberLoginVo getMemberLoginVo() {
        return memberLoginVo;
    }

    public void setMemberLoginVo(MemberLoginVo memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }
}
