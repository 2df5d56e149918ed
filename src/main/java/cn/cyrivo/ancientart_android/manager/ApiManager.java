/*
 * Gathers the app's server calls behind one shared object: each public method hands its arguments,
 * in the same order, to a static ApiRequest method and returns that call's Observable unchanged.
 * The class holds no state besides its lazily created singleton, so callers get it through
 * getInstance and then work with the returned Observable and its typed response model. Several
 * pairs of methods take similar arguments but reach different ApiRequest calls, so the method
 * chosen, not the argument list, decides which request is made.
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.model.AdviceGiveResponse;
import cn.cyrivo.ancientart_android.model.AmountsDetailUpListResponse;
import cn.cyrivo.ancientart_android.model.AmountsRedPacketDetailResponse;
import cn.cyrivo.ancientart_android.model.BankListResponse;
import cn.cyrivo.ancientart_android.model.BilInforResponse;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.DelayApplyResponse;
import cn.cyrivo.ancientart_android.model.FreezeAmountDetailResponse;
import cn.cyrivo.ancientart_android.model.IsVerifiedResponse;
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
import cn.cyrivo.ancientart_android.model.MemberLoginTokenResponse;
import cn.cyrivo.ancientart_android.model.MemberOauthWeiXinResponse;
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberRechargeResponse;
import cn.cyrivo.ancientart_android.model.MemberRechargeUnionResponse;
import cn.cyrivo.ancientart_android.model.MemberWithdrawResponse;
import cn.cyrivo.ancientart_android.model.MembersResponse;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;
import cn.cyrivo.ancientart_android.model.OrderConfirmResponse;
import cn.cyrivo.ancientart_android.model.OrderDetailResponse;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderListDownResponse;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.model.OrderNoticationResponse;
import cn.cyrivo.ancientart_android.model.OrderPayUnionResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;
import cn.cyrivo.ancientart_android.model.QuickLoginGson;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.model.VerifiedResponse;
import cn.cyrivo.ancientart_android.model.WXConfigResponse;
import cn.cyrivo.ancientart_android.model.ZFBConfigResponse;

import rx.Observable;

/**
 * Api请求集合
 */
public class ApiManager {

    /**
     * Single shared instance, created by the first getInstance call and never replaced afterwards.
     */
    private static ApiManager instance;

    /**
     * Uses a check, lock, check pattern: the outer null test lets later calls return without
     * taking the lock, and the inner test stops a thread that waited on the lock from building a
     * second object after another thread has built one.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }

        return instance;
    }

    public Observable<MemberBalanceResponse> getMemberBalance(String memberId) {
        return ApiRequest.getMemberBalance(memberId);
    }

    /**
     * Passes activeAgentId, workingAgentId, then memberId to submitAgentAction.
     * fetchRestByTripleAlt below takes memberId first and calls a different request. Swapping one
     * method for the other therefore changes both the request and what each argument means.
     */
    public Observable<RestResponse> fetchRestByTriple(String activeAgentId, String workingAgentId, String memberId) {
        return ApiRequest.submitAgentAction(activeAgentId, workingAgentId, memberId);
    }

    /**
     * Takes the same three ids as fetchRestByTriple, but memberId comes first and the call goes to
     * updateAgentInfo. Both return a plain RestResponse and take three Strings, so the compiler
     * cannot catch a mix-up between them.
     */
    public Observable<RestResponse> fetchRestByTripleAlt(String memberId, String activeAgentId, String workingAgentId) {
        return ApiRequest.updateAgentInfo(memberId, activeAgentId, workingAgentId);
    }

    public Observable<DelayApplyResponse> applyDelay(String memberId, String collectionId) {
        return ApiRequest.applyDelay(memberId, collectionId);
    }

    public Observable<AdviceGiveResponse> giveAdvice(String memberId, String feedback) {
        return ApiRequest.giveAdvice(memberId, feedback);
    }

    /**
     * Unlike most calls here, both agent ids are longs, so a caller holding String ids must parse
     * them first; the working agent id goes first.
     */
    public Observable<RecommendAgentDetailResponse> getRecommendAgentDetail(long workingAgentId,
                                                                            long registeredAgentId) {
        return ApiRequest.getRecommendAgentDetail(workingAgentId, registeredAgentId);
    }

