/*
 * Copies each field of a login response into the stored user profile one setter at a time. The
 * stored token is what LoginChecker tests.
 */
package cn.cyrivo.ancientart_android.utils;

import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;

/**
 * 把登录结果写入本地用户信息
 */
public class UserInfoFiller {

    /**
     * Each value is passed to its setter as the response gives it, with no check here.
     */
    public static void saveLoginInfo(UserInfoXML userInfo, MemberLoginVo loginVo) {
        userInfo.setMemberId(loginVo.getMemberId());
        userInfo.setMobile(loginVo.getMobile());
        userInfo.setToken(loginVo.getToken());
        userInfo.setMemberName(loginVo.getMemberName());
        userInfo.setNickName(loginVo.getNickname());
        userInfo.setSexType(loginVo.getSexType());
        userInfo.setPortraitUrl(loginVo.getPortraitUrl());
        userInfo.setSignature(loginVo.getSignature());
        userInfo.setgrade(loginVo.getGrade());
        userInfo.setIntegration(loginVo.getIntegration());
        // The next-level integration value is taken from getRegionRight.
        userInfo.setIntegrationNext(loginVo.getRegionRight());
        userInfo.setJob(loginVo.getJob());
        userInfo.setIfSetAmountPassword(loginVo.isIfSetAmountPassWord());
        userInfo.setRY_TOKEN(loginVo.getRongToken());
        userInfo.setRedPacketAmount(loginVo.getRedpacketAmount());
    }
}
