/*
 * Gives the app one shared object whose methods return RxJava Observables for its server calls,
 * mostly by passing their arguments unchanged to the matching static method of ApiRequest. Callers
 * get the object from getInstance and subscribe to what each method returns; the class keeps no
 * state apart from that instance. bidWithCanBidCheck is the one method that chains two calls: it
 * asks whether bidding is allowed, then CanBidFunc hands the answer to placeBid, which either
 * submits the bid or yields an error. getNewAuctionDetailCheck is the only method that changes an
 * argument, turning a null flag into "-1".
 */
package cn.cyrivo.ancientart_android.manager;

import cn.cyrivo.ancientart_android.api.ApiRequest;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.AttentionResponse;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.AuctionFestivalsResponse;
import cn.cyrivo.ancientart_android.model.BidDetailResponse;
import cn.cyrivo.ancientart_android.model.BidPreviewResponse;
import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.model.ExhibitionVoResponse;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.LoginResumeResponse;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;
import cn.cyrivo.ancientart_android.model.PageCollectionResponse;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;
import cn.cyrivo.ancientart_android.model.RecommendRedPacketResponse;
import cn.cyrivo.ancientart_android.model.RedPacketListResponse;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;
import cn.cyrivo.ancientart_android.model.RongChatRoomMessageResponse;
import cn.cyrivo.ancientart_android.model.RongChatRoomResponse;
import cn.cyrivo.ancientart_android.model.ScreenTypeResponse;
import cn.cyrivo.ancientart_android.model.ThumbUpResponse;

