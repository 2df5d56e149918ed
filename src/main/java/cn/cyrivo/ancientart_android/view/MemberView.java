/*
 * Groups the member-area view contracts as interfaces nested in MemberView, each extending it and
 * so BaseView. Every implementer therefore also owes the BaseView callbacks, of which
 * BaseFuncActivity and BaseFuncFragment implement showError, showLoading and hideLoading. Each
 * nested interface lists the results one screen can be handed: a typed response on success, and
 * strings or ApiException for messages and errors. MemberView itself declares nothing, and all
 * nested interfaces but CollectionBidUpdateView extend it directly.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BaseView;
import cn.cyrivo.ancientart_android.model.AdviceGiveResponse;
import cn.cyrivo.ancientart_android.model.AmountsDetailVo;
import cn.cyrivo.ancientart_android.model.AmountsRedPacketData;
import cn.cyrivo.ancientart_android.model.BankListResponse;
import cn.cyrivo.ancientart_android.model.BilInforResponse;
import cn.cyrivo.ancientart_android.model.CollectionBidResonse;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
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
import cn.cyrivo.ancientart_android.model.MemberPasswordAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberRechargeResponse;
import cn.cyrivo.ancientart_android.model.MemberWithdrawResponse;
import cn.cyrivo.ancientart_android.model.MembersResponse;
import cn.cyrivo.ancientart_android.model.MyBidListResponse;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.OrderConfirmResponse;
import cn.cyrivo.ancientart_android.model.OrderDetailResponse;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderListResponse;
import cn.cyrivo.ancientart_android.model.OrderListUpResponse;
import cn.cyrivo.ancientart_android.model.OrderListVo;
import cn.cyrivo.ancientart_android.model.OrderNoticationResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.model.PayRecordConfirmResponse;
import cn.cyrivo.ancientart_android.model.RecommendAgentDetailResponse;
import cn.cyrivo.ancientart_android.model.RecommendResponse;
import cn.cyrivo.ancientart_android.model.SaveCouponsResponse;
import cn.cyrivo.ancientart_android.model.SmsGetResponse;
import cn.cyrivo.ancientart_android.model.TokenResponse;
import cn.cyrivo.ancientart_android.model.VerifiedResponse;
import cn.cyrivo.ancientart_android.model.WXConfigResponse;
import cn.cyrivo.ancientart_android.model.ZFBConfigResponse;

import com.evlador.library.callback.ApiException;

import java.util.List;

public interface MemberView extends BaseView {
    /**
     * Alongside the token response it receives the red-packet response and a plain message;
     * onLoginFinish carries no data.
     */
    interface LoginTokenView extends MemberView{
        void showLoginToken(MemberLoginTokenResponse response);
        void showMyRedPages(MyRedPageResponse response);
        void showMessage(String message);
        void onLoginFinish();
    }

    /**
     * BidView is also the parent of CollectionBidUpdateView, so adding a method here forces every
     * implementer of either interface to write it.
     */
    interface BidView extends MemberView{
        void showCollectionBid(CollectionBidResonse collectionBidResonse);
        void showMyBidList(MyBidListResponse myBidListResponse);
        void onRestResult(RestResponse response);
        void onBidFinish();
    }

    /**
     * Shares showCardList(MemberCardListResponse) with CardListView and WithdrawView; a class
     * implementing several of them writes one method that serves all of them.
     */
    interface CardUnbindView extends  MemberView{
        void showCardList(MemberCardListResponse response);
        void showCardUnbound(MemberCardUnBindResponse response);

    }

    interface GradeView extends MemberView{
        void showGradeInfo(MemberGradeInfoResponse response);

        /**
         * Gets the level as a primitive int apart from the full grade response, so it cannot be
         * null.
         */
        void showGradeLevel(int gradeLevel);
    }
    interface FreezeDetailView extends MemberView{
        void showFreezeDetail(FreezeAmountDetailResponse response);
    }
    interface CardListView extends MemberView{
        void showCardList(MemberCardListResponse response);
    }

    /**
     * showMyRedPages has the same signature as in LoginTokenView and BillView, so one
     * implementation serves any combination of them.
     */
    interface MyCouponsView extends MemberView{
        void showMyCoupons(MyCouponsResponse response);
        void showMyRedPages(MyRedPageResponse response);
        void showPacketFailure(String message);
        void showPacketMessage(String message);
    }

    interface CouponsView extends MemberView{
        void showCoupons(CouponsResponse response);
        void showMessage(String message);
    }

    interface AgentDetailView extends MemberView{
        void showAgentDetail(RecommendAgentDetailResponse detailResponse);
    }

    interface SaveCouponsView extends MemberView{
        void showCouponSaved(SaveCouponsResponse response);
        void showFailure(String msg);
    }

    /**
     * onRestResult receives the raw RestResponse rather than a typed model, with the same
     * signature as in BidView and BalanceView.
     */
    interface PromptView extends MemberView{
        void onRestResult(RestResponse response);
        void showMessage(String message);
    }

    /**
     * The largest contract in this file. Beside six typed responses and a raw RestResponse, it has
     * three string channels, three ApiException channels and a no-argument onComplete, all of
     * which an implementer must provide.
     */
    interface BillView extends MemberView{
        void showBillInfo(BilInforResponse response);

        void showOrderInfo(OrderInforResponse order);

        void showMyRedPages(MyRedPageResponse response);

        void showIsVerified(IsVerifiedResponse response);

        void showVerified(VerifiedResponse response);
        void showOrderNotice(OrderNoticationResponse response);

        void onRestResult(RestResponse response);

        void showMessage(String message);
        void showFailure(String message);
        void showSuccess(String message);

        void onWarning(ApiException e);
        void onError(ApiException e);
        void onFailure(ApiException e);
        void onComplete();
    }

    /**
     * Success and error both arrive as RestResponse, told apart only by which method is called.
     */
    interface BalanceView extends MemberView{
        void showBalance(MemberBalanceResponse response);
        void onRestResult(RestResponse response);
        void onRestError(RestResponse response);
    }

    interface MemberInfoView extends MemberView{
        void showInfoAltered(MemberInfoAlterResponse response);

        void showInfo(MemberInfoGetResponse response);

        void showToken(TokenResponse response);

        void showMessage(String message);
    }

    interface PasswordView extends MemberView{
        void showPasswordAltered(MemberPasswordAlterResponse response);
    }
    /**
     * showCountdown takes a boxed Long. It, showSmsCode and showMessage have the same signatures
     * as in PassFindOneView, so one class can implement both with shared methods.
     */
    interface PassSetView extends MemberView{
        void showCountdown(Long aLong);
        void showPassSet(MemberAmountPassSetResponse response);
        void showSmsCode(SmsGetResponse response);
        void showMessage(String message);
        void showFailure(String message);
        void onError(ApiException e);
        void onPassSetDone();
    }
    interface PassFindOneView extends MemberView{
        void showCountdown(Long aLong);
        void showPassFindOne(MemberAmountPassFindOneResponse response);
        void showSmsCode(SmsGetResponse response);
        void showMessage(String message);
        void onError(ApiException e);
    }
    /**
     * Uses its own showPassMessage and showPassError names, so it shares none of the showMessage
     * or showFailure methods other views here declare.
     */
    interface PassFindTwoView extends MemberView{
        void showPassFindTwo(MemberAmountPassFindTwoResponse response);
        void showPassMessage(String message);
        void showPassError(String message);
    }
    interface PassAlterView extends MemberView{
        void showPassAltered(MemberAmountPassAlterResponse response);
    }

    interface RechargeView extends MemberView{
        void showRecharge(MemberRechargeResponse response);
        void showPayRecordConfirm(PayRecordConfirmResponse response);
        void showMessage(String message);
        void showFailure(String message);
    }

    interface AmountsView extends MemberView{
        void showAmountsDetail(List<AmountsDetailVo> list);
        void showRedPacketAmounts(List<AmountsRedPacketData> redPacket);

    }

    interface AddressView extends MemberView{
        /**
         * Both result callbacks here pair the response with an int position, while showAddressList
         * does not.
         */
        void showAddressDeleted(MemberAddressDeleteResponse response, int posotion);
        void showAddressList(MemberAddressListResponse response);
        void showDefaultAddressSet(MemberAddressSetDefaultResponse response, int position);

    }

    interface AddressListView extends MemberView{
        void showAddressList(MemberAddressListResponse response);
    }

    /**
     * Add, alter and default-set each have their own typed response; showAddressDefaultSet takes
     * no position, unlike AddressView.showDefaultAddressSet.
     */
    interface AddressEditView extends MemberView{
        void showAddressAdded(MemberAddressAddResponse response);
        void showAddressAltered(MemberAddressAlterResponse response);
        void showAddressDefaultSet(MemberAddressSetDefaultResponse response);
    }

    /**
     * All three methods take the same RecommendResponse, so the only difference between them is
     * which one is called.
     */
    interface RecommendView extends MemberView{
        void showRecommend(RecommendResponse response);
        void appendRecommend(RecommendResponse response);
        void refreshRecommend(RecommendResponse response);
    }

    interface AdviceView extends MemberView{
        void showAdviceGiven(AdviceGiveResponse result);
        void showMessage(String message);
    }

    /**
     * onOrderRefresh and onOrderFinish take no data and are separate from the two typed responses
     * and the message callback.
     */
    interface OrderDetailView extends MemberView{
        void showOrderConfirm(OrderConfirmResponse response);
        void showOrderDetail(OrderDetailResponse response);
        void showMessage(String message);
        void onOrderRefresh();
        void onOrderFinish();
    }

    /**
     * Has two no-argument callbacks, onWithdrawSuccess and onWithdrawFinish, separate from the
     * typed showWithdraw response.
     */
    interface WithdrawView extends MemberView{
        void showCardList(MemberCardListResponse response);
        void showWithdraw(MemberWithdrawResponse response);
        void onError(ApiException e);
        void onWithdrawSuccess();
        void onWithdrawFinish();
    }

    /**
     * Its onError(ApiException) matches the one in BillView, PassSetView, PassFindOneView,
     * WithdrawView, PayConfigView and BankCardView, so a shared implementer writes it once for
     * all.
     */
    interface OrderReminderView extends MemberView{
        void showOrderReminder(OrderReminderResponse response);
        void onError(ApiException e);
    }

    /**
     * The smallest completion contract: a failure string or a no-argument onFinish.
     */
    interface FinishView extends MemberView{
        void showFailure(String msg);
        void onFinish();
    }

    /**
     * Splits results three ways over List<OrderListVo>. OrderListPagerView repeats this split
     * under different method names, so a class implementing both needs all six.
     */
    interface OrderListView extends MemberView{
        void showOrderList(List<OrderListVo> list);

        void appendOrderList(List<OrderListVo> list);

        void refreshOrderList(List<OrderListVo> list);
    }

    interface OrderListPagerView extends MemberView{
        void showOrderListPage(List<OrderListVo> list);

        void appendOrderListPage(List<OrderListVo> list);

        void refreshOrderListPage(List<OrderListVo> list);
    }

    /**
     * Unlike the list views, it receives the whole OrderListResponse plus a separate update
     * response.
     */
    interface OrderPageView extends MemberView{
        void showOrderPage(OrderListResponse response);
        void showOrderListUpdate(OrderListUpResponse response);
    }

    /**
     * Extends BidView rather than MemberView directly, so implementers must supply every BidView
     * callback plus showCollectionBidUpdate. That method takes the same CollectionBidResonse type
     * as showCollectionBid.
     */
    interface CollectionBidUpdateView extends BidView{
        void showCollectionBidUpdate(CollectionBidResonse collectionBidResonse);
    }

    /**
     * Wx and Zfb configs arrive through separate callbacks with their own response types. Failure
     * can come as a message, a failure string or an ApiException.
     */
    interface PayConfigView extends MemberView{
        void showWxConfig(WXConfigResponse wxConfigResponse);
        void showZfbConfig(ZFBConfigResponse zfbConfigResponse);
        void showMessage(String error);
        void showFailure(String message);
        void onError(ApiException e);
    }

    /**
     * The last four callbacks each pass back a single string, for the region, branch, card number
     * and holder fields.
     */
    interface BankCardView extends MemberView{
        void showBankList(BankListResponse response);
        void showCardBound(MemberCardBindResponse response);
        void showBankError(String message);
        void onError(ApiException e);
        void showProvinceCityError(String code);
        void showBankAddressError(String number);
        void showCardNumberError(String phone);
        void showUserNameError(String code);
    }

    interface MembersView extends MemberView{
        void showMembers(MembersResponse response);
        void showMessage(String message);
    }
}
