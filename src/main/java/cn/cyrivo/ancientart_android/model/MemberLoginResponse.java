/*
 * Holds one MemberLoginVo for a login result. The no-arg constructor leaves it null, while the
 * other constructor or setMemberLoginVo sets it.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberLoginResponse extends RestResponse {
    private MemberLoginVo memberLoginVo;

    public MemberLoginResponse() {
    }

    public MemberLoginResponse(MemberLoginVo memberLoginVo) {
        // Chains to the empty constructor, whose implicit super() runs RestResponse's setup before
        // the value object is stored.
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
