/*
 * Drives the detail screen of an auction collection. Each public method either refuses the call
 * locally (empty token, empty comment, no bid records) or starts one ApiRequestManager request and
 * registers it with addSubscription. A successful result goes to a small callback object, which
 * calls a package-private handle method here, and that method passes the result to the matching
 * CollectionDetailView method. Several requests add retryWhen with RetryWithDelay, and the inner
 * ErrorHandler calls onForceLogout on one fixed server message; doOnError actions only observe an
 * error, so the subscriber still gets it afterwards. The only state is the bid record list, which
 * setBidDetails must fill before showBidDetails can open it.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.RetryWithDelay;
import cn.cyrivo.ancientart_android.view.HomeView.CollectionDetailView;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.AttentionResponse;
import cn.cyrivo.ancientart_android.model.BidDetailResponse;
import cn.cyrivo.ancientart_android.model.BidDetailVo;
import cn.cyrivo.ancientart_android.model.BidPreviewResponse;
import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;
import cn.cyrivo.ancientart_android.model.ThumbUpResponse;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public class AuctionBidPresenter extends BasePresenter<CollectionDetailView> {
    /**
     * Holds the caller's list itself, not a copy, as stored by setBidDetails, and only
     * showBidDetails reads it; it stays null until setBidDetails is called.
     */
    private List<BidDetailVo> bidDetails;

    // Tells the view when the server reports an expired token.
    public class ErrorHandler<T extends Throwable> implements Action1<T> {
        @Override
        public void call(T t) {
            handleError(t);
        }

        public void handleError(T t) {
            // Only an ApiException whose message equals this exact text matches; the error code is
            // not checked and any other throwable is ignored. Because this runs inside doOnError,
            // the error still continues downstream after onForceLogout.
            if ((t instanceof ApiException) && (((ApiException) t).message).equals("token失效")) {
                ((CollectionDetailView) AuctionBidPresenter.this.view).onForceLogout();
            }
        }
    }


    public AuctionBidPresenter(CollectionDetailView view) {
        super(view);
    }

    /**
     * CollectionDetailForwarder captures the refresh flag and hands it back with the response
     * through handleCollectionDetail, so the view learns which kind of load finished; this request
     * has no retry and no ErrorHandler.
     */
    public void fetchCollectionDetail(long collectionId, String token, boolean refresh) {
        addSubscription(ApiRequestManager.getInstance()
                .getCollectionDetail(String.valueOf(collectionId), token)
                .subscribe(createSubscriber(CollectionDetailForwarder.create(this, refresh))));
    }

    void handleCollectionDetail(boolean refresh, CollectionDetailResponse response) {
        view.onDetailLoaded(response, refresh);
    }

    public void fetchBidDetail(long bidId, long big_type) {
        // retryWhen sits before doOnError, so ErrorHandler only sees an error once the
        // RetryWithDelay(3, 500) policy stops resubscribing; both ids are sent as decimal strings,
        // e.g. 7 becomes "7".
        addSubscription(ApiRequestManager.getInstance()
                .getBidDetail(String.valueOf(bidId), String.valueOf(big_type))
                .retryWhen(new RetryWithDelay(3, 500))
                .doOnError(new ErrorHandler<Throwable>())
                .subscribe(createSilentSubscriber(BidDetailConsumer.create(this))));
    }

    void handleBidDetail(BidDetailResponse response) {
        view.onBidDetailLoaded(response);
    }

    public void thumbUp(String token, long collectionId) {
        // TextUtils.isEmpty treats null and "" alike, so a missing token shows the un_login
        // message and no request is made; attend and postComment use the same guard.
        if (TextUtils.isEmpty(token)) {
            view.onLoginRequired(getString(R.string.un_login));
        } else {
            addSubscription(ApiRequestManager.getInstance()
                    .thumbUp(token, String.valueOf(collectionId))
                    .doOnError(new ErrorHandler<Throwable>())
                    .subscribe(createSilentSubscriber(ThumbUpConsumer.create(this))));
        }
    }

    void handleThumbUp(ThumbUpResponse response) {
        view.onThumbUpResult(response);
    }

    public void attend(String token, long collectionId) {
        if (TextUtils.isEmpty(token)) {
            view.onLoginRequired(getString(R.string.un_login));
        } else {
            addSubscription(ApiRequestManager.getInstance()
                    .attention(token, String.valueOf(collectionId))
                    .doOnError(new ErrorHandler<Throwable>())
                    .subscribe(createSilentSubscriber(AttentionConsumer.create(this))));
        }
    }

    void handleAttention(AttentionResponse response) {
        view.onAttentionResult(response);
    }

    public void entrustBid(String token, long collectionId, String type, String auctionId, long mayMaxPrice) {
        // Two doOnError actions run in order, ErrorHandler first and then ErrorConsumer; neither
        // consumes the error, so the subscriber still receives it after both.
        addSubscription(ApiRequestManager.getInstance()
                .getBidPreview(token, String.valueOf(collectionId), type, auctionId, String.valueOf(mayMaxPrice))
                .retryWhen(new RetryWithDelay(3, 500))
                .doOnError(new ErrorHandler<Throwable>())
                .doOnError(ErrorConsumer.create(this))
                .subscribe(createSubscriber(BidPreviewConsumer.create(this))));
    }

    /**
     * The cast means this expects only ApiException errors; the exception itself is what
     * onBidEvent receives.
     */
    final void showBidError(Throwable throwable) {
        view.onBidEvent((ApiException) throwable);
    }

    void handleBidPreview(BidPreviewResponse response) {
        view.onBidPreviewResult(response);
    }

    public void submitEntrust(String token, String auctionId, String consignmentId, String remark) {
        addSubscription(ApiRequestManager.getInstance()
                .entrustCollection(token, auctionId, consignmentId, remark)
                .retryWhen(new RetryWithDelay(3, 500))
                .doOnError(new ErrorHandler<Throwable>())
                .doOnError(ErrorLogConsumer.instance())
                .subscribe(createSubscriber(CollectionEntrustConsumer.create(this))));
    }

    /**
     * Static and ignores its argument, so every failure shows the same fixed short toast whatever
     * the cause; showEntrustError has the same body.
     */
    static void logEntrustError(Throwable e) {
        ToastUtil.showShort("委托出价不成功！");

    }

    /**
     * handleEntrustSuccess passes 1 for the same response type, so this 0 is what lets
     * onEntrustResult tell the two calls apart.
     */
    void handleEntrustResult(CollectionEntrustResponse response) {
        view.onEntrustResult(0, response);
    }

    public void cancelEntrust(String token, String auctionId, String consignmentId, String remark) {
        addSubscription(ApiRequestManager.getInstance()
                .revokeCollectionEntrust(token, auctionId, consignmentId, remark)
                .retryWhen(new RetryWithDelay(3, 500))
                .doOnError(new ErrorHandler<Throwable>())
                .doOnError(ThrowableConsumer.instance())
                .subscribe(createSubscriber(EntrustResponseForwarder.create(this))));
    }

    static void showEntrustError(Throwable e) {
        ToastUtil.showShort("委托出价不成功！");

    }

    void handleEntrustSuccess(CollectionEntrustResponse response) {
        view.onEntrustResult(1, response);
    }

    /**
     * auctionId goes to getCanBid as a long, unlike the requests above that stringify their ids;
     * only ErrorHandler is attached, with no retry.
     */
    public void fetchCanBid(String token, long auctionId) {
        addSubscription(ApiRequestManager.getInstance()
                .getCanBid(token, auctionId)
                .doOnError(new ErrorHandler<Throwable>()).subscribe(createSubscriber(CanBidForwarder.create(this))));
    }

    void handleCanBid(CanBidResponse response) {
        view.onCanBidResult(response);
    }

    /**
     * There is no retry and no expiry check. Balance error 30007 also reaches the view's own
     * 30007 branch (recharge); every error then goes on to the subscriber.
     */
    public void fetchPaymentMargin(String token, long id) {
        addSubscription(ApiRequestManager.getInstance()
                .getPaymentMargin(token, id)
                .doOnError(this::handlePaymentMarginError)
                .subscribe(createSubscriber(PaymentMarginPresenterForwarder.create(this))));
    }

    /**
     * Only ApiException code 30007 becomes a fresh PaymentMarginResponse with just the error code
     * set, sent through the same onPaymentMarginResult used for success; any other error sends
     * nothing to the view here.
     */
    void handlePaymentMarginError(Throwable t) {
        if (t instanceof ApiException && ((ApiException) t).code == 30007) {
            PaymentMarginResponse response = new PaymentMarginResponse();
            response.setErrorCode(30007);
            view.onPaymentMarginResult(response);
        }
    }

    void handlePaymentMargin(PaymentMarginResponse response) {
        view.onPaymentMarginResult(response);
    }


    public void fetchAuctionCheck(long collectionId, String token) {
        // The map step swaps the response for its data before the forwarder sees it, so the cast
        // in AuctionCheckForwarder depends on AuctionCheckMapper2 staying in the chain.
        addSubscription(ApiRequestManager.getInstance()
                .getNewAuctionDetailCheck(collectionId, token)
                .map(AuctionCheckMapper2.getInstance())
                .subscribe(createSubscriber(AuctionCheckForwarder.create(this))));
    }

    /**
     * AuctionCheckMapper2 calls this once per emitted response; it returns whatever getData gives,
     * with no null check here.
     */
    static NewAuctionDetailCheckData extractCheckData(NewAuctionDetailCheckResponse response) {
        return response.getData();
    }

    void handleAuctionCheck(NewAuctionDetailCheckData data) {
        view.onAuctionCheckResult(data);
    }

    public void postComment(String token, long collectionId, String content) {
        // The checks run in order, so a missing token wins over empty content and neither case
        // sends a request; the empty-content error carries code 1004.
        if (TextUtils.isEmpty(token)) {
            view.onLoginRequired(getString(R.string.un_login));
        } else if (TextUtils.isEmpty(content)) {
            view.showError(new ApiException(1004, "评论内容不能为空"));
        } else {
            addSubscription(ApiRequestManager.getInstance()
                    .getDiscussWithTarget(token, collectionId, content)
                    .subscribe(createSilentSubscriber(DiscussForwarder.create(this))));
        }
    }

    void handleComment(DiscussResponse response) {
        view.onCommentPosted(response);
    }

    public void setBidDetails(List<BidDetailVo> bidDetails) {
        this.bidDetails = bidDetails;
    }

    public void showBidDetails() {
        // A null list and an empty list are handled alike: both show error -1 instead of opening
        // the record screen.
        if (bidDetails == null || bidDetails.size() == 0) {
            view.showError(new ApiException(-1, "暂无出价记录"));
        } else {
            ((CollectionDetailView) view).openBidRecords(bidDetails);
        }

    }
}
