/*
 * Drives an auction detail screen. Each public method starts one RxJava request through
 * ApiRequestManager or ApiRequest and registers it with addSubscription. Results come back through
 * small forwarder objects into package-private handlers, most of which call the
 * HomeView.AuctionView. Hooks added with doOnError run before the subscriber made by
 * createSubscriber. On the detail, red pack, bid and entrust requests, TokenErrorAction is the
 * first such hook, and where retryWhen is used it sits ahead of all hooks, so they see only the
 * error left after retries. The upload token is the one value kept outside the presenter, in
 * AppConstants.uploadToken.
 */
package cn.cyrivo.ancientart_android.presenter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.RetryWithDelay;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;
import cn.cyrivo.ancientart_android.model.RongChatRoomMessageResponse;
import cn.cyrivo.ancientart_android.model.RongChatRoomResponse;
import cn.cyrivo.ancientart_android.model.TokenResponse;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.HomeView;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.Logger;

import java.util.Date;
import java.util.Random;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuctionPresenter extends BasePresenter<HomeView.AuctionView>  {

    public AuctionPresenter(HomeView.AuctionView view){
        super(view);
    }

    /**
     * Each call runs the request on a new thread. TokenErrorAction runs before EntrustErrorForwarder,
     * so token expiry is handled first.
     */
    public void loadAuctionDetail(long collectionId, String token, boolean isSetTimer){
       addSubscription(ApiRequestManager.getInstance().getNewAuctionDetail(collectionId, token)
               .subscribeOn(Schedulers.newThread())
               .doOnError(new TokenErrorAction<RuntimeException>())
               .doOnError(EntrustErrorForwarder.create(this))
               .subscribe(createSubscriber(AuctionDetailForwarder.create(this,isSetTimer))));
    }

    /**
     * Expects an ApiException; any other Throwable is left to the subscriber.
     */
    void handleAuctionError(Throwable t){
        if(t instanceof ApiException){
            view.onAuctionError((ApiException)t);
        }
    }

    /**
     * isSetTimer is the flag given to loadAuctionDetail, carried here by the forwarder created
     * there.
     */
    void showAuctionDetail(boolean isSetTimer,NewAuctionDetailResponse newAuctionDetailResponse){
        view.onAuctionDetailLoaded(newAuctionDetailResponse,isSetTimer);
    }

    //创建聊天室
    public void createChatRoom(long userId, long collectionId, int pageNo, String orderName, String order){
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread; the silent subscriber goes to the shared RongChatRoomForwarder instance.
        addSubscription(ApiRequestManager
                .getInstance()
                .getRongChatRoom(userId ,collectionId,  pageNo,  orderName,  order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSilentSubscriber(RongChatRoomForwarder.getInstance())));
    }

    static void onChatRoomCreated(RongChatRoomResponse response){
    }

    //发送聊天信息
    public  void sendChatMessage(long userId, long relativeId, long chatId, long range, String message){
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one shows a
        // notice and sends nothing; a message of only spaces still goes out.
        if(TextUtils.isEmpty(message)) {
            view.showMessage("消息不能为空!");
            return;
        }
        // Unlike createChatRoom, no subscribeOn or observeOn is set, so threading follows whatever
        // the returned Observable uses.
        addSubscription(ApiRequestManager.getInstance()
                .getRongChatRoomMessages(  userId,  relativeId,   chatId,   range,  message)
                .subscribe(createSilentSubscriber(RongChatRoomMessageForwarder.getInstance())));
    }

    static void onChatMessageSent(RongChatRoomMessageResponse response){
        Logger.log("融云消息告诉后台了");
    }

    /**
     * The delay is drawn once, when the chain is built: nextInt returning 2 gives (2+1)*100 = 300,
     * which every retry of this call receives. TokenErrorAction and the image error hook come
     * after retryWhen, so they run only once retries are used up.
     */
    public void claimRedPack(String token, long packId, int type, ImageView imageView){
        // retry up to 3 times with a random delay of 100-500 ms; the image is not clickable while the request runs
        addSubscription(ApiRequestManager.getInstance()
                .clickRedPackOne(token,packId,type)
                .retryWhen(new RetryWithDelay(3,
                        (new Random().nextInt(5)+1)*100))
                .doOnError(new TokenErrorAction<RuntimeException>())
                .doOnSubscribe(ImageViewResetAction.create(imageView))
                .doOnNext(RedPackImageAction.create(imageView))
                .doOnError(ImageErrorAction.create(imageView))
                .subscribe(createSubscriber(ClickRedPackForwarder.create(this ,packId))));
    }

    static void setImageUnclickable(ImageView imageView){
        imageView.setClickable(false);
    }

    /**
     * The response is not read; any success only makes the image clickable again.
     */
    static void setImageClickable(ImageView imageView, ClickRedPackOneResponse redPackResponse){
        imageView.setClickable(true);
    }

    /**
     * Error counterpart of the overload above; the Throwable is not read.
     */
    static void setImageClickable(ImageView imageView, Throwable t){
        imageView.setClickable(true);
    }

    void showRedPack(long packId,ClickRedPackOneResponse redPackResponse){
        view.onRedPackClicked(redPackResponse,packId);
    }

    /**
     * The bid price is hashed with HashUtils.encode before sending. The error hooks only see
     * an error that retryWhen lets through.
     */
    public void placeBid(String token,String memberId,String collectionId,String bidType,String bidPrice,long screeningId,int bidWay){
        Logger.log("netBid时的curCollectionId="+bidType);
        // Unlike claimRedPack, the retry delay here is a fixed 500.
        addSubscription(ApiRequestManager.getInstance().bidWithCanBidCheck(token, memberId, collectionId, bidType, HashUtils.encode(bidPrice),screeningId,bidWay)
                .retryWhen(new RetryWithDelay(3, 500))
                .doOnError(new TokenErrorAction<RuntimeException>())
                .doOnError(BidErrorForwarder.create(this))
                .subscribe(createSubscriber(NewBidResponseForwarder.create(this))));
    }

    /**
     * Errors that are not ApiException stop here. Otherwise t goes through a one-item Observable
     * with no scheduler, so the mapping and ErrorResponseForwarder run on the calling thread
     * before this method returns.
     */
    void handleBidError(Throwable t){
        if(!(t instanceof ApiException)){
            return;
        }
        Observable.just(t).map(ThrowableMapper.create(t)).subscribe(ErrorResponseForwarder.create(this));
    }

    /**
     * Returns the first argument cast to ApiException; the second argument is not read, so the
     * first one must be an ApiException.
     */
    static ApiException toApiException(Throwable error, Throwable ignored){
        return (ApiException) error;
    }

    /**
     * Only code 65827 reaches the view; this method drops every other code.
     */
    void handleBidErrorCode(ApiException e){
        if(e.code == 65827){
            view.onMarginRequired();
        }
    }

    void showBidResult(NewBidResponse newBidResponse){
        view.onBidSuccess(newBidResponse);
    }

    public void disputeBid(String token, String fundPwd,String type, String cpid){
        Logger.log("netDisputeBid请求时的curCollectionId="+cpid);
        // Only the hashed password goes into the request. CollectionEntrustForwarder gets fundPwd
        // as given, and showEntrust later hands that value to the view. There is no
        // request-specific error hook, so other errors reach only the subscriber.
        addSubscription(ApiRequestManager.getInstance().entrustCollection(token ,HashUtils.encode(fundPwd),type, cpid)
                .retryWhen(new RetryWithDelay(3, 500))
                .doOnError(new TokenErrorAction<RuntimeException>())
                .subscribe(createSubscriber(CollectionEntrustForwarder.create(this, fundPwd))));
    }

    void showEntrust(String fundPwd,CollectionEntrustResponse collectionEntrustResponse){
        view.onEntrustSuccess(fundPwd,collectionEntrustResponse);
    }

    public void loadBidDeposit(String token,long uid){
        // There is no retry and no TokenErrorAction here; errors pass through ThrowableForwarder
        // before they reach the subscriber.
        addSubscription(ApiRequestManager.getInstance().getPaymentMargin(token, uid)
                .doOnError(ThrowableForwarder.create(this))
                .subscribe(createSubscriber(PaymentMarginForwarder.create(this))));
    }

    /**
     * Expects an ApiException; any other Throwable is left to the subscriber. Only code 30007
     * shows the deposit view.
     */
    void handleDepositError(Throwable t){
        if(!(t instanceof ApiException)){
            return;
        }
        ApiException e = (ApiException)t;
        if(e.code == 30007){
            view.onBalanceInsufficient();
        }
    }


    /**
     * The response is not read; the view always gets the same fixed message.
     */
    void showMarginPaid(PaymentMarginResponse paymentMarginResponse){
        view.showMessage("保证金支付成功，已转成冻结金额！");
    }

    static String getUploadToken(TokenResponse tokenResponse){
        return tokenResponse.getUptoken();
    }

    public void fetchUploadToken(){
          // The response passes through the shared TokenResponseMapper instance and then the
          // shared StringForwarder instance. No scheduler is set, so threading follows
          // ApiRequest.getToken.
          addSubscription(ApiRequest.getToken()
                .map(TokenResponseMapper.getInstance())
                .subscribe(createSilentSubscriber(StringForwarder.getInstance())));
    }

    /**
     * This writes a static field, so each save replaces the previous token for every reader in the
     * app.
     */
    static void saveUploadToken(String uploadToken){
        AppConstants.uploadToken = uploadToken;
    }

    /**
     * Returns the milliseconds since countdownMillis; a timestamp 1500 ms ago gives 1500. Values
     * at or above maxCountdownSeconds * 1000 return -1. A future timestamp yields a negative
     * value, returned as is.
     */
    public long getElapsedMillis(long countdownMillis){
        Date deadTime = new Date(countdownMillis);
        Date currentTime = new Date();
        long time = currentTime.getTime() - deadTime.getTime();
        if(time < (AppConfig.maxCountdownSeconds * 1000)){
            Logger.log("倒计时收到时间与当前时间差："+ time);
            return time;
        }else{
            return -1;
        }
    }

    // notifies the view when the server reports an expired token
    public class TokenErrorAction<T extends Throwable> implements Action1 {

        /**
         * T erases to Throwable, so the RuntimeException type argument filters nothing: any
         * Throwable reaches handleError, and a value that is not a Throwable fails the cast.
         */
        @Override
        public void call(Object o){
            handleError((T) o);
        }

        /**
         * Only an ApiException whose message equals this exact text forces a logout; any other
         * error is left untouched for the later hooks.
         */
        public void handleError(T t){
            if((t instanceof ApiException)&&"token失效".equals(((ApiException) t).message)){
                view.onForceLogout();
            }
        }
    }

}