import com.evlador.library.callback.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiRequestManager {
    /**
     * Stays null until the first getInstance call, then holds the single shared instance for as
     * long as the class is loaded.
     */
    private static ApiRequestManager instance;

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, keeps two threads that both saw null from each building an instance.
     */
    public static ApiRequestManager getInstance() {
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    public Observable<MillionPermissionResponse> getMillionPermission(long requestFlag) {
        return ApiRequest.getMillionPermission(requestFlag);
    }

    public Observable<NewAuctionDetailResponse> getNewAuctionDetail(long id, String requestFlag) {
        return ApiRequest.getNewAuctionDetail(id, requestFlag);
    }

    public Observable<NewAuctionDetailCheckResponse> getNewAuctionDetailCheck(long id, String requestFlag) {
        // The flag is never null when it reaches ApiRequest from here. The other methods that take
        // requestFlag pass it on unchanged, null included.
        if (requestFlag == null) {
            requestFlag = "-1";
        }
        return ApiRequest.checkNewAuctionDetail(id, requestFlag);
    }

    public Observable<RongChatRoomResponse> getRongChatRoom(long auctionInfoId, long userId, int type, String avatorUrl, String nickName) {
        return ApiRequest.getRongChatRoom(auctionInfoId, userId, type, avatorUrl, nickName);
    }

    /**
     * This is the same checkCanBid that bidWithCanBidCheck uses, but there the String slot gets a
     * token and the long slot gets screeningId, not an auction id and a user id.
     */
    public Observable<CanBidResponse> getCanBid(String auctionInfoId, long userId) {
        return ApiRequest.checkCanBid(auctionInfoId, userId);
    }


    public Observable<RongChatRoomMessageResponse> getRongChatRoomMessages(long auctionInfoId, long startMsgId, long startTime, long userId, String baseUrl) {
        return ApiRequest.getRongChatRoomMessages(auctionInfoId, startMsgId, startTime, userId, baseUrl);
    }

    public Observable<ClickRedPackOneResponse> clickRedPackOne(String openId, long now, int receiveFrom) {
        return ApiRequest.clickRedPacket(openId, now, receiveFrom);
    }

    public Observable<NewBidResponse> bidWithCanBidCheck(String token, String memberId, String collectionId, String bidType, String bidPrice, long screeningId, int bidWay) {
        // The check is subscribed on the io scheduler, and observeOn(io) makes the flatMap step,
        // and so the bid request, start on an io thread as well. The last observeOn moves results
        // and errors to the Android main thread. If the check itself fails, flatMap is skipped and
        // the subscriber gets that error directly. token and screeningId drive the check, and
        // every argument except token is stored in CanBidFunc for the bid.
        return ApiRequest.checkCanBid(token, screeningId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(CanBidFunc.create(
                        memberId,
                        collectionId,
                        bidType,
                        bidPrice,
                        screeningId,
                        bidWay
                ))
                .observeOn(AndroidSchedulers.mainThread());

    }

    //仅在允许出价时提交出价，否则返回错误码 65827
    static Observable<NewBidResponse> placeBid(String memberId, String collectionId, String bidType, String bidPrice, long screeningId, int bidWay, CanBidResponse canBidResponse) {
        // Package-private and static so CanBidFunc can call it without an instance. A false
        // isCanBid never reaches the server: the subscriber's onError gets an ApiException with
        // code 65827 and an empty message. canBidResponse must not be null, because isCanBid is
        // called on it straight away.
        return canBidResponse.isCanBid() ? ApiRequest.placeNewBid(memberId, collectionId, bidType, bidPrice, screeningId, bidWay)
                : Observable.<NewBidResponse>error(new ApiException(65827, ""));
    }

    public Observable<CollectionEntrustResponse> entrustCollection(String userId, String auctionItemId, String offerPrice, String bidId) {
        return ApiRequest.entrustCollection(userId, auctionItemId, offerPrice, bidId);
    }

    public Observable<CollectionEntrustResponse> revokeCollectionEntrust(String userId, String auctionItemId, String offerPrice, String bidId) {
        return ApiRequest.cancelCollectionEntrust(userId, auctionItemId, offerPrice, bidId);
    }

    public Observable<PaymentMarginResponse> getPaymentMargin(String auctionInfoId, long now) {
        return ApiRequest.getPaymentMargin(auctionInfoId, now);
    }

    /**
     * Passes name, tag and filter to getHomePagePreData.
     */
    public Observable<HomePagePreDateResponse> getHomePagePreData(int index, int size, String name, String tag, String filter) {
        return ApiRequest.getHomePagePreData(index, size, name, tag, filter);
    }

    /**
     * Same response type as getHomePagePreData, but without name, through
     * getHomePagePreDataSimple.
     */
    public Observable<HomePagePreDateResponse> getHomePagePreDataByType(int index, int size, String tag, String filter) {
        return ApiRequest.getHomePagePreDataSimple(index, size, tag, filter);
    }

    /**
     * Same arguments as getHomePagePreData, sent to getHomePagePreDataFiltered.
     */
    public Observable<HomePagePreDateResponse> getHomePagePreDataExtra(int index, int size, String name, String tag, String filter) {
        return ApiRequest.getHomePagePreDataFiltered(index, size, name, tag, filter);
    }

    public Observable<NewsResponse> getNews(int index, int size, String index_flag) {
        return ApiRequest.getNews(index, size, index_flag);
    }

    public Observable<NewsTabResponse> getNewsTab(int index, int size, String index_flag, String type) {
        return ApiRequest.getNewsTab(index, size, index_flag, type);
    }

    /**
     * Takes a page plus name and type instead of tag and filter, and calls
     * getHomePagePreDataPaged.
     */
    public Observable<HomePagePreDateResponse> getHomePagePreDataPage(int page, int size, String name, String type) {
        return ApiRequest.getHomePagePreDataPaged(page, size, name, type);
    }

    //获取筛选条件
    public Observable<ScreenTypeResponse> getScreenType(String name) {
        return ApiRequest.getScreenType(name);
    }

    //获取闪屏页
    public Observable<AdvertiseGetResponse> getAdvertise() {
        return ApiRequest.getAdvertise();
    }

    //静默登陆
    public Observable<LoginResumeResponse> getLoginResume(String auth_token) {
        return ApiRequest.resumeLogin(auth_token);
    }

    public Observable<HistoryScreenResponse> getHistoryScreen(int current, int pageSize) {
        return ApiRequest.getHistoryScreen(current, pageSize);
    }


    //获取新的展览详情
    public Observable<ExhibitionVoResponse> getExhibition(long id) {
        return ApiRequest.getExhibition(id);
    }

    public Observable<AuctionFestivalsResponse> getAuctionFestivals() {
        return ApiRequest.getAuctionFestivals();
    }

    //讨论区
    public Observable<DiscussResponse> getDiscuss(long id) {
        return ApiRequest.getDiscuss(id);
    }

    //发布讨论区消息
    public Observable<DiscussResponse> getDiscussWithTarget(String auth_token, long id, String discussInfo) {
        // Returns the same DiscussResponse type as getDiscuss, but calls addDiscuss with the
        // token, the id and the message text.
        return ApiRequest.addDiscuss(auth_token, id, discussInfo);
    }

    //藏品首页
    public Observable<PageCollectionResponse> getPageCollection(int page, int size, String name) {
        return ApiRequest.getPageCollection(page, size, name);
    }

    //获取红包列表
    public Observable<RedPacketResponse> getRedPacket(long auction_item_id, String current_price, int total_count) {
        return ApiRequest.getRedPacket(auction_item_id, current_price, total_count);
    }


    //获取推荐红包
    public Observable<RecommendRedPacketResponse> getRecommendRedPacket(long currentAmount, long myAmount) {
        return ApiRequest.getRecommendRedPacket(currentAmount, myAmount);
    }

    //获取红包记录
    public Observable<RedPacketListResponse> getRedPacketList(String record_type, long auction_info_id, int user_join) {
        return ApiRequest.getRedPacketList(record_type, auction_info_id, user_join);
    }

    //tab点赞
    public Observable<ThumbUpResponse> thumbUp(String auth_token, String id) {
        return ApiRequest.thumbUp(auth_token, id);
    }

    //关注
    public Observable<AttentionResponse> attention(String auth_token, String id) {
        // Calls followUser. AttentionManager.getAttention sends the same pair of arguments to
        // unfollowUser.
        return ApiRequest.followUser(auth_token, id);
    }

    public Observable<BidDetailResponse> getBidDetail(String auction_item_id, String auction_info_id) {
        return ApiRequest.getBidDetail(auction_item_id, auction_info_id);
    }

    //请求竞拍确认页
    public Observable<BidPreviewResponse> getBidPreview(String auction_item_id, String auction_info_id, String preOffer, String requestFlag, String isRedPacket) {
        return ApiRequest.getBidPreview(auction_item_id, auction_info_id, preOffer, requestFlag, isRedPacket);
    }


    //请求藏品详情页
    public Observable<CollectionDetailResponse> getCollectionDetail(String search_type, String searchcontext) {
        return ApiRequest.getCollectionDetail(search_type, searchcontext);
    }

    //请求拍品详情
    public Observable<AuctionDetailResponse> getAuctionDetail(long auction_info_id, long now_amount, String requestFlag) {
        // now_amount is passed as a long alongside the auction id and the flag, with no
        // defaulting, unlike getNewAuctionDetailCheck.
        return ApiRequest.getAuctionDetail(auction_info_id, now_amount, requestFlag);
    }
}
