/*
 * Wraps the MemberLoginVo produced by registering a member. The single constructor requires that
 * object, and setMemberLoginVo can replace it later.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberRegisterResponse extends RestResponse{

    private MemberLoginVo memberLoginVo;

    /**
     * As the only constructor, this forces code that builds the response to supply a value object,
     * which may still be null.
     */
    public MemberRegisterResponse(MemberLoginVo memberLoginVo){
        this.memberLoginVo = memberLoginVo;

    }
    public MemberLoginVo getMemberLoginVo() {
        return memberLoginVo;
    }

    public void setMemberLoginVo(MemberLoginVo memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }
}
