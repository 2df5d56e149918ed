/*
 * Renders the header row of a FlexibleAdapter list: an auto-turning image banner on a random
 * background colour, plus four tiles that open the preview, agent, news and life-service screens.
 * The banner pages come from banners. A page tap is resolved against the parallel advertises list
 * by handleAdvertiseAt, which parses the advertise's ids into the shared fields collectionId and
 * screenId and then dispatches on its type. Type "2" goes through openSpecialPerformance, which
 * asks the server whether the performance can be entered. Depending on the answer, it opens the
 * performance, sends the user to login, checks a member permission or opens a pre-exhibit list.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AdvertiseVo;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.News;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.GmsLifeServiceActivity;
import cn.cyrivo.ancientart_android.ui.auction.NewsTabActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreExhibitListActivity;
import cn.cyrivo.ancientart_android.ui.auction.PreViewActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyAgentActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;
import cn.cyrivo.ancientart_android.utils.LoginChecker;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerHeaderItem extends AbstractFlexibleItem<BannerHeaderItem.HeaderViewHolder> {

    /**
     * Used to inflate resources and start screens. In the errCode 1 branch it is also cast to
     * Activity and finished.
     */
    private Context context;

    /**
     * The banner shows one page per entry here. handleAdvertiseAt looks up advertises by the same
     * index, so the two lists must be in the same order and advertises must be at least as long.
     */
    private List<AdItem> banners = new ArrayList<>();
    private List<AdvertiseVo> advertises = new ArrayList<>();
    private News news;
    /**
     * Set to the last holder passed to setupHeader each time the header is bound.
     */
    private HeaderViewHolder headerHolder;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        bindHeaderHolder(adapter, holder, position, payloads);
    }

    @Override
    public HeaderViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHeaderHolder(adapter, inflater, parent);
    }

    public BannerHeaderItem(Context context) {
        this.context = context;
    }

    /**
     * type is stored and returned but plays no part in binding or equality.
     */
    private int type;
    private long itemId;

    /**
     * Both stay -1 until an advertise id parses. They are set back to -1 for any later advertise
     * whose id fails to parse.
     */
    private long screenId = -1;
    private long collectionId = -1;

    private ArrayList<Integer> pendingIds = new ArrayList<>();

    /**
     * Equality rests only on itemId, so two headers with the same id are equal whatever their
     * banners hold.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BannerHeaderItem) {
            BannerHeaderItem inItem = (BannerHeaderItem) o;
            return this.getItemId() == inItem.getItemId();
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_instagram_header_item;
    }

    public HeaderViewHolder createHeaderHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, because the adapter attaches the view.
        return new HeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    /**
     * Position and payloads are ignored, so every bind rebuilds the whole header.
     */
    public void bindHeaderHolder(FlexibleAdapter adapter, HeaderViewHolder holder, int position, List payloads) {
        setupHeader(holder);
    }

    /**
     * Both ids are parsed before dispatch. A missing or non-numeric id is swallowed and the field
     * is set to -1.
     */
    private void handleAdvertise(AdvertiseVo vo) {
        String advertiseType = vo.getAdvertiseType();
        try {
            collectionId = Long.parseLong(vo.getCollectionId());
        } catch (Exception ignore) {
            collectionId = -1;
        }
        try {
            screenId = Long.parseLong(vo.getDomainId());
        } catch (Exception ignore1) {
            screenId = -1;
        }

        // Type "1" opens collection detail with screenId under the "collectionId" extra. Type "2"
        // needs a login before the performance check. Type "3" opens the advertise's html url in
        // WebActivity. Any other type does nothing, and exceptions thrown while starting a screen
        // are swallowed.
        try {
            if ("1".equals(advertiseType)) {
                Intent intent = new Intent(context, CollectionDetailActivity.class);
                intent.putExtra("collectionId", screenId);
                context.startActivity(intent);
            } else if ("2".equals(advertiseType)) {
                // A logged-out user is told so and sent to login, and no request is made.
                if (!LoginChecker.isLoggedIn(context)) {
                    ToastUtil.showShort(context, "您尚未登录，请登录");
                    ActivityNavigator.startActivity(context, LoginActivity.class);
                } else {
                    openSpecialPerformance();
                }
            } else if ("3".equals(advertiseType)) {
                Logger.info(vo.getHtmlUrl());
                WebPageParams params = new WebPageParams(vo.getHtmlUrl(), "", false);
                ActivityNavigator.startActivity(context, WebActivity.class, WebActivity.createArguments(params));
            }
        } catch (Exception ignore) {
        }
    }

    private void setupHeader(HeaderViewHolder vh) {
        this.headerHolder = vh;
        // A new Random picks the colour on each bind, so the background may change whenever the
        // header is rebound.
        int colorIndex = new Random().nextInt(AppConfig.AD_BG_COLORS.length);
        vh.banner.setBackgroundColor(context.getResources().getColor(AppConfig.AD_BG_COLORS[colorIndex]));
        // 开始设置广告信息
        List<String> netImages = new ArrayList<>();
        // Each AdItem's link becomes one page image, in list order.
        for (int i = 0; i < banners.size(); i++) {
            String img = banners.get(i).getLink();
            netImages.add(img);
        }

        vh.banner.setOnItemClickListener(BannerItemClickListener.create(this));

        // BannerImageHolder draws each page. The two drawables go to the page indicator as its
        // non-selected and selected states.
        vh.banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }

        }, netImages)// 设置指示器
                .setPageIndicator(new int[]{R.drawable.point_non, R.drawable.point_selected});

        // Checking isTurning avoids restarting the auto-scroll on every bind. Pages turn every
        // 5000 ms.
        if (!vh.banner.isTurning()) {
            vh.banner.startTurning(5000L);
        }

        // The tile handlers are recreated on each bind and replace the ones set before.
        vh.preViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(context, PreViewActivity.class);
            }
        });

        vh.buddhismLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login instead of the agent screen.
                if (LoginChecker.isLoggedIn(context)) {
                    ActivityNavigator.startActivity(context, MyAgentActivity.class);
                } else {
                    ActivityNavigator.startActivity(context, LoginActivity.class);
                }
            }
        });

        vh.newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(context, NewsTabActivity.class);
            }
        });

        vh.lifeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(context, GmsLifeServiceActivity.class);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException when index is beyond advertises, for example when fewer
     * advertises than banners were set.
     */
    final void handleAdvertiseAt(int index) {
        handleAdvertise(advertises.get(index));
    }

    /**
     * Both lists are kept by reference and only take effect at the next bind.
     */
    public void setBanners(List<AdItem> banners, List<AdvertiseVo> advertises) {
        this.advertises = advertises;
        this.banners = banners;
    }

    public void setNews(News news) {
        this.news = news;
    }

    //打开专场Activity
    private void openSpecialPerformance() {
        final UserInfoXML user = UserInfoXML.getInstance(context);

        // screenId and collectionId are read from the fields again when the answer arrives. If
        // another banner tap parses new ids before then, the screen that opens uses those new ids.
        ApiRequestManager apiManager = ApiRequestManager.getInstance();
        // The check is keyed by screenId and the user's token. AuctionCheckDataFunc maps the raw
        // result before onSuccess casts it to NewAuctionDetailCheckData.
        apiManager.getNewAuctionDetailCheck(screenId, user.getToken())
                .map(AuctionCheckDataFunc.getInstance())
                .subscribe(new ResultSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleCheckData((NewAuctionDetailCheckData) o);
                    }

                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onError(ApiException ex) {
                        // A failed check only shows the error's message.
                        ToastUtil.showShort(ex.getMessage());
                    }

                    public void handleCheckData(final NewAuctionDetailCheckData data) {
                        // A null answer is ignored. Code 0 opens the performance with both ids,
                        // code 1 branches on errCode, and any other code does nothing.
                        if (data == null) return;
                        if (data.getCode() == 0) {
                            Intent intent = new Intent(BannerHeaderItem.this.context, SpecialPerformanceActivity.class);
                            intent.putExtra("collectionId", collectionId);
                            intent.putExtra("screenId", screenId);
                            BannerHeaderItem.this.context.startActivity(intent);
                        } else if (data.getCode() == 1) {
                            switch (data.getErrCode()) {
                                // errCode 1 shows the message, opens login and finishes every
                                // stacked activity. Casting context to Activity requires this item
                                // to have been built with an Activity; any other Context throws
                                // ClassCastException.
                                case 1:
                                    ToastUtil.showShort(data.getMessage());
                                    ActivityNavigator.startActivity(context, LoginActivity.class);
                                    ActivityStack.getInstance().finishAll();
                                    ((Activity) context).finish();
                                    break;
                                // errCodes 1 and 2 break out of the switch and reach the message
                                // toast after it; every other case returns first.
                                case 2:
                                    break;
                                case 3:
                                    // errCode 3 shows a progress dialog that a touch outside can't
                                    // cancel, then asks the server for the member's permission.
                                    final LoaderProgressDialog dialog = LoaderProgressDialog.show(context);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setTitleText("");
                                    ApiRequestManager
                                            .getInstance()
                                            .getMillionPermission(user.getMemberId())
                                            .subscribe(new ResultSubscriber() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    handlePermissionResponse((MillionPermissionResponse) o);
                                                }

                                                @Override
                                                public void onPrepare() {
                                                    if (!dialog.isShowing()) dialog.show();
                                                }

                                                @Override
                                                public void onError(ApiException ex) {
                                                    // On failure the dialog is closed and the check's
                                                    // message is shown, not the error's.
                                                    if (dialog.isShowing()) dialog.dismiss();
                                                    ToastUtil.showShort(data.getMessage());
                                                }

                                                public void handlePermissionResponse(MillionPermissionResponse response) {
                                                    if (dialog.isShowing()) dialog.dismiss();
                                                    // Response code "-1" opens the member check web
                                                    // page, and "0" shows the server's message in a
                                                    // PermissionDialog. Any other code only closes the
                                                    // dialog.
                                                    if ("-1".equals(response.getCode())) {
                                                        WebPageParams params = new WebPageParams("http://www.auction.example/member/headerPage/checkMember.html", "", false);
                                                        ActivityNavigator.startActivity(context, WebActivity.class, WebActivity.createArguments(params));
                                                    } else if ("0".equals(response.getCode())) {
                                                        PermissionDialog.create(context, response.getMessage());
                                                    }
                                                }
                                            });
                                    return;
                                case 4:
                                    // errCodes 4 and 5 both open the pre-exhibit list for
                                    // screenId, passing 1 and 3 respectively as the second
                                    // argument.
                                    ActivityNavigator.startActivity(context, PreExhibitListActivity.class,
                                            PreExhibitListActivity.buildArguments(screenId, 1));
                                    return;
                                case 5:
                                    ActivityNavigator.startActivity(context, PreExhibitListActivity.class,
                                            PreExhibitListActivity.buildArguments(screenId, 3));
                                    return;
                                // Unknown errCodes end silently with no message.
                                default:
                                    return;
                            }
                            ToastUtil.showShort(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Class used to store the views of the header item.
     */
    public class HeaderViewHolder extends FlexibleViewHolder {
        public ConvenientBanner banner;
        public RelativeLayout preViewLayout;
        public RelativeLayout buddhismLayout;
        public RelativeLayout newsLayout;
        public RelativeLayout lifeLayout;

        /**
         * Sizing and spanning happen once per inflate, so rebinding reuses the same measurements.
         */
        public HeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            this.banner = (ConvenientBanner) view.findViewById(R.id.fragment_cycle_viewpager_content1);
            this.preViewLayout = (RelativeLayout) view.findViewById(R.id.pre_view);
            this.buddhismLayout = (RelativeLayout) view.findViewById(R.id.buddhism_layout);
            this.newsLayout = (RelativeLayout) view.findViewById(R.id.news_layout);
            this.lifeLayout = (RelativeLayout) view.findViewById(R.id.ly_life);

            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams lparam = banner.getLayoutParams();
            // The banner is half as tall as the screen is wide: a 1080 px wide display gives a 540
            // px high banner.
            lparam.height = width / 2;
            // In a staggered grid the header is made full span so it stretches across all columns.
            // Other layout managers are left alone.
            if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }

    }

}
