/*
 * Wraps the app's remote calls as static methods. Each method gets the service from
 * ApiClient.getService() and returns an RxJava 1 Observable of the matching response model. Almost
 * every method forwards its arguments to a service method, passes each emitted response through
 * flatMap with responseFilter(), and then applies networkTransformer() through compose; both
 * helpers come from RxTransformers. quickLogin instead sets the io and Android main-thread
 * schedulers itself and uses neither helper, and getRecommendList composes only
 * networkTransformer. The class declares no fields, so calls here share no state and can be made
 * in any order; a caller must subscribe to the returned Observable to receive its result.
 */
package cn.cyrivo.ancientart_android.api;

import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.AdviceGiveResponse;
import cn.cyrivo.ancientart_android.model.AmountsDetailUpListResponse;
import cn.cyrivo.ancientart_android.model.AmountsRedPacketDetailResponse;
import cn.cyrivo.ancientart_android.model.AttentionListResponse;
import cn.cyrivo.ancientart_android.model.AttentionResponse;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.AuctionFestivalsResponse;
import cn.cyrivo.ancientart_android.model.BankListResponse;
import cn.cyrivo.ancientart_android.model.BidDetailResponse;
import cn.cyrivo.ancientart_android.model.BidPreviewResponse;
import cn.cyrivo.ancientart_android.model.BilInforResponse;
import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.model.DataResponse;
import cn.cyrivo.ancientart_android.model.DelayApplyResponse;
import cn.cyrivo.ancientart_android.model.DeleteResponse;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.model.ExhibitionVoResponse;
import cn.cyrivo.ancientart_android.model.FreezeAmountDetailResponse;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.IsVerifiedResponse;
import cn.cyrivo.ancientart_android.model.LoginResumeResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressAddResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressDeleteResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressListResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;
import cn.cyrivo.ancientart_android.model.MemberAmountPassAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindOneResponse;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindTwoResponse;
import cn.cyrivo.ancientart_android.model.MemberAmountPassSetResponse;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;
import cn.cyrivo.ancientart_android.model.MemberCardBindResponse;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;
import cn.cyrivo.ancientart_android.model.MemberCardUnBindResponse;
import cn.cyrivo.ancientart_android.model.MemberGradeInfoResponse;
import cn.cyrivo.ancientart_android.model.MemberInfoAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberInfoGetResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginTokenResponse;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;
import cn.cyrivo.ancientart_android.model.MemberOauthWeiXinResponse;
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberPasswordFindOneResponse;
import cn.cyrivo.ancientart_android.model.MemberPasswordFindTwoResponse;
import cn.cyrivo.ancientart_android.model.MemberRechargeResponse;
import cn.cyrivo.ancientart_android.model.MemberRechargeUnionResponse;
import cn.cyrivo.ancientart_android.model.MemberRegisterBindMobileResponse;
import cn.cyrivo.ancientart_android.model.MemberRegisterResponse;
import cn.cyrivo.ancientart_android.model.MemberWithdrawResponse;
import cn.cyrivo.ancientart_android.model.MembersResponse;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;
import cn.cyrivo.ancientart_android.model.OrderConfirmResponse;
import cn.cyrivo.ancientart_android.model.OrderDetailResponse;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderListDownResponse;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.model.OrderNoticationResponse;
import cn.cyrivo.ancientart_android.model.OrderPayUnionResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.model.PageCollectionResponse;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;
import cn.cyrivo.ancientart_android.model.QuickLoginGson;
import cn.cyrivo.ancientart_android.model.RMMsgListResponse;
import cn.cyrivo.ancientart_android.model.ReadResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendRedPacketResponse;
import cn.cyrivo.ancientart_android.model.RecommendResponse;
import cn.cyrivo.ancientart_android.model.RedDeductionResponse;
import cn.cyrivo.ancientart_android.model.RedPacketListResponse;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;
import cn.cyrivo.ancientart_android.model.RegisterRecommendAgentResponse;
import cn.cyrivo.ancientart_android.model.RongChatRoomMessageResponse;
import cn.cyrivo.ancientart_android.model.RongChatRoomResponse;
import cn.cyrivo.ancientart_android.model.RongLoginRecordResponse;
import cn.cyrivo.ancientart_android.model.SaveCouponsResponse;
import cn.cyrivo.ancientart_android.model.ScreenTypeResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.model.ThumbUpResponse;
import cn.cyrivo.ancientart_android.model.TokenResponse;
import cn.cyrivo.ancientart_android.model.VerifiedResponse;
import cn.cyrivo.ancientart_android.model.VersionCheckResponse;
import cn.cyrivo.ancientart_android.model.VipGradleColorResponse;
import cn.cyrivo.ancientart_android.model.WXConfigResponse;
import cn.cyrivo.ancientart_android.model.ZFBConfigResponse;
import com.evlador.library.util.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends RxTransformers so the static helpers can be named through ApiRequest with an explicit
 * type argument, as in ApiRequest.<T>responseFilter(). That explicit argument fixes T, so each
 * chain keeps its declared response type rather than depending on inference.
 */
public class ApiRequest extends RxTransformers {

    /**
     * 检查版本
     */
    public static Observable<VersionCheckResponse> checkVersion(String type) {
        // The type string is forwarded unchanged. flatMap with responseFilter runs first and
        // compose adds networkTransformer after it, so the transformer wraps the already filtered
        // stream.
        return ApiClient.getService().checkVersion(type)
                .flatMap(ApiRequest.<VersionCheckResponse>responseFilter())
                .compose(ApiRequest.<VersionCheckResponse>networkTransformer());
    }

    /**
     * 获取红包抵扣列表
     */
    public static Observable<DataResponse<RedDeductionResponse>> getRedDeductions() {
        // Takes no arguments, so every call sends the same request. Both helpers are given the
        // nested type DataResponse of RedDeductionResponse, so the result keeps that full generic
        // type.
        return ApiClient.getService().getRedDeductions()
                .flatMap(ApiRequest.<DataResponse<RedDeductionResponse>>responseFilter())
                .compose(ApiRequest.<DataResponse<RedDeductionResponse>>networkTransformer());
    }

    /**
     * 获取用户VIP等级颜色表
     */
    public static Observable<VipGradleColorResponse> getVipGradeColor() {
        // Takes no input. The model is spelled VipGradleColorResponse and must match the service
        // method's return type, or the explicit type arguments will not compile.
        return ApiClient.getService().getVipGradeColor()
                .flatMap(ApiRequest.<VipGradleColorResponse>responseFilter())
                .compose(ApiRequest.<VipGradleColorResponse>networkTransformer());
    }

    /**
     * 账号密码登录
     */
    public static Observable<MemberLoginResponse> login(String username,
                                                        String password,
                                                        String deviceId) {
        // username, password and deviceId reach the service in that order. All three are Strings,
        // so swapping them at a call site still compiles and the mistake only shows at run time.
        return ApiClient.getService().login(username, password, deviceId)
                .flatMap(ApiRequest.<MemberLoginResponse>responseFilter())
                .compose(ApiRequest.<MemberLoginResponse>networkTransformer());
    }

    /**
     * 获取用户红包列表
     */
    public static Observable<MyRedPageResponse> getMyRedPages(String token) {
        // The token string is the only input, and it is forwarded as is; nothing here tests it for
        // null or empty.
        return ApiClient.getService().getMyRedPages(token)
                .flatMap(ApiRequest.<MyRedPageResponse>responseFilter())
                .compose(ApiRequest.<MyRedPageResponse>networkTransformer());
    }

    /**
     * 获取优惠券列表
     */
    public static Observable<CouponsResponse> getCoupons(String token) {
        // Has the same shape as getMyRedPages: a token goes in, and a CouponsResponse comes out
        // after the shared filter and transformer.
        return ApiClient.getService().getCoupons(token)
                .flatMap(ApiRequest.<CouponsResponse>responseFilter())
                .compose(ApiRequest.<CouponsResponse>networkTransformer());
    }

