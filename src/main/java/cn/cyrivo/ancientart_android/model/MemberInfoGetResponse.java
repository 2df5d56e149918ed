/*
 * A RestResponse with the member's profile: names, sexType, idcn, job, signature and portrait URL.
 */
package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 会员信息; sexType 1 男, 2 女.
 */
public class MemberInfoGetResponse extends RestResponse {
    private String memberName;
    private String nickname;
    /**
     * An int here, while MemberLoginVo keeps sexType as a String, so comparing the two needs a
     * conversion.
     */
    private int sexType;
    private String idcn;
    private String job;
    private String signature;
    private String portraitUrl;

    public String getMemberName() {
        return memberName;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSexType() {
        return sexType;
    }

    public String getIdcn() {
        return idcn;
    }

    public String getJob() {
        return job;
    }

    public String getSignature() {
        return signature;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
