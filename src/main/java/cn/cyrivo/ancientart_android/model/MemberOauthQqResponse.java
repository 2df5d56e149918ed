/*
 * Describes the outcome of a QQ sign-in. registerOrLogin picks which case applies, memberLoginVo
 * carries the signed-in member and memberOauthBindVo carries the binding details. Callers read
 * registerOrLogin first to know which of the two objects is meaningful.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberOauthQqResponse extends RestResponse {

    /**
     * 0, 未有会员；1, 已有会员并且立即绑定；2，登录成功已绑定
     */
    private int registerOrLogin;
    /**
     * 登录会员信息，包括信用数值，色阶，STATE
     */
    private MemberLoginVo memberLoginVo;
    /**
     * 绑定信息
     */
    private MemberOauthBindVo memberOauthBindVo;

    /**
     * Leaves registerOrLogin at the int default 0, which equals the first documented state. Both
     * object fields stay null.
     */
    public MemberOauthQqResponse() {
    }

    /**
     * Stores all three values as given, with no check that registerOrLogin is one of 0, 1 or 2 or
     * that the objects are non-null.
     */
    public MemberOauthQqResponse(int registerOrLogin, MemberLoginVo memberLoginVo, MemberOauthBindVo memberOauthBindVo) {
        this.registerOrLogin = registerOrLogin;
        this.memberLoginVo = memberLoginVo;
        this.memberOauthBindVo = memberOauthBindVo;
    }

    public int getRegisterOrLogin() {
        return registerOrLogin;
    }

    public void setRegisterOrLogin(int registerOrLogin) {
        this.registerOrLogin = registerOrLogin;
    }

    public MemberLoginVo getMemberLoginVo() {
        return memberLoginVo;
    }

    public void setMemberLoginVo(MemberLoginVo memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }

    public MemberOauthBindVo getMemberOauthBindVo() {
        return memberOauthBindVo;
    }

    public void setMemberOauthBindVo(MemberOauthBindVo memberOauthBindVo) {
        this.memberOauthBindVo = memberOauthBindVo;
    }
}