    public Observable<MemberCardListResponse> getMemberCardList(String memberId) {
        return ApiRequest.getMemberCards(memberId);
    }

    /**
     * The card id comes before the member id, the reverse of most methods here, which lead with
     * the member id.
     */
    public Observable<MemberCardUnBindResponse> unbindMemberCard(String cardID, String memberID) {
        return ApiRequest.unbindMemberCard(cardID, memberID);
    }

    public Observable<OrderListResponse> getOrderList(String memberId, String activeAgentId) {
        return ApiRequest.getOrderList(memberId, activeAgentId);
    }

    /**
     * Paging goes size then page. getMembers, getRecommend and getRedPacketDetail put the page
     * before the size, so check the order when copying a call.
     */
    public Observable<MyBidListResponse> getMyBidList(long memberId, long size, long page) {
        return ApiRequest.getMyBidList(memberId, size, page);
    }

    /**
     * Mixes String member and agent ids with long pool and collection ids, all forwarded in the
     * order given.
     */
    public Observable<CollectionBidResonse> getCollectionBid(String memberId, String activeAgentId, long poolId,
                                                             long collectionId) {
        return ApiRequest.getCollectionBid(memberId, activeAgentId, poolId, collectionId);
    }

    /**
     * Forwards memberId, activeAgentId and workingAgentId, in that order, to confirmOrderReceipt.
     */
    public Observable<RestResponse> updateRestTriple(String memberId, String activeAgentId, String workingAgentId) {
        return ApiRequest.confirmOrderReceipt(memberId, activeAgentId, workingAgentId);
    }

    public Observable<OrderNoticationResponse> getOrderNotification(String memberId) {
        return ApiRequest.getOrderNotification(memberId);
    }

    /**
     * The page and promotion id are Strings here, while getOrderReminder takes the promotion id as
     * a long.
     */
    public Observable<OrderListUpResponse> getOrderListUp(String memberId, String page, String promotionId) {
        return ApiRequest.getOrderListUp(memberId, page, promotionId);
    }

    /**
     * Takes the same three arguments as getOrderListUp but requests getOrderListDown.
     */
    public Observable<OrderListDownResponse> getOrderListDown(String memberId, String page, String promotionId) {
        return ApiRequest.getOrderListDown(memberId, page, promotionId);
    }

    /**
     * Unlike alterMemberPassword, this takes no member id. The first argument is the
     * token.
     */
    public Observable<MemberAmountPassAlterResponse> alterMemberAmountPass(String token, String oldAmountPass,
                                                                           String amountPass,
                                                                           String amountPassConfirm) {
        // The three password strings are forwarded unchanged; nothing here compares amountPass
        // with amountPassConfirm.
        return ApiRequest.alterAmountPassword(token, oldAmountPass, amountPass, amountPassConfirm);
    }

    public Observable<MemberPasswordAlterResponse> alterMemberPassword(String memberID, String oldPassword,
                                                                       String newPassword, String verificationCode) {
        return ApiRequest.alterPassword(memberID, oldPassword, newPassword, verificationCode);
    }

    /**
     * Phone and password go to loginByToken; quickLogin below also sends an SMS code.
     */
    public Observable<MemberLoginTokenResponse> getMemberLoginToken(String phone, String password) {
        return ApiRequest.loginByToken(phone, password);
    }

    public Observable<MemberGradeInfoResponse> getMemberGradeInfo(String memberId) {
        return ApiRequest.getMemberGradeInfo(memberId);
    }

    public Observable<FreezeAmountDetailResponse> getFreezeAmountDetail(long id) {
        return ApiRequest.getFreezeAmountDetail(id);
    }

    public Observable<MemberInfoGetResponse> getMemberInfo(String memberID) {
        return ApiRequest.getMemberInfo(memberID);
    }