    /**
     * 领取优惠券
     */
    public static Observable<SaveCouponsResponse> saveCoupons(String memberCouponsId) {
        // The member coupon id is passed as a String, so a caller holding a numeric id converts it
        // before this call.
        return ApiClient.getService().saveCoupons(memberCouponsId)
                .flatMap(ApiRequest.<SaveCouponsResponse>responseFilter())
                .compose(ApiRequest.<SaveCouponsResponse>networkTransformer());
    }

    /**
     * 获取个人中心优惠券列表
     */
    public static Observable<MyCouponsResponse> getMyCoupons(String id) {
        // The single id argument is forwarded unchanged. Unlike getCoupons, which takes a token,
        // this call returns the separate MyCouponsResponse model.
        return ApiClient.getService().getMyCoupons(id)
                .flatMap(ApiRequest.<MyCouponsResponse>responseFilter())
                .compose(ApiRequest.<MyCouponsResponse>networkTransformer());
    }

    /**
     * 更新订单状态
     */
    public static Observable<RestResponse> updateOrderStatus(
            String id,
            String orderStatus,
            String token) {
        // Arguments go through in the order id, orderStatus, token. The result is the plain
        // RestResponse that several write calls here share, not a dedicated model.
        return ApiClient.getService()
                .updateOrderStatus(id, orderStatus, token)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    /**
     * QQ账号授权登录
     */
    public static Observable<MemberOauthQqResponse> loginWithQq(
            String openId,
            String accessToken,
            String deviceId) {
        // The public name loginWithQq maps to the service method oauthQq. openId, accessToken and
        // deviceId are forwarded in that order.
        return ApiClient.getService().oauthQq(openId, accessToken, deviceId)
                .flatMap(ApiRequest.<MemberOauthQqResponse>responseFilter())
                .compose(ApiRequest.<MemberOauthQqResponse>networkTransformer());
    }

    /**
     * 账号密码找回，第一步
     */
    public static Observable<MemberPasswordFindOneResponse> findPasswordStepOne(String code,
                                                                                String mobile,
                                                                                String smsId,
                                                                                String deviceId) {
        // This is step one of a pair with findPasswordStepTwo. code, mobile and smsId come first
        // and deviceId goes last. Step two takes the same first three values again, so the caller
        // needs to keep them between the two calls.
        return ApiClient.getService().findPasswordStepOne(code, mobile, smsId, deviceId)
                .flatMap(ApiRequest.<MemberPasswordFindOneResponse>responseFilter())
                .compose(ApiRequest.<MemberPasswordFindOneResponse>networkTransformer());
    }

    /**
     * 账号密码找回，第二步
     */
    public static Observable<MemberPasswordFindTwoResponse> findPasswordStepTwo(String code,
                                                                                String mobile,
                                                                                String smsId,
                                                                                String newPassword) {
        // The fourth argument here is newPassword, where step one sent deviceId. The other three
        // values keep the same positions as in step one.
        return ApiClient.getService().findPasswordStepTwo(code, mobile, smsId, newPassword)
                .flatMap(ApiRequest.<MemberPasswordFindTwoResponse>responseFilter())
                .compose(ApiRequest.<MemberPasswordFindTwoResponse>networkTransformer());
    }

    /**
     * 注册
     */
    public static Observable<MemberRegisterResponse> register(String mobile,
                                                              String password,
                                                              String smsCode,
                                                              String name,
                                                              String email,
                                                              String gender,
                                                              String birthday,
                                                              String address,
                                                              String virtualCurrencyPassword,
                                                              String deviceId) {
        // Ten Strings are forwarded in the order they are declared, from mobile through deviceId.
        // Because every parameter is a String, the compiler cannot catch a caller that swaps, say,
        // name and email.
        return ApiClient.getService().register(mobile,
                password,
                smsCode,
                name,
                email,
                gender,
                birthday,
                address,
                virtualCurrencyPassword,
                deviceId)
                .flatMap(ApiRequest.<MemberRegisterResponse>responseFilter())
                .compose(ApiRequest.<MemberRegisterResponse>networkTransformer());
    }

    /**
     * 编辑个人资料
     */
    public static Observable<RestResponse> updateAccountInfo(String token, String name) {
        // Forwards to the service method updateMember with token and name. updateMemberStatus
        // below also calls updateMember, passing memberId and status in those two positions.
        return ApiClient.getService().updateMember(token, name)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    /**
     * 申请推荐人
     */
    public static Observable<RegisterRecommendAgentResponse> registerRecommendAgent(String token) {
        // Only the token is sent. The RegisterRecommendAgentResponse comes back through the usual
        // filter and transformer.
        return ApiClient.getService().registerRecommendAgent(token)
                .flatMap(ApiRequest.<RegisterRecommendAgentResponse>responseFilter())
                .compose(ApiRequest.<RegisterRecommendAgentResponse>networkTransformer());
    }

    /**
     * 获取订单提醒
     */
    public static Observable<OrderNoticationResponse> getOrderNotification(String token) {
        // The wrapper is named getOrderNotification, but the model is spelled
        // OrderNoticationResponse. The model spelling must stay as it is for the import and type
        // arguments to compile.
        return ApiClient.getService().getOrderNotification(token)
                .flatMap(ApiRequest.<OrderNoticationResponse>responseFilter())
                .compose(ApiRequest.<OrderNoticationResponse>networkTransformer());
    }

    /**
     * 第三方绑定手机号
     */
    public static Observable<MemberRegisterBindMobileResponse> bindMobileOnRegister(
            String code,
            String mobile,
            String smsId,
            String appId,
            String openId,
            String accessToken,
            String type,
            String deviceId) {
        // Eight Strings pass through in declaration order: code, mobile and smsId first, then
        // appId, openId, accessToken, type and deviceId.
        return ApiClient.getService().bindMobileOnRegister(
                code,
                mobile,
                smsId,
                appId,
                openId,
                accessToken,
                type,
                deviceId)
                .flatMap(ApiRequest.<MemberRegisterBindMobileResponse>responseFilter())
                .compose(ApiRequest.<MemberRegisterBindMobileResponse>networkTransformer());
    }

    /**
     * 微信账号授权登录
     */
    public static Observable<MemberOauthWeiXinResponse> loginWithWeixin(String openId,
                                                                        String accessToken,
                                                                        String deviceId) {
        // Mirrors loginWithQq but calls the service method oauthWeixin. The three arguments keep
        // the order openId, accessToken, deviceId.
        return ApiClient.getService().oauthWeixin(openId, accessToken, deviceId)
                .flatMap(ApiRequest.<MemberOauthWeiXinResponse>responseFilter())
                .compose(ApiRequest.<MemberOauthWeiXinResponse>networkTransformer());
    }

    //快速登陆
    public static Observable<QuickLoginGson> quickLogin(
            String device_id,
            String sms_code,
            String phone) {
        // This chain uses neither responseFilter nor networkTransformer.
        // subscribeOn(Schedulers.io()) runs the subscription on the io scheduler, and
        // observeOn(AndroidSchedulers.mainThread()) delivers results on the Android main thread,
        // so the raw QuickLoginGson reaches subscribers without passing the shared filter. The
        // fourth argument is the same literal "authorization_code" on every call.
        return ApiClient.getService().quickLogin(
                device_id,
                sms_code,
                phone,
                "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //新标拍卖物品详细信息
    public static Observable<NewAuctionDetailResponse> getNewAuctionDetail(
            long auctionId,
            String token) {
        // auctionId is a long and token a String, so passing them in the wrong order fails to
        // compile, unlike the all-String methods.
        return ApiClient.getService().getNewAuctionDetail(auctionId, token)
                .flatMap(ApiRequest.<NewAuctionDetailResponse>responseFilter())
                .compose(ApiRequest.<NewAuctionDetailResponse>networkTransformer());
    }

    /**
     * 新版详情页校验是否开拍
     */

    public static Observable<NewAuctionDetailCheckResponse> checkNewAuctionDetail(
            long auctionId,
            String memberId) {
        // Takes the same long auction id as getNewAuctionDetail, with a memberId String where that
        // method takes a token.
        return ApiClient.getService().checkNewAuctionDetail(auctionId, memberId)
                .flatMap(ApiRequest.<NewAuctionDetailCheckResponse>responseFilter())
                .compose(ApiRequest.<NewAuctionDetailCheckResponse>networkTransformer());
    }

    /**
     * 获取融云聊天室信息
     */

    public static Observable<RongChatRoomResponse> getRongChatRoom(long userId,
                                                                   long roomId,
                                                                   int count,
                                                                   String order,
                                                                   String memberId) {
        // userId and roomId are longs and count is an int. order is a free String forwarded
        // unchanged, and memberId goes last.
        return ApiClient.getService().getRongChatRoom(userId, roomId, count, order, memberId)
                .flatMap(ApiRequest.<RongChatRoomResponse>responseFilter())
                .compose(ApiRequest.<RongChatRoomResponse>networkTransformer());
    }

    /**
     * 校验该拍品是否能出价
     */
    public static Observable<CanBidResponse> checkCanBid(String token, long screeningId) {
        // The service takes the screening id as text. String.valueOf gives its decimal form, so
        // 1024L becomes "1024".
        return ApiClient.getService().checkCanBid(token, String.valueOf(screeningId))
                .flatMap(ApiRequest.<CanBidResponse>responseFilter())
                .compose(ApiRequest.<CanBidResponse>networkTransformer());
    }

    /**
     * 获取以往聊天记录
     */
    public static Observable<RongChatRoomMessageResponse> getRongChatRoomMessages(
            long timestamp,
            long auctionId,
            long roomId,
            long count,
            String memberId) {
        // Here count is a long, while getRongChatRoom takes an int. timestamp, auctionId, roomId
        // and count are all longs, so they can be swapped at a call site without a compile error;
        // they reach the service in declaration order, followed by memberId.
        return ApiClient.getService().getRongChatRoomMessages(timestamp, auctionId, roomId, count, memberId)
                .flatMap(ApiRequest.<RongChatRoomMessageResponse>responseFilter())
                .compose(ApiRequest.<RongChatRoomMessageResponse>networkTransformer());
    }

    //点击您一个红包
    public static Observable<ClickRedPackOneResponse> clickRedPacket(
            String memberId,
            long auctionId,
            int amount) {
        // memberId is a String, auctionId a long and amount an int. They are forwarded in that
        // order, and amount is not changed.
        return ApiClient.getService().clickRedPacket(memberId, auctionId, amount)
                .flatMap(ApiRequest.<ClickRedPackOneResponse>responseFilter())
                .compose(ApiRequest.<ClickRedPackOneResponse>networkTransformer());
    }

    /**
     * 新版出价
     */
    public static Observable<NewBidResponse> placeNewBid(
            String memberId,
            String collectionId,
            String bidType,
            String bidPrice,
            long screeningId,
            int bidWay
    ) {
        // collectionId and bidType are Strings, while screeningId is a long and bidWay an int. All
        // six reach the service in declaration order.
        return ApiClient.getService().placeNewBid(memberId, collectionId, bidType, bidPrice, screeningId, bidWay)
                .flatMap(ApiRequest.<NewBidResponse>responseFilter())
                .compose(ApiRequest.<NewBidResponse>networkTransformer());
    }

    //托管接口
    public static Observable<CollectionEntrustResponse> entrustCollection(String auctionId,
                                                                          String bid,
                                                                          String maxBid,
                                                                          String memberId) {
        // All four values, including bid and maxBid, are Strings, sent as auctionId, bid, maxBid,
        // memberId. cancelCollectionEntrust takes the identical list and returns the same
        // CollectionEntrustResponse type.
        return ApiClient.getService().entrustCollection(auctionId, bid, maxBid, memberId)
                .flatMap(ApiRequest.<CollectionEntrustResponse>responseFilter())
                .compose(ApiRequest.<CollectionEntrustResponse>networkTransformer());
    }

    /**
     * 取消托管
     */
    public static Observable<CollectionEntrustResponse> cancelCollectionEntrust(String auctionId,
                                                                                String bid,
                                                                                String maxBid,
                                                                                String memberId) {
        // Takes the same arguments and returns the same result type as entrustCollection. Only the
        // service method differs, so the caller's choice of method decides which request is made.
        return ApiClient.getService().cancelCollectionEntrust(auctionId, bid, maxBid, memberId)
                .flatMap(ApiRequest.<CollectionEntrustResponse>responseFilter())
                .compose(ApiRequest.<CollectionEntrustResponse>networkTransformer());
    }

    //获取保证金
    public static Observable<PaymentMarginResponse> getPaymentMargin(String memberId, long auctionId) {
        // memberId is a String and auctionId a long, forwarded in that order.
        return ApiClient.getService().getPaymentMargin(memberId, auctionId)
                .flatMap(ApiRequest.<PaymentMarginResponse>responseFilter())
                .flatMap(ApiRequest.<PaymentMarginResponse>responseFilter())
                .compose(ApiRequest.<PaymentMarginResponse>networkTransformer());
    }

    /**
     * Takes no arguments, so every call sends the same request. The TokenResponse passes through
     * the shared filter and transformer.
     */
    public static Observable<TokenResponse> getToken() {
        return ApiClient.getService().getToken()
                .flatMap(ApiRequest.<TokenResponse>responseFilter())
                .compose(ApiRequest.<TokenResponse>networkTransformer());
    }

    //获取精品专场首页   预览接口

    public static Observable<HomePagePreDateResponse> getHomePagePreData(int current,
                                                                         int results,
                                                                         String memberId,
                                                                         String status,
                                                                         String type) {
        // current and results are ints, followed by memberId, status and type as Strings.
        // getHomePagePreDataFiltered takes the identical list but calls a different service
        // method.
        return ApiClient.getService().getHomePagePreData(current, results, memberId, status, type)
                .flatMap(ApiRequest.<HomePagePreDateResponse>responseFilter())
                .compose(ApiRequest.<HomePagePreDateResponse>networkTransformer());
    }

    ///首页独家数据
    public static Observable<HomePagePreDateResponse> getHomePagePreDataSimple(int current,
                                                                               int results,
                                                                               String memberId,
                                                                               String status) {
        // Takes the same arguments as getHomePagePreData except type. All four home-page calls
        // return HomePagePreDateResponse, so their results are read through one model.
        return ApiClient.getService().getHomePagePreDataSimple(current, results, memberId, status)
                .flatMap(ApiRequest.<HomePagePreDateResponse>responseFilter())
                .compose(ApiRequest.<HomePagePreDateResponse>networkTransformer());
    }

    //首页综合数据
    public static Observable<HomePagePreDateResponse> getHomePagePreDataPaged(int current,
                                                                               int results,
                                                                               String memberId,
                                                                               String status) {
        // The argument list matches getHomePagePreDataSimple exactly. Only the service method name
        // differs.
        return ApiClient.getService().getHomePagePreDataPaged(current, results, memberId, status)
                .flatMap(ApiRequest.<HomePagePreDateResponse>responseFilter())
                .compose(ApiRequest.<HomePagePreDateResponse>networkTransformer());
    }
    //获取精品专场     首页
    public static Observable<HomePagePreDateResponse> getHomePagePreDataFiltered(int current,
                                                                                 int results,
                                                                                 String memberId,
                                                                                 String status,
                                                                                 String type) {
        // Takes the five arguments of getHomePagePreData in the same order and also returns
        // HomePagePreDateResponse. It differs only in the service method it calls.
        return ApiClient.getService().getHomePagePreDataFiltered(current, results, memberId, status, type)
                .flatMap(ApiRequest.<HomePagePreDateResponse>responseFilter())
                .compose(ApiRequest.<HomePagePreDateResponse>networkTransformer());
    }

    //获取要闻列表
    public static Observable<NewsResponse> getNews(int current,
                                                   int categoryId,
                                                   String memberId) {
        // The wrapper takes current, categoryId, memberId, but the service receives memberId,
        // current, categoryId, so memberId moves to the front. For example, getNews(2, 5, "m1")
        // calls the service's getNews("m1", 2, 5). Edits to either signature must keep this
        // reordering.
        return ApiClient.getService().getNews(memberId, current, categoryId)
                .flatMap(ApiRequest.<NewsResponse>responseFilter())
                .compose(ApiRequest.<NewsResponse>networkTransformer());
    }

    //新闻tab  获取要闻列表

    public static Observable<NewsTabResponse> getNewsTab(int current,
                                                         int categoryId,
                                                         String memberId,
                                                         String id) {
        // Reorders the same way as getNews: memberId moves to the front and the extra id String
        // goes last. For example, getNewsTab(1, 3, "m1", "9") reaches the service as ("m1", 1, 3,
        // "9").
        return ApiClient.getService().getNewsTab(memberId, current, categoryId, id)
                .flatMap(ApiRequest.<NewsTabResponse>responseFilter())
                .compose(ApiRequest.<NewsTabResponse>networkTransformer());
    }

    //获取拍品参与会员
    public static Observable<MembersResponse> getMembers(long auctionId,
                                                         int current,
                                                         int results) {
        // auctionId is a long, and current and results are ints; all three pass through unchanged.
        return ApiClient.getService().getMembers(auctionId, current, results)
                .flatMap(ApiRequest.<MembersResponse>responseFilter())
                .compose(ApiRequest.<MembersResponse>networkTransformer());
    }

    //删除竞拍记录
    public static Observable<RestResponse> removeItem(String data) {
        // The data String is forwarded as is; nothing here parses or checks its format.
        return ApiClient.getService().removeItem(data)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //更新 个人信息
    public static Observable<RestResponse> updatePersonData(String token,
                                                            String name,
                                                            String gender,
                                                            String birthday,
                                                            String address,
                                                            String phone,
                                                            String email) {
        // Logs the phone value under the fixed tag before the request is built. Concatenating with
        // the empty string converts phone to text, so a null phone is logged as "null" and does
        // not throw.
        Logger.log("PersonData====Thr", "" + phone);
        // Seven Strings go through in the order token, name, gender, birthday, address, phone,
        // email. The log call above does not change phone.
        return ApiClient.getService().updatePersonData(token, name, gender, birthday, address, phone, email)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //获取用户订单提醒列表
    public static Observable<OrderReminderResponse> getOrderReminder(long memberId) {
        // memberId is a long here, not the String most member calls use, so a caller holding a
        // String id parses it first.
        return ApiClient.getService().getOrderReminder(memberId)
                .flatMap(ApiRequest.<OrderReminderResponse>responseFilter())
                .compose(ApiRequest.<OrderReminderResponse>networkTransformer());
    }

    /**
     * 获取帮拍场次
     */
    public static Observable<ScreenTypeResponse> getScreenType(String memberId) {
        // memberId is a String here. The ScreenTypeResponse passes through the shared filter and
        // transformer.
        return ApiClient.getService().getScreenType(memberId)
                .flatMap(ApiRequest.<ScreenTypeResponse>responseFilter())
                .compose(ApiRequest.<ScreenTypeResponse>networkTransformer());
    }

    /**
     * 获取广告
     */
    public static Observable<AdvertiseGetResponse> getAdvertise() {
        // Takes no arguments, so each call makes the identical request.
        return ApiClient.getService().getAdvertise()
                .flatMap(ApiRequest.<AdvertiseGetResponse>responseFilter())
                .compose(ApiRequest.<AdvertiseGetResponse>networkTransformer());
    }

    /**
     * 登陆
     */
    public static Observable<LoginResumeResponse> resumeLogin(String access_token) {
        // The second argument is the current time in milliseconds as decimal text; for example,
        // 123456789L becomes "123456789". The time is read when resumeLogin runs, not at
        // subscription, so if the returned Observable is subscribed again later it sends the same
        // value.
        return ApiClient.getService().resumeLogin(access_token, String.valueOf(System.currentTimeMillis()))
                .flatMap(ApiRequest.<LoginResumeResponse>responseFilter())
                .compose(ApiRequest.<LoginResumeResponse>networkTransformer());
    }

    /**
     * 历史场次
     */
    public static Observable<HistoryScreenResponse> getHistoryScreen(int page, int size) {
        // page and size are ints forwarded unchanged. There is no bounds check here, so zero or
        // negative values reach the service.
        return ApiClient.getService().getHistoryScreen(page, size)
                .flatMap(ApiRequest.<HistoryScreenResponse>responseFilter())
                .compose(ApiRequest.<HistoryScreenResponse>networkTransformer());
    }

    /**
     * 场次详情
     */
    public static Observable<ExhibitionVoResponse> getExhibition(long exhibitionid) {
        // The long exhibitionid is passed straight through.
        return ApiClient.getService().getExhibition(exhibitionid)
                .flatMap(ApiRequest.<ExhibitionVoResponse>responseFilter())
                .compose(ApiRequest.<ExhibitionVoResponse>networkTransformer());
    }

    /**
     * 场次角标
     */
    public static Observable<AuctionFestivalsResponse> getAuctionFestivals() {
        // Takes no arguments and returns AuctionFestivalsResponse through the usual chain.
        return ApiClient.getService().getAuctionFestivals()
                .flatMap(ApiRequest.<AuctionFestivalsResponse>responseFilter())
                .compose(ApiRequest.<AuctionFestivalsResponse>networkTransformer());
    }

    /**
     * 评论拍品
     */
    public static Observable<DiscussResponse> getDiscuss(long auctionid) {
        // Reads comments using a single long auctionid. addDiscuss returns the same
        // DiscussResponse type, so reading and posting share one result model.
        return ApiClient.getService().getDiscuss(auctionid)
                .flatMap(ApiRequest.<DiscussResponse>responseFilter())
                .compose(ApiRequest.<DiscussResponse>networkTransformer());
    }

    /**
     * 发表评论
     */
    public static Observable<DiscussResponse> addDiscuss(String memberId, long auctionId, String content) {
        // Sends memberId as a String, auctionId as a long and content as a String. content is sent
        // unchanged, so an empty string is forwarded as is.
        return ApiClient.getService().addDiscuss(memberId, auctionId, content)
                .flatMap(ApiRequest.<DiscussResponse>responseFilter())
                .compose(ApiRequest.<DiscussResponse>networkTransformer());
    }

    /**
     * 获取精品列表
     */
    public static Observable<PageCollectionResponse> getPageCollection(int current, int results, String memberId) {
        // current and results are ints and memberId a String, forwarded in that order.
        return ApiClient.getService().getPageCollection(current, results, memberId)
                .flatMap(ApiRequest.<PageCollectionResponse>responseFilter())
                .compose(ApiRequest.<PageCollectionResponse>networkTransformer());
    }

    /**
     * 获取心意好礼
     */
    public static Observable<RedPacketResponse> getRedPacket(long auctionId, String memberId, int num) {
        // Takes auctionId as a long, memberId as a String and num as an int. The three methods
        // here with the same heading call three different service methods with different arguments
        // and result types.
        return ApiClient.getService().getRedPacket(auctionId, memberId, num)
                .flatMap(ApiRequest.<RedPacketResponse>responseFilter())
                .compose(ApiRequest.<RedPacketResponse>networkTransformer());
    }

    /**
     * 获取心意好礼
     */
    public static Observable<RecommendRedPacketResponse> getRecommendRedPacket(long auctionId, long memberId) {
        // Both ids are longs here, so auctionId and memberId can be swapped without a compile
        // error. They are sent as auctionId, then memberId.
        return ApiClient.getService().getRecommendRedPacket(auctionId, memberId)
                .flatMap(ApiRequest.<RecommendRedPacketResponse>responseFilter())
                .compose(ApiRequest.<RecommendRedPacketResponse>networkTransformer());
    }

    /**
     * 获取心意好礼
     */
    public static Observable<RedPacketListResponse> getRedPacketList(String memberId, long auctionId, int current) {
        // The order differs from getRedPacket: memberId comes first, then the long auctionId and
        // the int current.
        return ApiClient.getService().getRedPacketList(memberId, auctionId, current)
                .flatMap(ApiRequest.<RedPacketListResponse>responseFilter())
                .compose(ApiRequest.<RedPacketListResponse>networkTransformer());
    }

    /**
     * 拍品点赞
     */
    public static Observable<ThumbUpResponse> thumbUp(String memberId, String auctionId) {
        // Both ids are Strings here, unlike getRedPacket, where auctionId is a long.
        return ApiClient.getService().thumbUp(memberId, auctionId)
                .flatMap(ApiRequest.<ThumbUpResponse>responseFilter())
                .compose(ApiRequest.<ThumbUpResponse>networkTransformer());
    }

    /**
     * 关注藏家/关注推荐/取消关注推荐人
     */
    public static Observable<AttentionResponse> followUser(String userId, String accosiateUser) {
        // userId and accosiateUser are forwarded in that order. unfollowUser returns the same
        // AttentionResponse type from a different service method.
        return ApiClient.getService().followUser(userId, accosiateUser)
                .flatMap(ApiRequest.<AttentionResponse>responseFilter())
                .compose(ApiRequest.<AttentionResponse>networkTransformer());
    }

    /**
     * 推荐竞拍信息
     */
    public static Observable<BidDetailResponse> getBidDetail(String memberId, String bizOrderSerialNo) {
        // memberId and bizOrderSerialNo are Strings, passed in that order.
        return ApiClient.getService().getBidDetail(memberId, bizOrderSerialNo)
                .flatMap(ApiRequest.<BidDetailResponse>responseFilter())
                .compose(ApiRequest.<BidDetailResponse>networkTransformer());
    }

    /**
     * 新标拍卖出价
     */
    public static Observable<BidPreviewResponse> getBidPreview(
            String memberId,
            String auctionId,
            String bid,
            String remark,
            String mode) {
        // Five Strings are sent in the order memberId, auctionId, bid, remark, mode. bid travels
        // as text, so any number formatting happens before this call.
        return ApiClient.getService().getBidPreview(
                memberId,
                auctionId,
                bid,
                remark,
                mode)
                .flatMap(ApiRequest.<BidPreviewResponse>responseFilter())
                .compose(ApiRequest.<BidPreviewResponse>networkTransformer());
    }

    /**
     * 藏品详情
     */
    public static Observable<CollectionDetailResponse> getCollectionDetail(String memberId, String id) {
        // memberId comes before the collection id, and both are Strings.
        return ApiClient.getService().getCollectionDetail(memberId, id)
                .flatMap(ApiRequest.<CollectionDetailResponse>responseFilter())
                .compose(ApiRequest.<CollectionDetailResponse>networkTransformer());
    }

    //新版拍卖物品详细信息
    public static Observable<AuctionDetailResponse> getAuctionDetail(long auctionId,
                                                                     long auctionReservseGoodsId,
                                                                     String memberId) {
        // auctionId and auctionReservseGoodsId are adjacent longs, so swapping them still
        // compiles. memberId goes last.
        return ApiClient.getService().getAuctionDetail(auctionId, auctionReservseGoodsId, memberId)
                .flatMap(ApiRequest.<AuctionDetailResponse>responseFilter())
                .compose(ApiRequest.<AuctionDetailResponse>networkTransformer());
    }

    /**
     * Sends the data String with fromMemberId and fromMemberName, in that order, and returns the
     * plain RestResponse.
     */
    public static Observable<RestResponse> submitAgentAction(String data,
                                                             String fromMemberId,
                                                             String fromMemberName) {
        return ApiClient.getService().submitAgentAction(data, fromMemberId, fromMemberName)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //更新代理人
    public static Observable<RestResponse> updateAgentInfo(
            String currentMemberAgentId,
            String measureUnit,
            String rules) {
        // currentMemberAgentId, measureUnit and rules are Strings forwarded in that order.
        return ApiClient.getService().updateAgentInfo(currentMemberAgentId, measureUnit, rules)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //获取余额
    public static Observable<MemberBalanceResponse> getMemberBalance(
            String memberId) {
        // Takes memberId as a String, while getFreezeAmountDetail below takes the member id as a
        // long.
        return ApiClient.getService().getMemberBalance(memberId)
                .flatMap(ApiRequest.<MemberBalanceResponse>responseFilter())
                .compose(ApiRequest.<MemberBalanceResponse>networkTransformer());
    }

    /**
     * Forwards memberId and then id, both Strings, and returns DelayApplyResponse through the
     * shared filter and transformer.
     */
    public static Observable<DelayApplyResponse> applyDelay(
            String memberId,
            String id) {
        return ApiClient.getService().applyDelay(memberId, id)
                .flatMap(ApiRequest.<DelayApplyResponse>responseFilter())
                .compose(ApiRequest.<DelayApplyResponse>networkTransformer());
    }

    //意见与建议
    public static Observable<AdviceGiveResponse> giveAdvice(String memberId, String advice) {
        // Sends memberId and then the advice text, which is not changed.
        return ApiClient.getService().giveAdvice(memberId, advice)
                .flatMap(ApiRequest.<AdviceGiveResponse>responseFilter())
                .compose(ApiRequest.<AdviceGiveResponse>networkTransformer());
    }

    //代理人信息
    public static Observable<RecommendAgentDetailResponse> getRecommendAgentDetail(
            long userfromId,
            long userToId) {
        // Takes two longs, userfromId then userToId. Swapping them still compiles, so argument
        // order matters at every call site.
        return ApiClient.getService().getRecommendAgentDetail(userfromId, userToId)
                .flatMap(ApiRequest.<RecommendAgentDetailResponse>responseFilter())
                .compose(ApiRequest.<RecommendAgentDetailResponse>networkTransformer());
    }

    //获取银行卡信息
    public static Observable<MemberCardListResponse> getMemberCards(
            String memberId) {
        // Takes a single memberId String. unbindMemberCard takes the same memberId plus a card id.
        return ApiClient.getService().getMemberCards(memberId)
                .flatMap(ApiRequest.<MemberCardListResponse>responseFilter())
                .compose(ApiRequest.<MemberCardListResponse>networkTransformer());
    }

    /**
     * Forwards memberId and then the card id, both Strings, and returns MemberCardUnBindResponse.
     */
    public static Observable<MemberCardUnBindResponse> unbindMemberCard(
            String memberId,
            String id) {
        return ApiClient.getService().unbindMemberCard(memberId, id)
                .flatMap(ApiRequest.<MemberCardUnBindResponse>responseFilter())
                .compose(ApiRequest.<MemberCardUnBindResponse>networkTransformer());
    }

    //我的列表_
    public static Observable<OrderListResponse> getOrderList(String memberId,
                                                             String current) {
        // current is a String here, while several other paged calls take an int, so the caller
        // converts it; for example, page 2 is passed as "2".
        return ApiClient.getService().getOrderList(memberId, current)
                .flatMap(ApiRequest.<OrderListResponse>responseFilter())
                .compose(ApiRequest.<OrderListResponse>networkTransformer());
    }

    //我的 竞拍中列表
    public static Observable<MyBidListResponse> getMyBidList(long memberId,
                                                             long activeWinningBid,
                                                             long type) {
        // memberId, activeWinningBid and type are all longs, so the compiler does not check their
        // order.
        return ApiClient.getService().getMyBidList(memberId, activeWinningBid, type)
                .flatMap(ApiRequest.<MyBidListResponse>responseFilter())
                .compose(ApiRequest.<MyBidListResponse>networkTransformer());
    }

    //托管 竞拍记录
    public static Observable<CollectionBidResonse> getCollectionBid(String type,
                                                                    String range,
                                                                    long memberId,
                                                                    long auctionId) {
        // type and range are Strings, then memberId and auctionId are longs. Because the types are
        // mixed, swapping a value across the two groups fails to compile.
        return ApiClient.getService().getCollectionBid(type, range, memberId, auctionId)
                .flatMap(ApiRequest.<CollectionBidResonse>responseFilter())
                .compose(ApiRequest.<CollectionBidResonse>networkTransformer());
    }

    /**
     * Forwards memberId, orderId and the third String i in that order, and returns the plain
     * RestResponse.
     */
    public static Observable<RestResponse> confirmOrderReceipt(String memberId,
                                                               String orderId,
                                                               String i) {
        return ApiClient.getService().confirmOrderReceipt(memberId, orderId, i)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //我的 竞拍中订单
    public static Observable<OrderListUpResponse> getOrderListUp(String memberId,
                                                                 String type,
                                                                 String current) {
        // memberId, type and current are all Strings. getOrderListDown takes the identical list.
        return ApiClient.getService().getOrderListUp(memberId, type, current)
                .flatMap(ApiRequest.<OrderListUpResponse>responseFilter())
                .compose(ApiRequest.<OrderListUpResponse>networkTransformer());
    }

    //我的 已竞得订单
    public static Observable<OrderListDownResponse> getOrderListDown(String memberId,
                                                                     String type,
                                                                     String current) {
        // Takes the same three Strings in the same order as getOrderListUp, but calls a different
        // service method and returns OrderListDownResponse.
        return ApiClient.getService().getOrderListDown(memberId, type, current)
                .flatMap(ApiRequest.<OrderListDownResponse>responseFilter())
                .compose(ApiRequest.<OrderListDownResponse>networkTransformer());
    }

    //修改支付密码
    public static Observable<MemberAmountPassAlterResponse> alterAmountPassword(
            String token,
            String oldAmountPass,
            String amountPass,
            String amountPassConfirm) {
        // oldAmountPass comes before amountPass. Both are Strings, so reversing them still
        // compiles.
        return ApiClient.getService().alterAmountPassword(token, oldAmountPass, amountPass, amountPassConfirm)
                .flatMap(ApiRequest.<MemberAmountPassAlterResponse>responseFilter())
                .compose(ApiRequest.<MemberAmountPassAlterResponse>networkTransformer());
    }

    //修改登陆密码        MemberPasswordAlterResponse
    public static Observable<MemberPasswordAlterResponse> alterPassword(
            String memberId,
            String newPassword,
            String originalPassword,
            String deviceId) {

        // newPassword comes before originalPassword in both the wrapper and the service call. Both
        // are Strings, so a caller that passes them reversed still compiles.
        return ApiClient.getService().alterPassword(memberId, newPassword, originalPassword, deviceId)
                .flatMap(ApiRequest.<MemberPasswordAlterResponse>responseFilter())
                .compose(ApiRequest.<MemberPasswordAlterResponse>networkTransformer());
    }

    //登陆
    public static Observable<MemberLoginTokenResponse> loginByToken(
            String memberId,
            String deviceId) {
        // Sends memberId and then deviceId. It returns MemberLoginTokenResponse, a different model
        // from the one the username login returns.
        return ApiClient.getService().loginByToken(memberId, deviceId)
                .flatMap(ApiRequest.<MemberLoginTokenResponse>responseFilter())
                .compose(ApiRequest.<MemberLoginTokenResponse>networkTransformer());
    }

    //vip详情
    public static Observable<MemberGradeInfoResponse> getMemberGradeInfo(
            String memberId) {
        // Forwards a single memberId String unchanged.
        return ApiClient.getService().getMemberGradeInfo(memberId)
                .flatMap(ApiRequest.<MemberGradeInfoResponse>responseFilter())
                .compose(ApiRequest.<MemberGradeInfoResponse>networkTransformer());
    }

    //冻结金详情
    public static Observable<FreezeAmountDetailResponse> getFreezeAmountDetail(
            long memberId) {
        // memberId is a long here, unlike getMemberInfo and getMemberBalance, which take a String.
        return ApiClient.getService().getFreezeAmountDetail(memberId)
                .flatMap(ApiRequest.<FreezeAmountDetailResponse>responseFilter())
                .compose(ApiRequest.<FreezeAmountDetailResponse>networkTransformer());
    }

    //个人信息
    public static Observable<MemberInfoGetResponse> getMemberInfo(
            String memberId) {
        // Takes a single memberId String, while alterMemberInfo below identifies the member by a
        // token.
        return ApiClient.getService().getMemberInfo(memberId)
                .flatMap(ApiRequest.<MemberInfoGetResponse>responseFilter())
                .compose(ApiRequest.<MemberInfoGetResponse>networkTransformer());
    }

    //更新个人信息
    public static Observable<MemberInfoAlterResponse> alterMemberInfo(
            String token,
            String portraitUrl,
            String nickname,
            String memberName,
            String sex,
            String job,
            String signature) {
        // Seven Strings are forwarded in order, with signature last.
        return ApiClient.getService().alterMemberInfo(token, portraitUrl, nickname, memberName, sex, job, signature)
                .flatMap(ApiRequest.<MemberInfoAlterResponse>responseFilter())
                .compose(ApiRequest.<MemberInfoAlterResponse>networkTransformer());
    }

    //充值
    public static Observable<MemberRechargeResponse> recharge(
            String memberId,
            String amount) {
        // amount is a String, so a value such as 100.50 is passed as the text "100.50" and is not
        // rounded here.
        return ApiClient.getService().recharge(memberId, amount)
                .flatMap(ApiRequest.<MemberRechargeResponse>responseFilter())
                .compose(ApiRequest.<MemberRechargeResponse>networkTransformer());
    }

    /**
     * payRecordId is an int and memberId a String, forwarded in that order. An id above
     * Integer.MAX_VALUE cannot be passed through this signature.
     */
    public static Observable<PayRecordConfirmResponse> confirmPayRecord(
            int payRecordId,
            String memberId) {
        // The int payRecordId goes through unchanged, before memberId.
        return ApiClient.getService().confirmPayRecord(payRecordId, memberId)
                .flatMap(ApiRequest.<PayRecordConfirmResponse>responseFilter())
                .compose(ApiRequest.<PayRecordConfirmResponse>networkTransformer());
    }

    //微信支付配置
    public static Observable<WXConfigResponse> getWeixinConfig(
            String memberId,
            String money) {
        // memberId and money are Strings. getAlipayConfig takes the same two arguments but calls a
        // different service method.
        return ApiClient.getService().getWeixinConfig(memberId, money)
                .flatMap(ApiRequest.<WXConfigResponse>responseFilter())
                .compose(ApiRequest.<WXConfigResponse>networkTransformer());
    }

    //支付宝支付配置
    public static Observable<ZFBConfigResponse> getAlipayConfig(
            String memberId,
            String money) {
        // Takes the same arguments as getWeixinConfig and returns ZFBConfigResponse.
        return ApiClient.getService().getAlipayConfig(memberId, money)
                .flatMap(ApiRequest.<ZFBConfigResponse>responseFilter())
                .compose(ApiRequest.<ZFBConfigResponse>networkTransformer());
    }

    //余额支付
    public static Observable<RestResponse> payByBalance(
            String token,
            String payRecordsId,
            String amountPass) {
        // token, payRecordsId and amountPass go through in that order, and the result is the plain
        // RestResponse.
        return ApiClient.getService().payByBalance(token, payRecordsId, amountPass)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //收货地址维护
    public static Observable<MemberAddressListResponse> getMemberAddressList(
            String memberId) {
        // Takes a single memberId. getAddressListForOrder also returns MemberAddressListResponse
        // but calls a different service method.
        return ApiClient.getService().getMemberAddressList(memberId)
                .flatMap(ApiRequest.<MemberAddressListResponse>responseFilter())
                .compose(ApiRequest.<MemberAddressListResponse>networkTransformer());
    }

    //短信请求 获取smsId
    public static Observable<SmsGetResponse> getSmsCode(
            String memberId,
            String mobile) {
        // Sends memberId and mobile. The SmsGetResponse returned is the same type that
        // getSmsCodeForAction returns.
        return ApiClient.getService().getSmsCode(memberId, mobile)
                .flatMap(ApiRequest.<SmsGetResponse>responseFilter())
                .compose(ApiRequest.<SmsGetResponse>networkTransformer());
    }

    //短信请求 获取smsId
    public static Observable<SmsGetResponse> getSmsCodeForAction(
            String memberId,
            String type,
            String action,
            String mobile) {
        // Adds type and action between memberId and mobile. All four are Strings, sent in that
        // order.
        return ApiClient.getService().getSmsCodeForAction(memberId, type, action, mobile)
                .flatMap(ApiRequest.<SmsGetResponse>responseFilter())
                .compose(ApiRequest.<SmsGetResponse>networkTransformer());
    }

    /**
     * Calls the same service method, updateMember, as updateAccountInfo does. memberId and status
     * go into the positions where updateAccountInfo puts token and name.
     */
    public static Observable<RestResponse> updateMemberStatus(
            String memberId,
            String status) {
        return ApiClient.getService().updateMember(memberId, status)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //短信验证  验证smsId
    public static Observable<ConfirmCodeResponse> confirmCode(
            String memberId) {
        // Sends only memberId and returns ConfirmCodeResponse.
        return ApiClient.getService().confirmCode(memberId)
                .flatMap(ApiRequest.<ConfirmCodeResponse>responseFilter())
                .compose(ApiRequest.<ConfirmCodeResponse>networkTransformer());
    }

    //设置支付密码
    public static Observable<MemberAmountPassSetResponse> setAmountPassword(
            String deviceId,
            String amountPassword,
            String mobile,
            String memberId,
            String code) {
        // deviceId comes first and code last, with amountPassword, mobile and memberId between
        // them. All five are Strings, so the compiler does not check their order.
        return ApiClient.getService().setAmountPassword(deviceId, amountPassword, mobile, memberId, code)
                .flatMap(ApiRequest.<MemberAmountPassSetResponse>responseFilter())
                .compose(ApiRequest.<MemberAmountPassSetResponse>networkTransformer());
    }

    //实名验证  1本人验证2偏多验证
    public static Observable<IsVerifiedResponse> checkVerified(
            String memberId,
            String identityNumber,
            String realName) {
        // memberId, identityNumber and realName are forwarded in that order, all as Strings.
        return ApiClient.getService().checkVerified(memberId, identityNumber, realName)
                .flatMap(ApiRequest.<IsVerifiedResponse>responseFilter())
                .compose(ApiRequest.<IsVerifiedResponse>networkTransformer());
    }

    //获取实名认证信息
    public static Observable<VerifiedResponse> getVerified(String token) {
        // Sends only the token. VerifiedResponse is a different model from the IsVerifiedResponse
        // that checkVerified returns.
        return ApiClient.getService().getVerified(token)
                .flatMap(ApiRequest.<VerifiedResponse>responseFilter())
                .compose(ApiRequest.<VerifiedResponse>networkTransformer());
    }

    /**
     * Sends deviceId, password and mobile in that order and returns the plain RestResponse.
     */
    public static Observable<RestResponse> resetPassword(
            String deviceId,
            String password,
            String mobile) {
        // Reaches the service's resetPassword with the three Strings unchanged.
        return ApiClient.getService().resetPassword(deviceId, password, mobile)
                .flatMap(ApiRequest.<RestResponse>responseFilter())
                .compose(ApiRequest.<RestResponse>networkTransformer());
    }

    //绑卡银行卡
    public static Observable<MemberCardBindResponse> bindMemberCard(
            String token,
            String province,
            String city,
            String district,
            String bankId,
            String subbranch,
            String cardCode,
            String cardholder) {

        // Eight Strings are sent in the order token, province, city, district, bankId, subbranch,
        // cardCode, cardholder. The region fields sit next to each other and can be swapped
        // without a compile error.
        return ApiClient.getService().bindMemberCard(token,
                province,
                city,
                district,
                bankId,
                subbranch,
                cardCode,
                cardholder)
                .flatMap(ApiRequest.<MemberCardBindResponse>responseFilter())
                .compose(ApiRequest.<MemberCardBindResponse>networkTransformer());
    }

    //获取可绑卡银行卡
    public static Observable<BankListResponse> getBankList() {
        // Takes no arguments and returns BankListResponse.
        return ApiClient.getService().getBankList()
                .flatMap(ApiRequest.<BankListResponse>responseFilter())
                .compose(ApiRequest.<BankListResponse>networkTransformer());
    }

    //添加收货地址
    public static Observable<MemberAddressAddResponse> addMemberAddress(
            String address,
            String addressId,
            String memberId,
            String mobile) {
        // address, addressId, memberId and mobile are forwarded in that order.
        return ApiClient.getService().addMemberAddress(address, addressId, memberId, mobile)
                .flatMap(ApiRequest.<MemberAddressAddResponse>responseFilter())
                .compose(ApiRequest.<MemberAddressAddResponse>networkTransformer());
    }

    //修改地址
    public static Observable<MemberAddressAlterResponse> alterMemberAddress(
            String address,
            String newaddress,
            String addressId,
            String memberId,
            String mobile) {
        // Adds newaddress right after address, ahead of addressId, memberId and mobile. All five
        // are Strings.
        return ApiClient.getService().alterMemberAddress(address, newaddress, addressId, memberId, mobile)
                .flatMap(ApiRequest.<MemberAddressAlterResponse>responseFilter())
                .compose(ApiRequest.<MemberAddressAlterResponse>networkTransformer());
    }

    //设置默认收货地址
    public static Observable<MemberAddressSetDefaultResponse> setDefaultAddress(
            String addressId,
            String memberId) {
        // Sends addressId and then memberId; deleteMemberAddress below uses the same order.
        return ApiClient.getService().setDefaultAddress(addressId, memberId)
                .flatMap(ApiRequest.<MemberAddressSetDefaultResponse>responseFilter())
                .compose(ApiRequest.<MemberAddressSetDefaultResponse>networkTransformer());
    }

    //找回 支付密码    第一步
    public static Observable<MemberAmountPassFindOneResponse> findAmountPasswordStepOne(String token, String smsId, String smsCode) {
        // The second parameter is named smsId and is forwarded as the second argument.
        return ApiClient.getService().findAmountPasswordStepOne(token, smsId, smsCode)
                .flatMap(ApiRequest.<MemberAmountPassFindOneResponse>responseFilter())
                .compose(ApiRequest.<MemberAmountPassFindOneResponse>networkTransformer());
    }

    //找回  支付密码    第二步
    public static Observable<MemberAmountPassFindTwoResponse> findAmountPasswordStepTwo(String token, String operateId, String amountPass, String amountPassConfirm) {
        // amountPassConfirm is the last argument.
        return ApiClient.getService().findAmountPasswordStepTwo(token, operateId, amountPass, amountPassConfirm)
                .flatMap(ApiRequest.<MemberAmountPassFindTwoResponse>responseFilter())
                .compose(ApiRequest.<MemberAmountPassFindTwoResponse>networkTransformer());
    }

    //删除收货地址
    public static Observable<MemberAddressDeleteResponse> deleteMemberAddress(String addressId, String memberId) {
        // Sends addressId and then memberId, the same order setDefaultAddress uses.
        return ApiClient.getService().deleteMemberAddress(addressId, memberId)
                .flatMap(ApiRequest.<MemberAddressDeleteResponse>responseFilter())
                .compose(ApiRequest.<MemberAddressDeleteResponse>networkTransformer());
    }

    //获取地址单
    public static Observable<MemberAddressListResponse> getAddressListForOrder(String memberId) {
        // Takes a single memberId and returns the same MemberAddressListResponse as
        // getMemberAddressList, through a different service method.
        return ApiClient.getService().getAddressListForOrder(memberId)
                .flatMap(ApiRequest.<MemberAddressListResponse>responseFilter())
                .compose(ApiRequest.<MemberAddressListResponse>networkTransformer());
    }

    //获取单个订单  //订单详情
    public static Observable<OrderDetailResponse> getOrderDetail(String memberId, String id) {
        // Sends memberId and then the order id.
        return ApiClient.getService().getOrderDetail(memberId, id)
                .flatMap(ApiRequest.<OrderDetailResponse>responseFilter())
                .compose(ApiRequest.<OrderDetailResponse>networkTransformer());
    }

    //获取订单详情
    public static Observable<OrderConfirmResponse> getOrderConfirm(String memberId) {
        // Sends only memberId, with no order id, unlike getOrderDetail.
        return ApiClient.getService().getOrderConfirm(memberId)
                .flatMap(ApiRequest.<OrderConfirmResponse>responseFilter())
                .compose(ApiRequest.<OrderConfirmResponse>networkTransformer());
    }

    //提现
    public static Observable<MemberWithdrawResponse> withdraw(String memberId, String amount, String cardId, String amountPass) {
        // memberId, amount, cardId and amountPass are Strings in that order. amount travels as
        // text and is not changed.
        return ApiClient.getService().withdraw(memberId, amount, cardId, amountPass)
                .flatMap(ApiRequest.<MemberWithdrawResponse>responseFilter())
                .compose(ApiRequest.<MemberWithdrawResponse>networkTransformer());
    }

    //我的--资金详情列表
    public static Observable<AmountsDetailUpListResponse> getAmountsDetailUpList(String memberId, String type, String current) {
        // memberId, type and current are Strings. getFrozenAmountsDetailList takes the same list,
        // and all three detail calls share AmountsDetailUpListResponse.
        return ApiClient.getService().getAmountsDetailUpList(memberId, type, current)
                .flatMap(ApiRequest.<AmountsDetailUpListResponse>responseFilter())
                .compose(ApiRequest.<AmountsDetailUpListResponse>networkTransformer());
    }

    //获取余额详细列表
    public static Observable<AmountsDetailUpListResponse> getAmountsDetailList(String memberId, String type) {
        // Takes the same arguments as getAmountsDetailUpList except current, sending memberId and
        // type.
        return ApiClient.getService().getAmountsDetailList(memberId, type)
                .flatMap(ApiRequest.<AmountsDetailUpListResponse>responseFilter())
                .compose(ApiRequest.<AmountsDetailUpListResponse>networkTransformer());
    }

    //获取冻结金详细列表
    public static Observable<AmountsDetailUpListResponse> getFrozenAmountsDetailList(String memberId, String type, String current) {
        // Takes the same three Strings as getAmountsDetailUpList but calls a different service
        // method.
        return ApiClient.getService().getFrozenAmountsDetailList(memberId, type, current)
                .flatMap(ApiRequest.<AmountsDetailUpListResponse>responseFilter())
                .compose(ApiRequest.<AmountsDetailUpListResponse>networkTransformer());
    }

    /**
     * memberId is a String, and current, size and num are ints forwarded in that order. It returns
     * AmountsRedPacketDetailResponse through the usual chain.
     */
    public static Observable<AmountsRedPacketDetailResponse> getRedPacketAmountDetail(String memberId, int current, int size, int num) {
        return ApiClient.getService().getRedPacketAmountDetail(memberId, current, size, num)
                .flatMap(ApiRequest.<AmountsRedPacketDetailResponse>responseFilter())
                .compose(ApiRequest.<AmountsRedPacketDetailResponse>networkTransformer());
    }

    /**
     * Sends six Strings in the order memberId, amount, orderId, chargeType, amountPass, type.
     * Every value, including amount, travels as text.
     */
    public static Observable<BilInforResponse> getBillInfo(String memberId, String amount, String orderId, String chargeType, String amountPass, String type) {
        return ApiClient.getService().getBillInfo(memberId, amount, orderId, chargeType, amountPass, type)
                .flatMap(ApiRequest.<BilInforResponse>responseFilter())
                .compose(ApiRequest.<BilInforResponse>networkTransformer());
    }

    /**
     * Sends memberId and amount. queryUnionRecharge returns the same MemberRechargeUnionResponse
     * type and takes an id in place of amount.
     */
    public static Observable<MemberRechargeUnionResponse> createUnionRecharge(String memberId, String amount) {
        return ApiClient.getService().createUnionRecharge(memberId, amount)
                .flatMap(ApiRequest.<MemberRechargeUnionResponse>responseFilter())
                .compose(ApiRequest.<MemberRechargeUnionResponse>networkTransformer());
    }

    /**
     * Sends memberId and then id, and returns the same model as createUnionRecharge.
     */
    public static Observable<MemberRechargeUnionResponse> queryUnionRecharge(String memberId, String id) {
        return ApiClient.getService().queryUnionRecharge(memberId, id)
                .flatMap(ApiRequest.<MemberRechargeUnionResponse>responseFilter())
                .compose(ApiRequest.<MemberRechargeUnionResponse>networkTransformer());
    }

    /**
     * Sends memberId and then orderId. queryOrderPayUnion takes the same pair and returns the same
     * OrderPayUnionResponse type.
     */
    public static Observable<OrderPayUnionResponse> payOrderUnion(String memberId, String orderId) {
        return ApiClient.getService().payOrderUnion(memberId, orderId)
                .flatMap(ApiRequest.<OrderPayUnionResponse>responseFilter())
                .compose(ApiRequest.<OrderPayUnionResponse>networkTransformer());
    }

    /**
     * Takes the same arguments and returns the same result type as payOrderUnion, through a
     * different service method.
     */
    public static Observable<OrderPayUnionResponse> queryOrderPayUnion(String memberId, String orderId) {
        return ApiClient.getService().queryOrderPayUnion(memberId, orderId)
                .flatMap(ApiRequest.<OrderPayUnionResponse>responseFilter())
                .compose(ApiRequest.<OrderPayUnionResponse>networkTransformer());
    }

    /**
     * Sends memberId and then orderId, and returns OrderInforResponse.
     */
    public static Observable<OrderInforResponse> getOrderInfo(String memberId, String orderId) {
        return ApiClient.getService().getOrderInfo(memberId, orderId)
                .flatMap(ApiRequest.<OrderInforResponse>responseFilter())
                .compose(ApiRequest.<OrderInforResponse>networkTransformer());
    }

    /**
     * The two ids are forwarded in declaration order, bizCollectedMemberId first. The result type
     * matches followUser.
     */
    public static Observable<AttentionResponse> unfollowUser(String bizCollectedMemberId, String bizCollectedMemberIdbizMemberId) {
        return ApiClient.getService().unfollowUser(bizCollectedMemberId, bizCollectedMemberIdbizMemberId)
                .flatMap(ApiRequest.<AttentionResponse>responseFilter())
                .compose(ApiRequest.<AttentionResponse>networkTransformer());
    }

    /**
     * memberId, collected and current are Strings, sent in that order.
     */
    public static Observable<AttentionListResponse> getAttentionList(String memberId, String collected, String current) {
        return ApiClient.getService().getAttentionList(memberId, collected, current)
                .flatMap(ApiRequest.<AttentionListResponse>responseFilter())
                .compose(ApiRequest.<AttentionListResponse>networkTransformer());
    }


    /**
     * Forwards the data String as is and returns DeleteResponse. removeItem takes the same kind of
     * single String argument but returns RestResponse.
     */
    public static Observable<DeleteResponse> deleteItem(String data) {
        return ApiClient.getService().deleteItem(data)
                .flatMap(ApiRequest.<DeleteResponse>responseFilter())
                .compose(ApiRequest.<DeleteResponse>networkTransformer());
    }

    /**
     * msgIds is one String, forwarded unchanged.
     */
    public static Observable<ReadResponse> markRead(String msgIds) {
        return ApiClient.getService().markRead(msgIds)
                .flatMap(ApiRequest.<ReadResponse>responseFilter())
                .compose(ApiRequest.<ReadResponse>networkTransformer());
    }

    /**
     * userId is a long and limit an int, sent in that order.
     */
    public static Observable<RongLoginRecordResponse> getRongLoginRecord(long userId, int limit) {
        return ApiClient.getService().getRongLoginRecord(userId, limit)
                .flatMap(ApiRequest.<RongLoginRecordResponse>responseFilter())
                .compose(ApiRequest.<RongLoginRecordResponse>networkTransformer());
    }

    /**
     * Sends memberId as a String, then type and pageNo as ints.
     */
    public static Observable<RMMsgListResponse> getRmMessageList(String memberId, int type, int pageNo) {
        return ApiClient.getService().getRmMessageList(memberId, type, pageNo)
                .flatMap(ApiRequest.<RMMsgListResponse>responseFilter())
                .compose(ApiRequest.<RMMsgListResponse>networkTransformer());
    }

    /**
     * Takes a single long userId and returns MillionPermissionResponse.
     */
    public static Observable<MillionPermissionResponse> getMillionPermission(long userId) {
        return ApiClient.getService().getMillionPermission(userId)
                .flatMap(ApiRequest.<MillionPermissionResponse>responseFilter())
                .compose(ApiRequest.<MillionPermissionResponse>networkTransformer());
    }

    /**
     * Only networkTransformer is composed here, with no responseFilter flatMap, so
     * RecommendResponse values reach subscribers without passing that filter. memberId, current
     * and results keep their order.
     */
    public static Observable<RecommendResponse> getRecommendList(String memberId, int current, int results) {
        return ApiClient.getService().getRecommendList(memberId, current, results)
                .compose(ApiRequest.<RecommendResponse>networkTransformer());
    }
}
