/*
 * Groups the screen contracts for home, news, auction, collection detail, comments, history,
 * exhibition, red packets and tags as interfaces nested in HomeView, each extending it directly or
 * through HomeContentView. HomeContentView is the only intermediate level: HomePageView, NewsView
 * and NewsTabView inherit its advertise, home-data and news callbacks. The other contracts stand
 * alone, and their error-carrying callbacks take com.evlador ApiException.
 */
package cn.cyrivo.ancientart_android.view;

import cn.cyrivo.ancientart_android.base.BaseView;
import cn.cyrivo.ancientart_android.model.AdvertiseGetResponse;
import cn.cyrivo.ancientart_android.model.AttentionResponse;
import cn.cyrivo.ancientart_android.model.BidDetailResponse;
import cn.cyrivo.ancientart_android.model.BidDetailVo;
import cn.cyrivo.ancientart_android.model.BidPreviewResponse;
import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.model.ExhibitionVoResponse;
import cn.cyrivo.ancientart_android.model.HistoryScreenResponse;
import cn.cyrivo.ancientart_android.model.HomePagePreDateResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;
import cn.cyrivo.ancientart_android.model.NewsResponse;
import cn.cyrivo.ancientart_android.model.NewsTabResponse;
import cn.cyrivo.ancientart_android.model.PageCollectionResponse;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;
import cn.cyrivo.ancientart_android.model.RecommendRedPacketResponse;
import cn.cyrivo.ancientart_android.model.RedPacketListResponse;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;
import cn.cyrivo.ancientart_android.model.ScreenTypeResponse;
import cn.cyrivo.ancientart_android.model.ThumbUpResponse;
import cn.cyrivo.ancientart_android.model.event.GetTokenResponse;

import com.evlador.library.callback.ApiException;

import java.util.List;

/**
 * Every nested contract extends HomeView and therefore the imported base BaseView, so implementers
 * also owe its methods. Inside this body the bare name BaseView means the nested interface below,
 * not the imported one.
 */
public interface HomeView extends BaseView {
    /**
     * Extends HomeView directly, not HomeContentView. A HomeScreenView therefore cannot be passed
     * where a HomeContentView is expected, even though it declares a pre-data callback.
     */
    interface HomeScreenView extends HomeView {
        void onPreDataLoaded(HomePagePreDateResponse response);

        void onPreDataMore(HomePagePreDateResponse response);

        void onScreenTypesLoaded(ScreenTypeResponse response);

    }

    interface HomePageView extends HomeContentView {
        @Override
        void onAdvertiseLoaded(AdvertiseGetResponse response);

        @Override
        void onHomePageDataLoaded(HomePagePreDateResponse response);
    }

    /**
     * NewsView also inherits onAdvertiseLoaded and onHomePageDataLoaded, so implementers must provide
     * them too.
     */
    interface NewsView extends HomeContentView {
        @Override
        void onNewsLoaded(NewsResponse response);

        void onLoadMoreSuccess(NewsResponse response);

        void onRefreshSuccess(NewsResponse response);
    }

    /**
     * Shared parent of HomePageView, NewsView and NewsTabView; adding a method here obliges the
     * implementers of all three.
     */
    interface HomeContentView extends HomeView {
        void onAdvertiseLoaded(AdvertiseGetResponse response);

        void onHomePageDataLoaded(HomePagePreDateResponse response);

        void onNewsLoaded(NewsResponse response);
    }

    /**
     * What the home, preview and channel lists implement for MainPagePresenter.
     */
    interface BaseView extends HomeView {
        /**
         * Same payload types as the HomeContentView callbacks under different names, and unrelated
         * to it by inheritance, so a HomeContentView implementer is not a HomeView.BaseView.
         */
        void showMainPage(HomePagePreDateResponse response);

        void showAdvertise(AdvertiseGetResponse response);

        void showNews(NewsResponse response);
    }

    interface NewsTabView extends HomeContentView {
        /**
         * onLoadMoreSuccess and onRefreshSuccess here take NewsTabResponse and overload nothing in
         * NewsView, which NewsTabView does not extend; it still owes the three HomeContentView
         * callbacks.
         */
        void onNewsTabLoaded(NewsTabResponse response);

        void onLoadMoreSuccess(NewsTabResponse response);

        void onLoadFailed(ApiException apiException);

        void onRefreshSuccess(NewsTabResponse response);
    }

    interface AuctionView extends HomeView {
        void onRedPackClicked(ClickRedPackOneResponse response, long startPrice);

        /**
         * The refresh flag travels beside the loaded detail; CollectionDetailView.onDetailLoaded
         * carries the same flag.
         */
        void onAuctionDetailLoaded(NewAuctionDetailResponse response, boolean refresh);

        void onBidSuccess(NewBidResponse response);

        void onGetToken(GetTokenResponse response);

        /**
         * The entrust result differs between views: AuctionView takes a String, CollectionDetailView
         * (onEntrustResult) an int position.
         */
        void onEntrustSuccess(String from, CollectionEntrustResponse response);

        void showMessage(String message);

        /**
         * onBalanceInsufficient, onMarginRequired, onNotLoggedIn and onForceLogout carry no data,
         * so the presenter must classify the error before calling one of them; only onAuctionError
         * receives the ApiException itself.
         */
        void onAuctionError(ApiException apiException);

        void onBalanceInsufficient();

        void onMarginRequired();

        void onNotLoggedIn();

        void onForceLogout();
    }

    interface CollectionDetailView extends HomeView {
        void onEntrustResult(int position, CollectionEntrustResponse response);

        void onAttentionResult(AttentionResponse response);

        void onBidDetailLoaded(BidDetailResponse response);

        void onBidPreviewResult(BidPreviewResponse response);

        void onCanBidResult(CanBidResponse response);

        void onDetailLoaded(CollectionDetailResponse response, boolean refresh);

        void onCommentPosted(DiscussResponse response);

        void onAuctionCheckResult(NewAuctionDetailCheckData data);

        void onPaymentMarginResult(PaymentMarginResponse response);

        void onThumbUpResult(ThumbUpResponse response);

        /**
         * Takes a bare list, unlike onBidDetailLoaded, which receives the whole response.
         */
        void openBidRecords(List<BidDetailVo> data);

        void onBidEvent(ApiException apiException);

        /**
         * Takes a message, whereas AuctionView.onNotLoggedIn takes none.
         */
        void onLoginRequired(String message);

        /**
         * onForceLogout is declared separately in AuctionView, CollectionDetailView and
         * CommentView with no shared parent, so a change to it must be repeated in each.
         */
        void onForceLogout();

    }

    interface CommentView extends HomeView {
        void showDiscuss(DiscussResponse response);

        void onForceLogout();
    }

    interface HistoryView extends HomeView {
        void onHistoryLoaded(HistoryScreenResponse response);
    }

    interface ExhibitionView extends HomeView {
        void showExhibition(ExhibitionVoResponse response);
    }

    interface PageCollectionView extends HomeView {
        void showPageCollection(PageCollectionResponse response);
    }

    interface RedPackageDialogView extends HomeView {
        void showRecommendResult(RecommendRedPacketResponse response);

        void showGrabResult(RedPacketResponse response);

        /**
         * These four callbacks take no arguments; the presenter picks which step or outcome the
         * dialog shows, and no payload is passed.
         */
        void showFirstStep();

        void showMissedGrab();

        void showMissedGrabAgain();

        void openRechargeRecord();
    }

    interface RedPackagesListView extends HomeView {
        void showRedPacketList(RedPacketListResponse response);
    }

    interface TagView extends HomeView {
        void showTags(List<String> response);
    }
}
