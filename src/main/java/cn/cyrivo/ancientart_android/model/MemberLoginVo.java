/*
 * Member data returned on login, read-only through getters. It holds the id and session token,
 * profile text, grade, integration and regionRight, whether an amount password is set, rongToken,
 * redpacketAmount and passsword.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.BaseModel;

/**
 * 登录会员信息
 */
public class MemberLoginVo extends BaseModel {
    private long memberId;
    private String token;
    private String mobile;
    private String memberName;
    private String nickname;
    /**
     * A String here, while MemberInfoGetResponse has sexType as an int.
     */
    private String sexType;
    private String portraitUrl;
    private String signature;
    private int grade;
    private String integration;
    /**
     * integration and regionRight are text here, as in MemberGradeInfoResponse.
     */
    private String regionRight;
    private String job;
    /**
     * Gson fills this from the key "ifSetAmountPassWord", and a missing key leaves it false.
     */
    private boolean ifSetAmountPassWord;
    private String rongToken;
    private String redpacketAmount;
    /**
     * The field name is the JSON key, so it must stay passsword for Gson to fill it.
     */
    private String passsword;

    public long getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSexType() {
        return sexType;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSignature() {
        return signature;
    }

    public int getGrade() {
        return grade;
    }

    public String getIntegration() {
        return integration;
    }

    public String getRegionRight() {
        return regionRight;
    }

    public String getJob() {
        return job;
    }

    public boolean isIfSetAmountPassWord() {
        return ifSetAmountPassWord;
    }

    public String getRongToken() {
        return rongToken;
    }

    public String getRedpacketAmount() {
        return redpacketAmount;
    }

    public String getPasssword() {
        return passsword;
    }
}
