/*
 * Wraps the MemberLoginVo produced when a registration is tied to a mobile number. Its only
 * constructor takes that object, so every instance built in code passes one, which may be null.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberRegisterBindMobileResponse extends RestResponse {


    private MemberLoginVo memberLoginVo;

    /**
     * Stores the value object as given; no copy is made here.
     */
    public MemberRegisterBindMobileResponse(MemberLoginVo memberLoginVo){
        this.memberLoginVo = memberLoginVo;
    }

    public MemberLoginVo getMemberLoginVo() {
        return memberLoginVo;
    }

    public void setMemberLoginVo(MemberLoginVo memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }
}
