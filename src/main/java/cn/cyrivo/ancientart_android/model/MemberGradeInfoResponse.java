package cn.cyrivo.ancientart_android.model;

import cn.cyrivo.ancientart_android.api.RestResponse;

/**
 * 会员等级; regionRight is the points needed for the next grade.
 */
public class MemberGradeInfoResponse extends RestResponse {
    private int grade;
    private String integration;
    private String regionRight;

    public int getGrade() {
        return grade;
    }

    public String getIntegration() {
        return integration;
    }

    public String getRegionRight() {
        return regionRight;
    }
}
