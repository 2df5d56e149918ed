/*
 * Exposes the member account operations (login, third-party login, registration, password
 * recovery, account binding, coupons and red packets) as RxJava Observables. Each one passes its
 * arguments unchanged to a static ApiRequest method and adds no scheduler or mapping, so the
 * subscriber decides the threads and handles errors. Two methods read local state instead, the
 * login check and the stored UserInfoXML, and emit it through Observable.just. saveLoginInfo goes
 * the other way: it copies a login result into the same UserInfoXML store that getUserInfo
 * returns.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;
import cn.cyrivo.ancientart_android.model.MemberPasswordFindOneResponse;
import cn.cyrivo.ancientart_android.model.MemberPasswordFindTwoResponse;
import cn.cyrivo.ancientart_android.model.MemberRegisterBindMobileResponse;
import cn.cyrivo.ancientart_android.model.MemberRegisterResponse;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.RegisterRecommendAgentResponse;
import cn.cyrivo.ancientart_android.model.SaveCouponsResponse;
import cn.cyrivo.ancientart_android.utils.LoginChecker;

import com.evlador.library.app.App;

import rx.Observable;

public class MemberManager {

    /**
     * Created on the first getInstance call and reused after that; no other code here assigns it.
     */
    private static MemberManager instance;

    /**
     * Returns the shared instance and builds it on first use; the manager has no instance fields,
     * so any instance behaves the same.
     */
    public static MemberManager getInstance() {
        if (instance == null) {
            synchronized (MemberManager.class) {
                instance = new MemberManager();
            }
        }
        return instance;
    }

    /**
     * 登录
     */
    public Observable<MemberLoginResponse> memberLogin(String mobile, String password, String type) {
        // Returns ApiRequest's Observable as it is; the type string is forwarded without any
        // check.
        return ApiRequest.login(mobile, password, type);
    }

    /**
     * 获取我的红包
     */
    public Observable<MyRedPageResponse> getMyRedPage(String token) {

        // The caller passes the token in; this class does not look it up from the stored user
        // info.
        return ApiRequest.getMyRedPages(token);
    }

    /**
     * 获取我的优惠券
     */
    public Observable<MyCouponsResponse> getMyCoupons(String token) {

        return ApiRequest.getMyCoupons(token);
    }


    /**
     * 获取优惠券列表
     */
    public Observable<CouponsResponse> getCoupons(String token) {
        return ApiRequest.getCoupons(token);

    }


    /**
     * 领取优惠券
     */
    public Observable<SaveCouponsResponse> saveCoupons(String couponsId) {


        // Unlike the other coupon calls, this one passes no token; only the coupon id reaches
        // ApiRequest.
        return ApiRequest.saveCoupons(couponsId);
    }

    /**
     * 账户绑定
     */
    public Observable<RestResponse> bindAccount(final String bindType, final String token, final String mobile) {
        // Forwards the bind type, token and mobile, in that order, to ApiRequest.updateOrderStatus
        // and returns its Observable unchanged.
        return ApiRequest.updateOrderStatus(bindType, token, mobile);
    }


    /**
     * 第三方登录
     *
     * @param thirdToken 第三方Token
     * @param deviceId   设备号
     * @param type       类型
     * @return 登录返回
     */
    public Observable<MemberOauthQqResponse> oauthQq(final String thirdToken, final String deviceId, final String type) {
        // Passes the third-party token, device id and type through in the order received.
        return ApiRequest.loginWithQq(thirdToken, deviceId, type);
    }


    /**
     * 找回密码第一步
     */
    public Observable<MemberPasswordFindOneResponse> findPasswordStepOne(final String type,
                                                                         final String token,
                                                                         final String mobile,
                                                                         final String captcha) {
        // Step one carries the captcha where step two carries the new password; the type, token
        // and mobile arguments are the same in both steps.
        return ApiRequest.findPasswordStepOne(type, token, mobile, captcha);
    }


    /**
     * 找回密码第二步
     */
    public Observable<MemberPasswordFindTwoResponse> findPasswordStepTwo(final String type,
                                                                         final String token,
                                                                         final String mobile,
                                                                         final String password) {
        return ApiRequest.findPasswordStepTwo(type, token, mobile, password);
    }


    /**
     * 注册用户
     */
    public Observable<MemberRegisterResponse> registerMember(String mobile,
                                                             String password,
                                                             String imageCaptcha,
                                                             String mobileCaptcha,
                                                             String channel,
                                                             String job, String sexType, String budget,
                                                             String interesteds,
                                                             String memberCode) {
        // All ten values are forwarded by position in declaration order; because every one is a
        // String, the compiler cannot catch two swapped arguments at a call site.
        return ApiRequest.register(mobile, password, imageCaptcha, mobileCaptcha, channel, job, sexType, budget, interesteds, memberCode);
    }


    /**
     * 判断推荐人是否存在
     */
    public Observable<RegisterRecommendAgentResponse> registerRecommendAgent(String memberCode) {
        // Takes the same memberCode value that registerMember and registerBindMobile accept, so
        // the code can be checked on its own.
        return ApiRequest.registerRecommendAgent(memberCode);
    }

    /**
     * 第三方账户注册绑定手机号
     */
    public Observable<MemberRegisterBindMobileResponse> registerBindMobile(String mobile,
                                                                           String thirdToke,
                                                                           String deviceId,
                                                                           String type,
                                                                           String password,
                                                                           String mobileCaptcha,
                                                                           String job,
                                                                           String memberCode) {

        // Forwards eight values in declaration order; thirdToke goes second, right after mobile.
        return ApiRequest.bindMobileOnRegister(mobile, thirdToke, deviceId, type, password, mobileCaptcha, job, memberCode);
    }

    /**
     * 判断登录状况
     *
     * @return 是否登录
     */
    public Observable<Boolean> isAvailable() {
        // Observable.just captures the value when this method runs, so the login state is checked
        // once at call time, not again on each subscription.
        return Observable.just(LoginChecker.isLoggedIn(App.getContext()));
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public Observable<UserInfoXML> getUserInfo() {
        // The UserInfoXML instance is also fetched when this method runs, and every subscriber
        // receives that same object.
        return Observable.just(UserInfoXML.getInstance(App.getContext()));
    }

    /**
     * Copies the login result into the stored user info one setter at a time; result is not
     * checked, so a null argument fails on the first getter. The integration-next slot is filled
     * from getRegionRight, and RY_TOKEN is filled from getRongToken.
     */
    public void saveLoginInfo(MemberLoginVo result) {
        UserInfoXML userInfoXML = UserInfoXML.getInstance(App.getContext());
        userInfoXML.setMobile(result.getMobile());
        userInfoXML.setToken(result.getToken());
        userInfoXML.setMemberName(result.getMemberName());
        userInfoXML.setNickName(result.getNickname());
        userInfoXML.setSexType(result.getSexType());
        userInfoXML.setPortraitUrl(result.getPortraitUrl());
        userInfoXML.setSignature(result.getSignature());
        userInfoXML.setgrade(result.getGrade());
        userInfoXML.setIntegrationNext(result.getRegionRight());
        userInfoXML.setIntegration(result.getIntegration());
        userInfoXML.setJob(result.getJob());
        userInfoXML.setIfSetAmountPassword(result.isIfSetAmountPassWord());
        userInfoXML.setRY_TOKEN(result.getRongToken());
        userInfoXML.setRedPacketAmount(result.getRedpacketAmount());
    }


}
