/*
 * Declares the app's HTTP API as a Retrofit interface. Each method's annotations give the verb,
 * the relative path and where every argument goes: a path segment, a query parameter or a
 * url-encoded form field. Retrofit builds the request from that, and the call returns an RxJava 1
 * Observable that sends it when subscribed and converts the body into the model type in the
 * signature. Nothing is stored between calls, so multi-step flows such as password recovery only
 * work if the caller passes values like the token or operateId into the later request. Several
 * methods share one path and differ only in optional parameters. Null String query or form values
 * are dropped, so some of those variants produce identical requests.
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

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit generates the implementation of this interface at runtime from the annotations. It
 * holds no state, so every call stands alone, and any ordering comes from the caller passing ids
 * or tokens between calls. Paths without a leading slash are resolved against the base URL the
 * Retrofit builder was given.
 */
public interface ApiService {

    /**
     * Posts the SMS code and mobile number as form fields to the registration code check.
     * RestResponse is not imported, so the name resolves to the class of that name in this
     * package.
     */
    @FormUrlEncoded
    @POST("api/member/register/checkCode")
    Observable<RestResponse> updateMember(@Field("smsCode") String smsCode, @Field("mobile") String mobile);

    /**
     * Paging goes in the form body, with ints written as decimal text: getHistoryScreen(1, 10)
     * posts pageIndex=1&pageSize=10. Primitive fields can never be null, so both keys are always
     * present.
     */
    @FormUrlEncoded
    @POST("api/exhibition/getHistoryScreen")
    Observable<HistoryScreenResponse> getHistoryScreen(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * keyWord is the only field that can drop out. A null keyword leaves just the two paging
     * fields in the body.
     */
    @FormUrlEncoded
    @POST("api/exhibition/seachCollection")
    Observable<PageCollectionResponse> getPageCollection(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("keyWord") String keyWord);

    /**
     * As a GET, the member id and paging go in the query string. getMembers(5, 1, 20) requests
     * getMemberIntegralList?memberId=5&pageIndex=1&pageSize=20.
     */
    @GET("api/v2/exhibition/getMemberIntegralList")
    Observable<MembersResponse> getMembers(@Query("memberId") long memberId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Four methods share this path and differ only in which query parameters they add. Because
     * null queries are dropped, calling getHomePagePreDataFiltered with a null startTime sends
     * exactly the request this method sends.
     */
    @GET("api/v2/exhibition/getScreeningWithDate/{pageIndex}/{pageSize}")
    Observable<HomePagePreDateResponse> getHomePagePreDataSimple(@Path("pageIndex") int pageIndex,
                                                           @Path("pageSize") int pageSize,
                                                           @Query("withDate") String withDate,
                                                           @Query("afterAll") String afterAll);

    /**
     * Same path as getHomePagePreDataSimple, with startTime added ahead of withDate and afterAll.
     */
    @GET("api/v2/exhibition/getScreeningWithDate/{pageIndex}/{pageSize}")
    Observable<HomePagePreDateResponse> getHomePagePreDataFiltered(@Path("pageIndex") int pageIndex,
                                                                @Path("pageSize") int pageSize,
                                                                @Query("startTime") String startTime,
                                                                @Query("withDate") String withDate,
                                                                @Query("afterAll") String afterAll);

    /**
     * type is an int and always sent, while payNo, as a String, is omitted from the body when
     * null.
     */
    @FormUrlEncoded
    @POST("api/order/pay/confirm")
    Observable<PayRecordConfirmResponse> confirmPayRecord(@Field("type") int type, @Field("payNo") String payNo);

    /**
     * Both values become path segments with no body: getRongLoginRecord(42, 1) requests
     * api/rong/login/42/1.
     */
    @GET("api/rong/login/{memberId}/{type}")
    Observable<RongLoginRecordResponse> getRongLoginRecord(@Path("memberId") long memberId, @Path("type") int type);

    /**
     * The screening id is the only path variable and is written as decimal text.
     */
    @GET("api/exhibition/getExhibition/{screeningId}")
    Observable<ExhibitionVoResponse> getExhibition(@Path("screeningId") long screeningId);

    /**
     * The template ends with a slash, so the request goes to chatRoom/ with that slash kept. The
     * three numeric values are primitives and always sent; a null mobile or nickName is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("api/rong/chatRoom/")
    Observable<RongChatRoomResponse> getRongChatRoom(@Field("memberId") long memberId,
                                                   @Field("chatRoomId") long chatRoomId,
                                                   @Field("type") int type,
                                                   @Field("mobile") String mobile,
                                                   @Field("nickName") String nickName);

    /**
     * memberId comes before recommendRedPacketId in the path. Both are long, so swapped arguments
     * still compile and silently request a different URL.
     */
    @GET("api/common/click/redPacket/{memberId}/{recommendRedPacketId}")
    Observable<RecommendRedPacketResponse> getRecommendRedPacket(@Path("memberId") long memberId, @Path("recommendRedPacketId") long recommendRedPacketId);

    /**
     * pageSize precedes pageIndex in both the signature and the path, unlike most paging methods
     * here. getMyBidList(7, 20, 1) requests getBidCls/7/20/1, page 1 of 20 entries for member 7.
     */
    @GET("api/exhibition/getBidCls/{memberId}/{pageSize}/{pageIndex}")
    Observable<MyBidListResponse> getMyBidList(@Path("memberId") long memberId, @Path("pageSize") long pageSize, @Path("pageIndex") long pageIndex);

    /**
     * Posts a chat message together with the member, room, screening and collection ids. The four
     * ids are longs and always in the body; only message can drop out when null.
     */
    @FormUrlEncoded
    @POST("api/rong/chatRoom/message")
    Observable<RongChatRoomMessageResponse> getRongChatRoomMessages(@Field("memberId") long memberId,
                                                                @Field("chatRoomId") long chatRoomId,
                                                                @Field("screeningId") long screeningId,
                                                                @Field("collectionId") long collectionId,
                                                                @Field("message") String message);


    /**
     * The token is a path segment rather than a form field, so it must not be null. Retrofit
     * throws when it builds a request with a null path value.
     */
    @GET("api/exhibition/auctionDetail/{screeningId}/{collectionId}/{token}")
    Observable<AuctionDetailResponse> getAuctionDetail(@Path("screeningId") long screeningId, @Path("collectionId") long collectionId, @Path("token") String token);

    /**
     * Same screening-then-token path layout as checkNewAuctionDetail, under a different endpoint
     * name.
     */
    @GET("api/exhibition/newAuctionDetail/{screeningId}/{token}")
    Observable<NewAuctionDetailResponse> getNewAuctionDetail(@Path("screeningId") long screeningId, @Path("token") String token);


    /**
     * The version code is a String path segment, so the caller decides how it is formatted.
     */
    @GET("api/common/android/version/{versionCode}")
    Observable<VersionCheckResponse> checkVersion(@Path("versionCode") String versionCode);

    /**
     * startTime is a String query parameter. When it is null it is dropped, and the request
     * carries only the paging.
     */
    @GET("api/v2/exhibition/newsTodayList")
    Observable<NewsResponse> getNews(@Query("startTime") String startTime, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The segment order is screenRedPacketId, token, type. clickRedPacket uses token,
     * screenRedPacketId, type, so the two are not interchangeable even with the same arguments.
     */
    @GET("api/v2/redPacket/clickRedPack/{screenRedPacketId}/{token}/{type}")
    Observable<RedPacketResponse> getRedPacket(@Path("screenRedPacketId") long screenRedPacketId,
                                                 @Path("token") String token, @Path("type") int type);

    /**
     * Unlike getRedPacket and clickRedPacket, the token travels in the form body here, alongside
     * type and paging. All four keys are always present except a null token.
     */
    @FormUrlEncoded
    @POST("api/v2/redPacket/channel/list")
    Observable<AmountsRedPacketDetailResponse> getRedPacketAmountDetail(@Field("token") String token,
                                                                       @Field("type") int type,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("pageIndex") int pageIndex);

    /**
     * Same pattern as getNews plus typeId. A null typeId yields that request with the new
     * path.
     */
    @GET("api/v2/exhibition/newsTodayList/new")
    Observable<NewsTabResponse> getNewsTab(@Query("startTime") String startTime, @Query("pageIndex") int pageIndex,
                                                @Query("pageSize") int pageSize, @Query("typeId") String typeId);

    /**
     * Token, then screening id, in the path. The id is a long here, while checkCanBid takes its
     * screening id as a String for a path of the same shape.
     */
    @GET("api/redPacket/paymentMargin/{token}/{screeningId}")
    Observable<PaymentMarginResponse> getPaymentMargin(@Path("token") String token, @Path("screeningId") long screeningId);

    /**
     * The token comes first here, unlike getRedPacket. Both id and type are written into the
     * path as decimal text.
     */
    @GET("api/v2/redPacket/clickRedPackOne/{token}/{screenRedPacketId}/{type}")
    Observable<ClickRedPackOneResponse> clickRedPacket(@Path("token") String token, @Path("screenRedPacketId") long screenRedPacketId, @Path("type") int type);

    /**
     * Posts a comment on a collection. collectionId is a long and always sent; a null token or
     * content is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/exhibition/discuss")
    Observable<DiscussResponse> addDiscuss(@Field("token") String token, @Field("collectionId") long collectionId, @Field("discussContent") String discussContent);

    /**
     * screeningId is a String here, so a null value fails when the request is built, as with any
     * path value.
     */
    @GET("api/redPacket/canBid/{token}/{screeningId}")
    Observable<CanBidResponse> checkCanBid(@Path("token") String token,
                                           @Path("screeningId") String screeningId);

    /**
     * screenCollectionId and bidTime are form strings. Paging is passed as long where other
     * methods use int, which is the same on the wire because both become decimal text.
     */
    @FormUrlEncoded
    @POST("api/exhibition/getExBids")
    Observable<CollectionBidResonse> getCollectionBid(@Field("screenCollectionId") String screenCollectionId, @Field("bidTime") String bidTime,
                                                       @Field("pageSize") long pageSize, @Field("pageIndex") long pageIndex);

    /**
     * Password login posts the device UUID, mobile and password. The same phoneUUID key also
     * appears in the register, oauth and password-recovery calls.
     */
    @FormUrlEncoded
    @POST("api/v2/member/login")
    Observable<MemberLoginResponse> login(@Field("phoneUUID") String phoneUUID,
                                                @Field("mobile") String mobile,
                                                @Field("password") String password);

    /**
     * Step one sends the SMS pair (smsId, smsCode) with the mobile number. findPasswordStepTwo
     * sends no SMS data and carries an operateId instead, so the two steps are meant to run in
     * order.
     */
    @FormUrlEncoded
    @POST("api/member/find/password/one")
    Observable<MemberPasswordFindOneResponse> findPasswordStepOne(@Field("phoneUUID") String phoneUUID,
                                                                  @Field("mobile") String mobile,
                                                                  @Field("smsCode") String smsCode,
                                                                  @Field("smsId") String smsId);

    /**
     * memberId, collectionId, bidType and bidPrice are strings and drop out when null. screeningId
     * and bidWay are primitives and are always present.
     */
    @FormUrlEncoded
    @POST("api/exhibition/bidRedis")
    Observable<NewBidResponse> placeNewBid(@Field("memberId") String memberId, @Field("collectionId") String collectionId,
                                             @Field("bidType") String bidType, @Field("bidPrice") String bidPrice,
                                             @Field("screeningId") long screeningId, @Field("bidWay") int bidWay);

    /**
     * The form key here is bitType, while placeNewBid sends bidType. The annotation string, not
     * the Java name, is what goes on the wire, so renaming it changes the request.
     */
    @FormUrlEncoded
    @POST("api/exhibition/previewbidPrice")
    Observable<BidPreviewResponse> getBidPreview(@Field("token") String token,
                                                   @Field("collectionId") String collectionId,
                                                   @Field("bitType") String bitType,
                                                   @Field("bidPrice") String bidPrice,
                                                   @Field("screeningId") String screeningId);

    /**
     * All six values are strings, and any null one is omitted. orderIds is a single field value,
     * so however many orders the caller means must fit in that one string.
     */
    @FormUrlEncoded
    @POST("api/v2/order/payment")
    Observable<BilInforResponse> getBillInfo(@Field("ticketId") String ticketId,
                                          @Field("token") String token, @Field("orderIds") String orderIds,
                                          @Field("addressId") String addressId, @Field("sendType") String sendType,
                                          @Field("redPacketDeduction") String redPacketDeduction);

    /**
     * Each profile value is a separate form field. A null argument is left out of the body rather
     * than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api/member/alter/info")
    Observable<MemberInfoAlterResponse> alterMemberInfo(@Field("token") String token,
                                                        @Field("portraitUrl") String portraitUrl,
                                                        @Field("nickname") String nickname,
                                                        @Field("memberName") String memberName,
                                                        @Field("sex") String sex,
                                                        @Field("job") String job,
                                                        @Field("signature") String signature);


    /**
     * Combines the oauth values (openId, accessToken, oauthType) with the same mobile, SMS and
     * password fields that register uses, all as optional form strings.
     */
    @FormUrlEncoded
    @POST("api/member/register/bind/mobile")
    Observable<MemberRegisterBindMobileResponse> bindMobileOnRegister(@Field("openId") String openId,
                                                                    @Field("accessToken") String accessToken,
                                                                    @Field("oauthType") String oauthType,
                                                                    @Field("phoneUUID") String phoneUUID,
                                                                    @Field("mobile") String mobile,
                                                                    @Field("smsId") String smsId,
                                                                    @Field("smsCode") String smsCode,
                                                                    @Field("password") String password);

    /**
     * Two Java names differ from the keys sent: contactName goes out as memberName and idNumber as
     * idcn. The key strings, not the parameter names, are what the server sees.
     */
    @FormUrlEncoded
    @POST("api/member/register")
    Observable<MemberRegisterResponse> register(@Field("phoneUUID") String phoneUUID,
                                                      @Field("mobile") String mobile,
                                                      @Field("nickname") String nickname,
                                                      @Field("password") String password,
                                                      @Field("passwordConfirm") String passwordConfirm,
                                                      @Field("smsCode") String smsCode,
                                                      @Field("smsId") String smsId,
                                                      @Field("memberName") String contactName,
                                                      @Field("idcn") String idNumber,
                                                      @Field("parentMobile") String parentMobile);


    /**
     * The body is parsed into the generic DataResponse with RedDeductionResponse as its type
     * argument. Retrofit passes the full parameterized type to the converter, so the nested type
     * is preserved.
     */
    @GET("api/v2/sys/config")
    Observable<DataResponse<RedDeductionResponse>> getRedDeductions();


    /**
     * Uses the same screening path as the other getHomePagePreData variants but sends startTime
     * and withType. With both null, the query string is empty.
     */
    @GET("api/v2/exhibition/getScreeningWithDate/{pageIndex}/{pageSize}")
    Observable<HomePagePreDateResponse> getHomePagePreDataPaged(@Path("pageIndex") int pageIndex,
                                                                  @Path("pageSize") int pageSize,
                                                                  @Query("startTime") String startTime,
                                                                  @Query("withType") String withType);

    /**
     * Same path with withDate, afterAll and withType. Passing a null withType gives the same
     * request as getHomePagePreDataSimple.
     */
    @GET("api/v2/exhibition/getScreeningWithDate/{pageIndex}/{pageSize}")
    Observable<HomePagePreDateResponse> getHomePagePreData(@Path("pageIndex") int pageIndex,
                                                                  @Path("pageSize") int pageSize,
                                                                  @Query("withDate") String withDate,
                                                                  @Query("afterAll") String afterAll,
                                                                  @Query("withType") String withType);

    /**
     * Reads the comments for a collection. addDiscuss posts to a different path and parses into
     * the same DiscussResponse type.
     */
    @GET("api/exhibition/getDiscuss/{collectionId}")
    Observable<DiscussResponse> getDiscuss(@Path("collectionId") long collectionId);


    /**
     * Two long ids in the path, member first: getRecommendAgentDetail(3, 11) requests
     * api/recommend/detail/3/11.
     */
    @GET("api/recommend/detail/{memberId}/{recommendAgentId}")
    Observable<RecommendAgentDetailResponse> getRecommendAgentDetail(@Path("memberId") long memberId, @Path("recommendAgentId") long recommendAgentId);

    /**
     * Counterpart of getNewAuctionDetail, with the same path variables in the same order.
     */
    @GET("api/v2/exhibition/newAuctionDetailCheck/{screeningId}/{token}")
    Observable<NewAuctionDetailCheckResponse> checkNewAuctionDetail(@Path("screeningId") long screeningId, @Path("token") String token);


    /**
     * action is the only parameter and is omitted when null, leaving a bare GET.
     */
    @GET("api/notification/order")
    Observable<OrderNoticationResponse> getOrderNotification(@Query("action") String action);

    /**
     * Token, then pageIndex, then pageSize in the path. getRmMessageList("t", 1, 20) requests
     * getRongyunMesList/t/1/20.
     */
    @GET("api/exhibition/getRongyunMesList/{token}/{pageIndex}/{pageSize}")
    Observable<RMMsgListResponse> getRmMessageList(@Path("token") String token, @Path("pageIndex") int pageIndex, @Path("pageSize") int pageSize);


    /**
     * The path order token, screenRedPacketId, type matches clickRedPacket, not getRedPacket.
     */
    @GET("api/redPacket/getRedPacketList/{token}/{screenRedPacketId}/{type}")
    Observable<RedPacketListResponse> getRedPacketList(@Path("token") String token,
                                                 @Path("screenRedPacketId") long screenRedPacketId,
                                                 @Path("type") int type);

    /**
     * times is posted as a string next to the mobile number.
     */
    @FormUrlEncoded
    @POST("api/member/loginresume")
    Observable<LoginResumeResponse> resumeLogin(@Field("mobile") String mobile,
                                                @Field("times") String times);

    /**
     * No parameters, so every call sends the same GET.
     */
    @GET("api/member/grade")
    Observable<VipGradleColorResponse> getVipGradeColor();

    /**
     * QQ sign-in posts phoneUUID, accessToken and openId. oauthWeixin posts the same three keys in
     * a different parameter order. That order does not matter inside a form body, but it does
     * matter to callers passing arguments by position.
     */
    @FormUrlEncoded
    @POST("api/member/oauth/qq")
    Observable<MemberOauthQqResponse> oauthQq(@Field("phoneUUID") String phoneUUID,
                                                  @Field("accessToken") String accessToken,
                                                  @Field("openId") String openId);


    /**
     * operateId ties this call to the earlier step, and password and passwordConfirm are posted as
     * two separate fields.
     */
    @FormUrlEncoded
    @POST("api/member/find/password/two")
    Observable<MemberPasswordFindTwoResponse> findPasswordStepTwo(@Field("operateId") String operateId,
                                                                  @Field("phoneUUID") String phoneUUID,
                                                                  @Field("password") String password,
                                                                  @Field("passwordConfirm") String passwordConfirm);

    /**
     * Only ApiRequest.resetPassword names this; no other endpoint takes its three values, so the
     * path follows the find/alter password paths. Nothing in the app reaches it.
     */
    @FormUrlEncoded
    @POST("api/member/reset/password")
    Observable<RestResponse> resetPassword(@Field("phoneUUID") String phoneUUID,
                                           @Field("password") String password,
                                           @Field("mobile") String mobile);

    /**
     * Setting the amount password needs an SMS pair, as findAmountPasswordStepOne does.
     * alterAmountPassword instead takes the old amount password.
     */
    @FormUrlEncoded
    @POST("api/member/set/amountPass")
    Observable<MemberAmountPassSetResponse> setAmountPassword(@Field("token") String token,
                                                          @Field("amountPass") String amountPass,
                                                          @Field("amountPassConfirm") String amountPassConfirm,
                                                          @Field("smsId") String smsId,
                                                          @Field("smsCode") String smsCode);

    /**
     * Every value, including memberId, is a String form field, and a null one is dropped.
     */
    @FormUrlEncoded
    @POST("api/member/complete")
    Observable<RestResponse> updatePersonData(@Field("memberName") String memberName,
                                                @Field("memberId") String memberId,
                                                @Field("yearIncome") String yearIncome,
                                                @Field("industry") String industry,
                                                @Field("job") String job,
                                                @Field("sexType") String sexType,
                                                @Field("memberRiches") String memberRiches);

    /**
     * A PUT with a form-encoded body, which Retrofit allows just as it does for POST. Null strings
     * are omitted from that body.
     */
    @FormUrlEncoded
    @PUT("api/member/bind/bankCard")
    Observable<MemberCardBindResponse> bindMemberCard(@Field("token") String token,
                                                    @Field("province") String province,
                                                    @Field("city") String city,
                                                    @Field("district") String district,
                                                    @Field("bankId") String bankId,
                                                    @Field("subbranch") String subbranch,
                                                    @Field("cardCode") String cardCode,
                                                    @Field("cardholder") String cardholder);

    /**
     * No parameters, so every call sends the same GET.
     */
    @GET("api/common/qiniu/token")
    Observable<TokenResponse> getToken();

    /**
     * The long member id is the only path segment.
     */
    @GET("api/member/freezeDetail/{memberId}")
    Observable<FreezeAmountDetailResponse> getFreezeAmountDetail(@Path("memberId") long memberId);

    /**
     * Query parameters; a null mobile drops that key, while the int paging values are always sent.
     */
    @GET("api/member/findMemberDetail")
    Observable<RecommendResponse> getRecommendList(@Query("mobile") String mobile,
                                                   @Query("pageIndex") int pageIndex,
                                                   @Query("pageSize") int pageSize);

    /**
     * Only the token is posted.
     */
    @FormUrlEncoded
    @POST("api/v2/redPacket/overview")
    Observable<MyRedPageResponse> getMyRedPages(@Field("token") String token);


    /**
     * collectionId is a String here, while addDiscuss takes a long for the same key. Either way it
     * reaches the body as text.
     */
    @FormUrlEncoded
    @POST("api/exhibition/thumbUp")
    Observable<ThumbUpResponse> thumbUp(@Field("token") String token,
                                                  @Field("collectionId") String collectionId);


    /**
     * Same three keys as oauthQq, posted to the weiXin path, with openId first in the parameter
     * list.
     */
    @FormUrlEncoded
    @POST("api/member/oauth/weiXin")
    Observable<MemberOauthWeiXinResponse> oauthWeixin(@Field("openId") String openId,
                                                          @Field("accessToken") String accessToken,
                                                          @Field("phoneUUID") String phoneUUID);


    /**
     * An absolute URL in the annotation replaces the base URL, so this request goes to an external
     * OAuth token endpoint instead of the app server. All four values are query parameters, and
     * the JSON reply is parsed into QuickLoginGson.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<QuickLoginGson> quickLogin(@Query("appid") String appid,
                                                    @Query("secret") String secret,
                                                    @Query("code") String code,
                                                    @Query("grant_type") String grant_type);

    /**
     * addressIdCurrent selects the address to change, and the other three fields carry its new
     * values. This is a PUT with a form body.
     */
    @FormUrlEncoded
    @PUT("api/member/alter/address")
    Observable<MemberAddressAlterResponse> alterMemberAddress(@Field("token") String token,
                                                        @Field("addressIdCurrent") String addressIdCurrent,
                                                        @Field("addressee") String addressee,
                                                        @Field("mobile") String mobile,
                                                        @Field("addressDetail") String addressDetail);

    /**
     * No parameters, so every call sends the same GET.
     */
    @GET("api/common/advertise/newShow")
    Observable<AdvertiseGetResponse> getAdvertise();

    /**
     * The long member id is the only path segment.
     */
    @GET("api/v2/member/check/status/{memberId}")
    Observable<MillionPermissionResponse> getMillionPermission(@Path("memberId") long memberId);

    /**
     * Only the token is posted.
     */
    @FormUrlEncoded
    @POST("api/recommend")
    Observable<RegisterRecommendAgentResponse> registerRecommendAgent(@Field("token") String token);

    /**
     * Posts token and collectionId and parses the reply as AttentionResponse. getAttentionList
     * uses a different path and type.
     */
    @FormUrlEncoded
    @POST("api/exhibition/attention")
    Observable<AttentionResponse> followUser(@Field("token") String token,
                                                      @Field("collectionId") String collectionId);


    /**
     * ensurePrice and type are sent as strings, and a null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/member/updateMemberMoney")
    Observable<RestResponse> submitAgentAction(@Field("ensurePrice") String ensurePrice,
                                               @Field("type") String type,
                                               @Field("token") String token);

    /**
     * The same four keys as cancelCollectionEntrust, posted to a different path.
     */
    @FormUrlEncoded
    @POST("api/entrust/auction/bid/entrust")
    Observable<CollectionEntrustResponse> entrustCollection(@Field("token") String token,
                                                            @Field("topPrice") String topPrice,
                                                            @Field("screeningId") String screeningId,
                                                            @Field("collectionId") String collectionId);


    /**
     * No parameters, so every call sends the same GET.
     */
    @GET("api/notification/systemActivity")
    Observable<AuctionFestivalsResponse> getAuctionFestivals();

    /**
     * memberId goes in the query string and is always present because it is a long.
     */
    @GET("api/v2/order/findOrderState")
    Observable<OrderReminderResponse> getOrderReminder(@Query("memberId") long memberId);

    /**
     * startTime is omitted when null, leaving a request with no query.
     */
    @GET("api/v2/exhibition/screeningTypes")
    Observable<ScreenTypeResponse> getScreenType(@Query("startTime") String startTime);

    /**
     * Collection id first, then screening id, both Strings: getBidDetail("3", "9") requests
     * getBidDetail/3/9.
     */
    @GET("api/exhibition/getBidDetail/{collectionId}/{screeningId}")
    Observable<BidDetailResponse> getBidDetail(@Path("collectionId") String collectionId, @Path("screeningId") String screeningId);

    /**
     * Same form keys as submitAgentAction but on a different endpoint.
     */
    @FormUrlEncoded
    @POST("api/member/updateMemberMoneyToBalance")
    Observable<RestResponse> updateAgentInfo(@Field("ensurePrice") String ensurePrice,
                                                        @Field("type") String type,
                                                        @Field("token") String token);

    /**
     * The same keys as entrustCollection; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/entrust/auction/entrust")
    Observable<CollectionEntrustResponse> cancelCollectionEntrust(@Field("token") String token,
                                                         @Field("topPrice") String topPrice,
                                                         @Field("screeningId") String screeningId,
                                                         @Field("collectionId") String collectionId);

    /**
     * No parameters, so every call sends the same GET.
     */
    @GET("api/member/list/bank")
    Observable<BankListResponse> getBankList();

    /**
     * The token sits in the middle of the path, between member and balance.
     */
    @GET("api/member/{token}/balance")
    Observable<MemberBalanceResponse> getMemberBalance(@Path("token") String token);


    /**
     * Collection id, then token, both as path segments that must be non-null.
     */
    @GET("api/exhibition/getCollectionDetail/{collectionId}/{token}")
    Observable<CollectionDetailResponse> getCollectionDetail(@Path("collectionId") String collectionId, @Path("token") String token);

    /**
     * Posts three string ids, and any null one is dropped.
     */
    @FormUrlEncoded
    @POST("api/exhibition/savUsrRdBid")
    Observable<RestResponse> confirmOrderReceipt(@Field("memberId") String memberId,
                                            @Field("screenCollectionId") String screenCollectionId,
                                            @Field("bidId") String bidId);

    /**
     * Takes the old amount password plus the new one twice (amountPass and amountPassConfirm).
     */
    @FormUrlEncoded
    @POST("api/member/alter/amountPass")
    Observable<MemberAmountPassAlterResponse> alterAmountPassword(@Field("token") String token,
                                                              @Field("oldAmountPass") String oldAmountPass,
                                                              @Field("amountPass") String amountPass,
                                                              @Field("amountPassConfirm") String amountPassConfirm);

    /**
     * The token sits in the middle of the path, as in getMemberBalance.
     */
    @GET("api/member/{token}/list/bankCard")
    Observable<MemberCardListResponse> getMemberCards(@Path("token") String token);


    /**
     * Posts orderId and reason as form fields.
     */
    @FormUrlEncoded
    @POST("api/order/delayApply")
    Observable<DelayApplyResponse> applyDelay(@Field("orderId") String orderId,
                                                   @Field("reason") String reason);

    /**
     * The up and down list calls share the layout token/orderId/state and differ only in the up or
     * down segment. getOrderListUp("t", "8", "2") requests api/order/t/up/list/8/2.
     */
    @GET("api/order/{token}/up/list/{orderId}/{state}")
    Observable<OrderListUpResponse> getOrderListUp(@Path("token") String token, @Path("orderId") String orderId, @Path("state") String state);

    /**
     * Same old, new and confirm shape as alterAmountPassword, applied to the login password.
     */
    @FormUrlEncoded
    @POST("api/member/alter/password")
    Observable<MemberPasswordAlterResponse> alterPassword(@Field("token") String token,
                                                          @Field("oldPassword") String oldPassword,
                                                          @Field("password") String password,
                                                          @Field("passwordConfirm") String passwordConfirm);

    /**
     * The token is a path segment between member and info.
     */
    @GET("api/member/{token}/info/grade")
    Observable<MemberGradeInfoResponse> getMemberGradeInfo(@Path("token") String token);

    /**
     * A PUT with a form body carrying the token and the feedBack text.
     */
    @FormUrlEncoded
    @PUT("api/member/give/advice")
    Observable<AdviceGiveResponse> giveAdvice(@Field("token") String token,
                                              @Field("feedBack") String feedBack);

    /**
     * Counterpart of getOrderListUp, with down in place of up.
     */
    @GET("api/order/{token}/down/list/{orderId}/{state}")
    Observable<OrderListDownResponse> getOrderListDown(@Path("token") String token, @Path("orderId") String orderId, @Path("state") String state);

    /**
     * This shares the path template with getSmsCode and requestSmsCodeWithRandCode. Null
     * randCode or mchCode values are dropped, and with both null the request equals
     * getSmsCode.
     */
    @GET("api/common/{mobile}/request/{type}")
    Observable<SmsGetResponse> getSmsCodeForAction(@Path("mobile") String mobile, @Path("type") String type, @Query("randCode") String randCode, @Query("mchCode") String mchCode);

    /**
     * The token is the only path segment.
     */
    @GET("api/member/{token}/info")
    Observable<MemberInfoGetResponse> getMemberInfo(@Path("token") String token);

    /**
     * A DELETE with no body; both values travel as query parameters.
     */
    @DELETE("api/member/unbind/bankCard")
    Observable<MemberCardUnBindResponse> unbindMemberCard(@Query("token") String token,
                                                        @Query("bankCardId") String bankCardId);

    /**
     * Posts a name and an id number for verification. getVerified checks the status with only the
     * token.
     */
    @FormUrlEncoded
    @POST("api/member/realNameAuthentication")
    Observable<IsVerifiedResponse> checkVerified(@Field("token") String token,
                                                  @Field("memberName") String memberName,
                                                  @Field("idcn") String idcn);

    /**
     * PUT with a form body, like alterMemberAddress but with no address id.
     */
    @FormUrlEncoded
    @PUT("api/member/add/address")
    Observable<MemberAddressAddResponse> addMemberAddress(@Field("token") String token,
                                                    @Field("addressee") String addressee,
                                                    @Field("mobile") String mobile,
                                                    @Field("addressDetail") String addressDetail);

    /**
     * The token is the only path segment.
     */
    @GET("api/member/{token}/list/address")
    Observable<MemberAddressListResponse> getAddressListForOrder(@Path("token") String token);

    /**
     * Token and state in the path, with no paging parameters.
     */
    @GET("api/order/{token}/list/{state}")
    Observable<OrderListResponse> getOrderList(@Path("token") String token, @Path("state") String state);

    /**
     * Pays a payment record from the balance, and amountPass is sent in the form body with it.
     */
    @FormUrlEncoded
    @POST("api/v2/payment/balance")
    Observable<RestResponse> payByBalance(@Field("token") String token,
                                          @Field("payRecordsId") String payRecordsId,
                                          @Field("amountPass") String amountPass);

    /**
     * operateId links this step to the result of findAmountPasswordStepOne.
     */
    @FormUrlEncoded
    @POST("api/member/find/amountPass/step/two")
    Observable<MemberAmountPassFindTwoResponse> findAmountPasswordStepTwo(@Field("token") String token,
                                                                      @Field("operateId") String operateId,
                                                                      @Field("amountPass") String amountPass,
                                                                      @Field("amountPassConfirm") String amountPassConfirm);

    /**
     * Only the token is posted.
     */
    @FormUrlEncoded
    @POST("api/member/isRealNameAuthentication")
    Observable<VerifiedResponse> getVerified(@Field("token") String token);

    /**
     * Token login posts a previously obtained token together with the device UUID.
     */
    @FormUrlEncoded
    @POST("api/member/token/login")
    Observable<MemberLoginTokenResponse> loginByToken(@Field("token") String token,
                                                        @Field("phoneUUID") String phoneUUID);

    /**
     * Step one sends the SMS pair; findAmountPasswordStepTwo follows it with an operateId.
     */
    @FormUrlEncoded
    @POST("api/member/find/amountPass/step/one")
    Observable<MemberAmountPassFindOneResponse> findAmountPasswordStepOne(@Field("token") String token,
                                                                      @Field("smsId") String smsId,
                                                                      @Field("smsCode") String smsCode);

    /**
     * The password key is amountPassWord, which differs in case from the amountPass key used
     * elsewhere. The exact key string goes on the wire.
     */
    @FormUrlEncoded
    @POST("api/member/withdraw")
    Observable<MemberWithdrawResponse> withdraw(@Field("token") String token,
                                                     @Field("bankCardId") String bankCardId,
                                                     @Field("amounts") String amounts,
                                                     @Field("amountPassWord") String amountPassWord);


    /**
     * Same path and response type as getAddressListForOrder, so the two produce identical requests.
     */
    @GET("api/member/{token}/list/address")
    Observable<MemberAddressListResponse> getMemberAddressList(@Path("token") String token);

    /**
     * Posts the token and the amount as strings.
     */
    @FormUrlEncoded
    @POST("api/order/recharge")
    Observable<MemberRechargeResponse> recharge(@Field("token") String token,
                                                     @Field("amounts") String amounts);

    /**
     * This builds the same request as getFrozenAmountsDetailList. The parameter named index is sent as
     * startIndex.
     */
    @FormUrlEncoded
    @POST("api/v2/member/amounts/list")
    Observable<AmountsDetailUpListResponse> getAmountsDetailUpList(@Field("token") String token,
                                                                   @Field("type") String type,
                                                                   @Field("startIndex") String index);

    /**
     * Only orderId is posted, with no token.
     */
    @FormUrlEncoded
    @POST("api/order/confirm")
    Observable<OrderConfirmResponse> getOrderConfirm(@Field("orderId") String orderId);

    /**
     * Prepay request with token and payRecordsId. The alipay and unionpay prepay calls post the
     * same two keys.
     */
    @FormUrlEncoded
    @POST("api/v2/payment/weixin/prepay")
    Observable<WXConfigResponse> getWeixinConfig(@Field("token") String token,
                                              @Field("payRecordsId") String payRecordsId);

    /**
     * Shares its path and keys with getAmountsDetailUpList, so only the caller's type and
     * startIndex values set the two requests apart.
     */
    @FormUrlEncoded
    @POST("api/v2/member/amounts/list")
    Observable<AmountsDetailUpListResponse> getFrozenAmountsDetailList(@Field("token") String token,
                                                                 @Field("type") String type,
                                                                 @Field("startIndex") String index);

    /**
     * Uses GET with the id as the only path segment. markRead has the same shape on the readMes
     * path.
     */
    @GET("api/exhibition/deleteMes/{rongyunId}")
    Observable<DeleteResponse> deleteItem(@Path("rongyunId") String rongyunId);

    /**
     * Same keys as getWeixinConfig but on the alipay path, parsed into ZFBConfigResponse.
     */
    @FormUrlEncoded
    @POST("api/v2/payment/alipay/prepay")
    Observable<ZFBConfigResponse> getAlipayConfig(@Field("token") String token,
                                               @Field("payRecordsId") String payRecordsId);

    /**
     * Paging is posted as strings here rather than ints.
     */
    @FormUrlEncoded
    @POST("api/exhibition/getAttentionList")
    Observable<AttentionListResponse> getAttentionList(@Field("token") String token,
                                                       @Field("pageIndex") String pageIndex,
                                                       @Field("pageSize") String pageSize);

    /**
     * Uses GET with the id as the only path segment, matching deleteItem's shape.
     */
    @GET("api/exhibition/readMes/{rongyunId}")
    Observable<ReadResponse> markRead(@Path("rongyunId") String rongyunId);

    /**
     * Same path as getSmsCodeForAction with no query parameters at all.
     */
    @GET("api/common/{mobile}/request/{type}")
    Observable<SmsGetResponse> getSmsCode(@Path("mobile") String mobile, @Path("type") String type);

    /**
     * Posts three strings, and any null one is dropped.
     */
    @FormUrlEncoded
    @POST("api/ticket/useTicket")
    Observable<RestResponse> updateOrderStatus(@Field("token") String token,
                                       @Field("ticketId") String ticketId,
                                       @Field("orderNo") String orderNo);

    /**
     * randCode is the only query parameter.
     */
    @GET("api/v2/rand/randImagCheck")
    Observable<ConfirmCodeResponse> confirmCode(@Query("randCode") String randCode);

    /**
     * Posts the token and the address id to make default.
     */
    @FormUrlEncoded
    @POST("api/member/set/defaultAddress")
    Observable<MemberAddressSetDefaultResponse> setDefaultAddress(@Field("token") String token,
                                                                  @Field("addressId") String addressId);

    /**
     * Posts only memberId to the complete/check path.
     */
    @FormUrlEncoded
    @POST("api/member/complete/check")
    Observable<RestResponse> removeItem(@Field("memberId") String memberId);


    /**
     * The parameters go in the query string, as in unbindMemberCard. A null addressId is left out
     * rather than sent empty.
     */
    @DELETE("api/member/delete/address")
    Observable<MemberAddressDeleteResponse> deleteMemberAddress(@Query("token") String token, @Query("addressId") String addressId);

    /**
     * The token is the only path segment.
     */
    @GET("api/ticket/isUse/{token}")
    Observable<CouponsResponse> getCoupons(@Path("token") String token);

    /**
     * Token, then orderId, then the literal detail segment: getOrderDetail("t", "8") requests
     * api/order/t/8/detail.
     */
    @GET("api/order/{token}/{orderId}/detail")
    Observable<OrderDetailResponse> getOrderDetail(@Path("token") String token, @Path("orderId") String orderId);

    /**
     * It has no form annotation and no body parameter, so Retrofit sends the POST with an empty
     * body; the token is carried in the path.
     */
    @POST("api/ticket/saveTicket/{token}")
    Observable<SaveCouponsResponse> saveCoupons(@Path("token") String token);

    /**
     * A different path from getAmountsDetailUpList and no type field, but the same response type.
     */
    @FormUrlEncoded
    @POST("api/v2/redPacket/consumption/list")
    Observable<AmountsDetailUpListResponse> getAmountsDetailList(@Field("token") String token, @Field("startIndex") String startIndex);

    /**
     * The token is the only path segment; getCouponGroups sends the same request.
     */
    @GET("api/ticket/queryTicketGroup/{token}")
    Observable<MyCouponsResponse> getMyCoupons(@Path("token") String token);

    /**
     * createUnionRecharge and queryUnionRecharge send the same keys and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/order/union/recharge")
    Observable<MemberRechargeUnionResponse> createUnionRecharge(@Field("token") String token, @Field("rechargeId") String rechargeId);

    /**
     * Same request as getMyCoupons, with the body converted to CouponsResponse instead.
     */
    @GET("api/ticket/queryTicketGroup/{token}")
    Observable<CouponsResponse> getCouponGroups(@Path("token") String token);

    /**
     * Same two keys as createUnionRecharge, posted to rechargeCredit.
     */
    @FormUrlEncoded
    @POST("api/order/union/rechargeCredit")
    Observable<MemberRechargeUnionResponse> queryUnionRecharge(@Field("token") String token, @Field("rechargeId") String rechargeId);

    /**
     * payOrderUnion and queryOrderPayUnion send the same keys and parse to the same type; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("api/v2/payment/unionpay/prepay")
    Observable<OrderPayUnionResponse> payOrderUnion(@Field("token") String token, @Field("payRecordsId") String payRecordsId);

    /**
     * Same two keys and response type as payOrderUnion, on the credit prepay path.
     */
    @FormUrlEncoded
    @POST("api/v2/payment/unionpay/credit/prepay")
    Observable<OrderPayUnionResponse> queryOrderPayUnion(@Field("token") String token, @Field("payRecordsId") String payRecordsId);

    /**
     * orderIds is a single form value, sent with the token.
     */
    @FormUrlEncoded
    @POST("api/v2/order/info")
    Observable<OrderInforResponse> getOrderInfo(@Field("token") String token, @Field("orderIds") String orderIds);

    /**
     * Sends exactly the same request as followUser. Calling both sends the attention
     * request twice.
     */
    @FormUrlEncoded
    @POST("api/exhibition/attention")
    Observable<AttentionResponse> unfollowUser(@Field("token") String token,
                                                           @Field("collectionId") String collectionId);

    /**
     * The type segment is fixed to 1 in the template, so this equals getSmsCodeForAction(mobile,
     * "1", randCode, null). A null randCode leaves no query string.
     */
    @GET("api/common/{mobile}/request/1")
    Observable<RestResponse> requestSmsCodeWithRandCode(@Path("mobile") String mobile, @Query("randCode") String randCode);
}
