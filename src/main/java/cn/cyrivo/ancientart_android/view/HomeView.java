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

public interface HomeView extends BaseView {
    /**
     * Extends HomeView directly, not HomeContentView. A HomeScreenView therefore cannot be passed
     * where a HomeContentView is expected, even though it declares showHomePagePreData.
     */
    interface HomeScreenView extends HomeView {
        void showHomePagePreData(HomePagePreDateResponse response);

        void showHomePagePreDataMore(HomePagePreDateResponse response);

        void showScreenType(ScreenTypeResponse response);

    }

    interface HomePageView extends HomeContentView {
        @Override
        void showAdvertise(AdvertiseGetResponse response);

        @Override
        void showHomePagePreData(HomePagePreDateResponse response);
    }

    /**
     * NewsView also inherits showAdvertise and showHomePagePreData, so implementers must provide
     * them too.
     */
    interface NewsView extends HomeContentView {
        @Override
        void showNews(NewsResponse response);

        void showNewsMore(NewsResponse response);

        void showNewsExtra(NewsResponse response);
    }

    interface HomeContentView extends HomeView {
        void showAdvertise(AdvertiseGetResponse response);

        void showHomePagePreData(HomePagePreDateResponse response);

        void showNews(NewsResponse response);
    }

    /**
     * NewsTabView inherits all three HomeContentView methods as well as its own tab callbacks.
     */
    interface NewsTabView extends HomeContentView {
        void showNewsTab(NewsTabResponse response);

        void showNewsTabMore(NewsTabResponse response);

        void onError(ApiException apiException);

        void showNewsTabExtra(NewsTabResponse response);
    }

    interface AuctionView extends HomeView {
        void showClickRedPack(ClickRedPackOneResponse response, long startPrice);

        void showNewAuctionDetail(NewAuctionDetailResponse response, boolean refresh);

        void showNewBid(NewBidResponse response);

        void showToken(GetTokenResponse response);

        /**
         * showEntrust differs between views: AuctionView takes a String, CollectionDetailView an
         * int position. A class implementing both needs both overloads.
         */
        void showEntrust(String from, CollectionEntrustResponse response);

        void showMessage(String message);

        void onError(ApiException apiException);

        void onStart();

        void onComplete();

        void onRetry();

        void onCancel();
    }

    interface CollectionDetailView extends HomeView {
        void showEntrust(int position, CollectionEntrustResponse response);

        void showAttention(AttentionResponse response);

        void showBidDetail(BidDetailResponse response);

        void showBidPreview(BidPreviewResponse response);

        void showCanBid(CanBidResponse response);

        void showCollectionDetail(CollectionDetailResponse response, boolean refresh);

        void showDiscuss(DiscussResponse response);

        void showCheckData(NewAuctionDetailCheckData data);

        void showPaymentMargin(PaymentMarginResponse response);

        void showThumbUp(ThumbUpResponse response);

        /**
         * Takes a bare list, unlike showBidDetail, which receives the whole response.
         */
        void showBidDetails(List<BidDetailVo> data);

        void onError(ApiException apiException);

        void showMessage(String message);

        void onComplete();

    }

    interface CommentView extends HomeView {
        void showDiscuss(DiscussResponse response);

        void onRefresh();
    }

    interface HistoryView extends HomeView {
        void showHistoryScreen(HistoryScreenResponse response);
    }

    interface ExhibitionView extends HomeView {
        void showExhibition(ExhibitionVoResponse response);
    }

    interface PageCollectionView extends HomeView {
        void showPageCollection(PageCollectionResponse response);
    }

    /**
     * onStart, onComplete and onCancel have the same names as in AuctionView. A class implementing
     * both interfaces gets one method for each name.
     */
    interface RedPackageDialogView extends HomeView {
        void showRecommendRedPacket(RecommendRedPacketResponse response);

        void showRedPacket(RedPacketResponse response);

        void onStart();

        void onSuccess();

        void onComplete();

        void onCancel();
    }

    interface RedPackagesListView extends HomeView {
        void showRedPacketList(RedPacketListResponse response);
    }

    interface TagView extends HomeView {
        void showTags(List<String> response);
    }
}