    /**
     * All six profile fields after the token, sex included, are Strings forwarded by position, so
     * an empty or null field reaches ApiRequest just as given.
     */
    public Observable<MemberInfoAlterResponse> alterMemberInfo(String token, String portraitUrl, String nickname, String memberName, String sex, String job, String signature) {
        return ApiRequest.alterMemberInfo(token, portraitUrl, nickname, memberName, sex, job, signature);
    }

    /**
     * The pay type and amount are both Strings here, while confirmPayRecord takes its pay way as
     * an int.
     */
    public Observable<MemberRechargeResponse> rechargeMember(String payType, String amount) {
        return ApiRequest.recharge(payType, amount);
    }

    public Observable<PayRecordConfirmResponse> confirmPayRecord(int payWay, String amount) {
        return ApiRequest.confirmPayRecord(payWay, amount);
    }

    public Observable<MemberAddressListResponse> getMemberAddressList(String memberID) {
        return ApiRequest.getMemberAddressList(memberID);
    }

    public Observable<SmsGetResponse> getSmsCode(String aimPhone, String actionType){
        return ApiRequest.getSmsCode(aimPhone, actionType);
    }

    /**
     * Adds a phone scope and regId to the getSmsCode arguments and calls getSmsCodeForAction
     * instead of getSmsCode.
     */
    public Observable<SmsGetResponse> getSmsCodeWithScope(String aimPhone, String actionType, String phoneScope, String regId){
        return ApiRequest.getSmsCodeForAction(aimPhone, actionType, phoneScope, regId);
    }

    /**
     * submitPair and submitPairAlt have the same body and both call updateMemberStatus with two
     * Strings; only their parameter names differ.
     */
    public Observable<RestResponse> submitPair(String activeAgentId, String registeredAgentId) {
        return ApiRequest.updateMemberStatus(activeAgentId, registeredAgentId);
    }

    public Observable<ConfirmCodeResponse> confirmCode(String phoneNumber) {
        return ApiRequest.confirmCode(phoneNumber);
    }

    public Observable<RestResponse> submitPairAlt(String id, String permission) {
        return ApiRequest.updateMemberStatus(id, permission);
    }

    /**
     * Sends the member id alone to removeItem.
     */
    public Observable<RestResponse> submitSingle(String memberId) {
        return ApiRequest.removeItem(memberId);
    }

    /**
     * Seven Strings go to updatePersonData in order. field1 to field5 are set only by their
     * position, so reordering them changes the request without any compile error.
     */
    public Observable<RestResponse> submitSevenStrings(String memberId, String operation, String field1,
                                                       String field2, String field3, String field4, String field5) {
        return ApiRequest.updatePersonData(memberId, operation, field1, field2, field3, field4, field5);
    }

    public Observable<OrderReminderResponse> getOrderReminder(long promotionId) {
        return ApiRequest.getOrderReminder(promotionId);
    }

    /**
     * The level comes first, before the member id, and regId is forwarded last.
     */
    public Observable<MemberAmountPassSetResponse> setAmountPassword(String level, String memberID, String password, String smsValidateCode, String regId) {
        return ApiRequest.setAmountPassword(level, memberID, password, smsValidateCode, regId);
    }

    /**
     * Sends the name and card number along with the member id. getVerifiedStatus below needs only
     * the member id and calls getVerified.
     */
    public Observable<IsVerifiedResponse> checkVerified(String memberId, String name, String cardNum){
        return ApiRequest.checkVerified(memberId, name, cardNum);
    }

    public Observable<VerifiedResponse> getVerifiedStatus(String memberID){
        return ApiRequest.getVerified(memberID);
    }

    /**
     * Forwards the member, agency and product ids to resetPassword; no password value is passed
     * in.
     */
    public Observable<RestResponse> resetPassword(String memberId, String agencyId, String productId) {
        return ApiRequest.resetPassword(memberId, agencyId, productId);
    }

    /**
     * Calls bindMemberCard with eight strings in positional order. The caller must keep bank
     * id and subbranch in their slots, because both are plain Strings.
     */
    public Observable<MemberCardBindResponse> bindMemberCard(String token, String province, String city, String district, String bankId, String subbranch, String cardCode, String cardholder) {
        return ApiRequest.bindMemberCard(token, province, city, district, bankId, subbranch, cardCode, cardholder);
    }

