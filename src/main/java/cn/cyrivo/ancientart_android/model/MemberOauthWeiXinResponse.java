/*
 * Describes the outcome of a WeChat sign-in, with the same three fields as the QQ response.
 * registerOrLogin selects the case, memberLoginVo holds the signed-in member and memberOauthBindVo
 * holds the binding.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

public class MemberOauthWeiXinResponse extends RestResponse {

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
     * Leaves registerOrLogin at 0, the same value as the first documented state, so an unset
     * response reads as that state. Both objects stay null.
     */
    public MemberOauthWeiXinResponse() {
    }

    /**
     * Copies the three arguments into the fields without validating the state code or nulls.
     */
    public MemberOauthWeiXinResponse(int registerOrLogin, MemberLoginVo memberLoginVo, MemberOauthBindVo memberOauthBindVo) {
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