    /**
     * The only call in this class that takes no arguments.
     */
    public Observable<BankListResponse> getBankList() {
        return ApiRequest.getBankList();
    }

    public Observable<MemberAddressAddResponse> addMemberAddress(String memberID, String deliveryName, String deliveryPhone, String deliveryAddress) {
        return ApiRequest.addMemberAddress(memberID, deliveryName, deliveryPhone, deliveryAddress);
    }

    /**
     * The address id leads and the member id comes last, unlike addMemberAddress, which leads with
     * the member id.
     */
    public Observable<MemberAddressAlterResponse> alterMemberAddress(String addressId, String deliveryName, String deliveryPhone, String deliveryAddress, String memberID) {
        return ApiRequest.alterMemberAddress(addressId, deliveryName, deliveryPhone, deliveryAddress, memberID);
    }

    /**
     * defaultAddress is passed as a String, not a boolean, and forwarded as given.
     */
    public Observable<MemberAddressSetDefaultResponse> setDefaultMemberAddress(String memberAddressId, String defaultAddress) {
        return ApiRequest.setDefaultAddress(memberAddressId, defaultAddress);
    }

    /**
     * This is the first call of the two-step amount-password recovery. It takes the SMS id and
     * SMS code.
     */
    public Observable<MemberAmountPassFindOneResponse> findMemberAmountPassOne(String token, String smsId, String smsCode) {
        return ApiRequest.findAmountPasswordStepOne(token, smsId, smsCode);
    }

    /**
     * This is the second call of the recovery. operateId is forwarded as-is, together with the
     * new password and its repeat.
     */
    public Observable<MemberAmountPassFindTwoResponse> findMemberAmountPassTwo(String token, String operateId, String amountPass, String amountPassConfirm) {
        // The new password and its repeat are forwarded unchanged; no matching is done here.
        return ApiRequest.findAmountPasswordStepTwo(token, operateId, amountPass, amountPassConfirm);
    }

    /**
     * The address id comes before the member id here.
     */
    public Observable<MemberAddressDeleteResponse> deleteMemberAddress(String memberAddressId, String memberId) {
        return ApiRequest.deleteMemberAddress(memberAddressId, memberId);
    }

    /**
     * Returns the same MemberAddressListResponse type as getMemberAddressList, but it calls
     * getAddressListForOrder, so the two methods make different requests.
     */
    public Observable<MemberAddressListResponse> getMemberAddressListAlt(String memberId) {
        return ApiRequest.getAddressListForOrder(memberId);
    }

    public Observable<OrderDetailResponse> getOrderDetail(String memberId, String activeAgentId) {
        return ApiRequest.getOrderDetail(memberId, activeAgentId);
    }

    /**
     * Sends only the payment id, to getOrderConfirm.
     */
    public Observable<OrderConfirmResponse> confirmOrder(String paymentId) {
        return ApiRequest.getOrderConfirm(paymentId);
    }

    /**
     * The amount comes first and is a String; the card and memberArray values are forwarded as
     * given.
     */
    public Observable<MemberWithdrawResponse> withdrawMember(String withdrawAmount, String memberId, String memberCard, String memberArray) {
        return ApiRequest.withdraw(withdrawAmount, memberId, memberCard, memberArray);
    }

    /**
     * pageSize comes before pageNo, both as Strings.
     */
    public Observable<AmountsDetailUpListResponse> getAmountsDetailUp(String memberId, String pageSize, String pageNo){
        return ApiRequest.getAmountsDetailUpList(memberId, pageSize, pageNo);
    }

    /**
     * Takes no page number and calls getAmountsDetailList, yet returns the same response type as
     * getAmountsDetailUp.
     */
    public Observable<AmountsDetailUpListResponse> getAmountsDetailUpAlt(String memberId, String pageSize){
        return ApiRequest.getAmountsDetailList(memberId, pageSize);
    }

    /**
     * Uses the same argument order as getAmountsDetailUp but calls getFrozenAmountsDetailList.
     */
    public Observable<AmountsDetailUpListResponse> getFrozenAmountsDetail(String memberId, String pageSize, String pageNo){
        return ApiRequest.getFrozenAmountsDetailList(memberId, pageSize, pageNo);
    }


    /**
     * Here the page number comes before the page size and both are ints, the reverse of
     * getAmountsDetailUp; type is an int forwarded as given.
     */
    public Observable<AmountsRedPacketDetailResponse> getRedPacketDetail(String memberId, int pageNo, int pageSize, int type) {
        return ApiRequest.getRedPacketAmountDetail(memberId, pageNo, pageSize, type);
    }

    /**
     * Six Strings are forwarded in order, with memberId last.
     */
    public Observable<BilInforResponse> getBillInfo(String amount, String pickUpdateTime, String specialPrice, String buyPlayWay, String deliveryWayQuoteId, String memberId) {
        return ApiRequest.getBillInfo(amount,pickUpdateTime,specialPrice,buyPlayWay,deliveryWayQuoteId,memberId);
    }

    /**
     * code, state and regId are forwarded to loginWithWeixin unchanged.
     */
    public Observable<MemberOauthWeiXinResponse> oauthWeiXin(String code, String state, String regId) {
        return ApiRequest.loginWithWeixin(code, state, regId);
    }

    /**
     * Sends both the SMS code and a login password along with the phone.
     */
    public Observable<QuickLoginGson> quickLogin(String phone, String smsValidateCode, String loginPassword) {
        return ApiRequest.quickLogin(phone, smsValidateCode, loginPassword);
    }

    /**
     * Calls createUnionRecharge. rechargeUnionAlt sends the same two Strings to queryUnionRecharge
     * and yields the same response type.
     */
    public Observable<MemberRechargeUnionResponse> rechargeUnion(String amount, String paymentOder) {
        return ApiRequest.createUnionRecharge(amount, paymentOder);
    }

    public Observable<MemberRechargeUnionResponse> rechargeUnionAlt(String amount, String paymentOrder) {
        return ApiRequest.queryUnionRecharge(amount, paymentOrder);
    }

    /**
     * The member id goes first here. payOrderUnionAlt leads with the paid amount instead and calls
     * queryOrderPayUnion.
     */
    public Observable<OrderPayUnionResponse> payOrderUnion(String memberId, String paymentOder) {
        return ApiRequest.payOrderUnion(memberId, paymentOder);
    }


    public Observable<OrderPayUnionResponse> payOrderUnionAlt(String paidAmount, String paymentOder) {
        return ApiRequest.queryOrderPayUnion(paidAmount, paymentOder);
    }


    /**
     * getOrderInfo, getWXConfig and getZFBConfig each take the paid amount and payment order, in
     * that order, and differ only in the ApiRequest call they make.
     */
    public Observable<OrderInforResponse> getOrderInfo(String paidAmount, String paymentOder) {
        return ApiRequest.getOrderInfo(paidAmount, paymentOder);
    }

    public Observable<WXConfigResponse> getWXConfig(String paidAmount, String paymentOder) {
        return ApiRequest.getWeixinConfig(paidAmount, paymentOder);
    }

    public Observable<ZFBConfigResponse> getZFBConfig(String paidAmount, String paymentOder) {
        return ApiRequest.getAlipayConfig(paidAmount, paymentOder);
    }

    /**
     * Balance payment: the pay password is sent already encrypted.
     */
    public Observable<RestResponse> submitPassword(String token, String payRecordsId, String amountPass) {
        // The token, pay record id and password go to payByBalance in that order; no encryption
        // happens in this method.
        return ApiRequest.payByBalance(token, payRecordsId, amountPass);
    }

    /**
     * channelId is a long, followed by the page and the page size as ints.
     */
    public Observable<MembersResponse> getMembers(long channelId, int currentPage, int pageSize) {
        return ApiRequest.getMembers(channelId,currentPage,pageSize);
    }

    /**
     * Uses the same page-then-size order as getMembers, but with a String member id, and calls
     * getRecommendList.
     */
    public Observable<RecommendResponse> getRecommend(String memberId, int currentPage, int pageSize) {
        return ApiRequest.getRecommendList(memberId,currentPage,pageSize);
    }
}
