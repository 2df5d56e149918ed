/*
 * Shows one auction collection item and lets the user bid on it, set a proxy bid, pay the margin,
 * comment, like, follow and share it. The presenter drives it: init asks for the item detail,
 * onDetailLoaded fills the views, builds the three tab fragments and then asks for the bid
 * records. Later server results come back through the other on... callbacks. Those callbacks share
 * mutable state: detailResponse, displayStyle, entrustprice and the canBid/marginChecked pair. Bid
 * and proxy-bid clicks pick their path from the auction state string and from screenState. The
 * price the user picks returns either through a dialog callback or through onActivityResult with
 * result code 31.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BaseFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.ChooseGivePriceMethodDialog;
import cn.cyrivo.ancientart_android.dialog.CollectionentrustDialog;
import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;
import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.ApiRequestManager;
import cn.cyrivo.ancientart_android.model.AttentionResponse;
import cn.cyrivo.ancientart_android.model.BidDetailResponse;
import cn.cyrivo.ancientart_android.model.BidDetailVo;
import cn.cyrivo.ancientart_android.model.BidPreviewResponse;
import cn.cyrivo.ancientart_android.model.CanBidResponse;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.DiscussResponse;
import cn.cyrivo.ancientart_android.model.MillionPermissionResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.PaymentMarginResponse;
import cn.cyrivo.ancientart_android.model.ThumbUpResponse;
import cn.cyrivo.ancientart_android.model.event.RefreshCollectionDetailEvent;
import cn.cyrivo.ancientart_android.model.event.RefreshDiscussListEvent;
import cn.cyrivo.ancientart_android.presenter.AuctionBidPresenter;
import cn.cyrivo.ancientart_android.ui.account.FillInfoReminderActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeActivity;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdImageUtil;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;
import cn.cyrivo.ancientart_android.ui.widget.ad.CycleViewPager;
import cn.cyrivo.ancientart_android.ui.widget.slidedetails.SlideDetailsLayout;
import cn.cyrivo.ancientart_android.ui.widget.slidedetails.SlideDetailsListener;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import cn.cyrivo.ancientart_android.utils.PremiumCalculator;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.HomeView;
import cn.jzvd.JZVideoPlayer;

import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The activity is both the view that AuctionBidPresenter calls back and the listener for the
 * sliding detail panel. Every presenter call casts the base presenter field to
 * AuctionBidPresenter, so createPresenter must keep returning that type.
 */
public class CollectionDetailActivity extends BaseTitleBarActivity implements HomeView.CollectionDetailView, SlideDetailsListener {
    private SlideDetailsLayout slideDetails;

    private TextView tvCurPrice;
    private TextView tvLabelCurPrice;
    private LinearLayout llLayoutBid;

    RelativeLayout rlLayoutComment;
    LinearLayout llLayoutBottom;

    private SlideDetailsLayout slideDetailsLayout_bottom;
    CollectionRulesFragment rulesFragment = null;
    CollectionCommentFragment commentFragment = null;
    CollectionIntroduceFragment introduceFragment = null;

    private ImageView ivPraise;
    private TextView tvPraise;
    LinearLayout llPraise;
    private ImageView ivConcern;
    private TextView tvConcern;
    private LinearLayout sanLayout;
    private TextView tvStartTime;

    private TextView tvCollectionName;
    private TextView tvStartPrice;
    private TextView tvBid;
    private TextView tvBail;

    private TextView tvDispute;

    TextView tvTabProduce;
    TextView tvTabRules;
    TextView tvTabComment;

    /**
     * initExtras always overwrites this field, falling back to 0 when the intent has no id. The id
     * is used in every request and to filter refresh events.
     */
    long collectionId = 1;

    private CycleViewPager pictureFragment;

    /**
     * Banner views handed to the carousel. With pictures it has two more entries than picItems,
     * for the looping pages added in setupPicturePager.
     */
    private List<ImageView> pageViews = new ArrayList<>();
    private List<AdItem> picItems = new ArrayList<>();

    /**
     * Price template style taken from the loaded detail. It is passed to PremiumCalculator and to
     * every GivePriceDialog.
     */
    private String displayStyle;

    UserInfoXML userInfo;
    /**
     * Entry source from the intent. The value 21 makes bid clicks close this screen instead of
     * opening the performance screen.
     */
    int inType = -1;
    /**
     * Starts as an empty object, so handlers that read it before the first load find an instance.
     * onDetailLoaded replaces it with the server response.
     */
    CollectionDetailResponse detailResponse = new CollectionDetailResponse();
    /**
     * Cached result of the can-bid check. It is set by onCanBidResult and by a successful margin
     * payment, and it decides between the price-method dialog and the margin dialog.
     */
    boolean canBid = false;
    /**
     * Set once a can-bid answer or a successful margin payment has arrived. After that, onBidClick
     * stops asking the server and uses canBid directly.
     */
    boolean marginChecked = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The keys must match the ones initExtras reads. This variant also carries screenState, whose
     * value 2 changes the bid button for sold and unsold items.
     */
    public static Bundle createBundle(int inType, long collectionId, int screenState) {
        Bundle args = new Bundle();
        args.putInt("inType", inType);
        args.putLong("collectionId", collectionId);
        args.putInt("screenState", screenState);
        return args;
    }

    /**
     * Without screenState in the bundle, initExtras falls back to -1, so the screenState == 2
     * branches are never taken.
     */
    public static Bundle createBundle(int inType, long collectionId) {
        Bundle args = new Bundle();
        args.putInt("inType", inType);
        args.putLong("collectionId", collectionId);
        return args;
    }


    public AuctionBidPresenter newPresenter() {
        return new AuctionBidPresenter(this);
    }

    @Override
    public void initExtras() {
        collectionId = getIntent().getLongExtra("collectionId", 0);
        // Defaults to -1. Only the value 2 is tested, in onBidClick and onDetailLoaded.
        screenState = getIntent().getIntExtra("screenState", -1);
        inType = getIntent().getIntExtra("inType", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens, so the
        // comment box moves into view above the keyboard. The mode is set before super.onCreate
        // runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitleBar(HeaderLayout header) {
        header.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        header.setTitleWithBackButton("藏品详情", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_detail;
    }

    private TextView abr_tv_nickname;

    private TextView abr_tv_date;
    private TextView abr_tv_bidmoney;
    private TextView abr_tv_nickname1;
    private TextView abr_tv_date1;
    private TextView abr_tv_bidmoney1;
    private TextView abr_tv_nickname2;
    private TextView abr_tv_date2;
    private TextView abr_tv_bidmoney2;
    private TextView tvViewMore;

    private TextView acs_tv_pricecount;
    private LinearLayout fsc_ll_data, fsc_ll_nodata;

    private EditText edtComment;
    private TextView tvSendComment;
    private ImageView iv_collection_end;

    @Override
    public void init() {
        sanLayout = (LinearLayout) findView(R.id.as_layout_san);
        tvCurPrice = (TextView) findView(R.id.tvCurPrice);
        llLayoutBid = (LinearLayout) findView(R.id.llLayoutBid);
        rlLayoutComment = (RelativeLayout) findView(R.id.rlLayoutComment);
        llLayoutBottom = (LinearLayout) findView(R.id.llLayoutBottom);
        slideDetails = (SlideDetailsLayout) findView(R.id.slideDetails);
        ivPraise = (ImageView) findView(R.id.ivPraise);
        tvPraise = (TextView) findView(R.id.tvPraise);
        llPraise = (LinearLayout) findView(R.id.llPraise);

        ivConcern = (ImageView) findView(R.id.ivConcern);
        tvConcern = (TextView) findView(R.id.tvConcern);

        tvStartTime = (TextView) findView(R.id.tvStartTime);

        tvCollectionName = (TextView) findView(R.id.tvCollectionName);
        tvLabelCurPrice = (TextView) findView(R.id.tvLabelCurPrice);
        tvStartPrice = (TextView) findView(R.id.tvStartPrice);
        tvBid = (TextView) findView(R.id.tvBid);
        tvBail = (TextView) findView(R.id.tvBail);
        tvDispute = (TextView) findView(R.id.tvDispute);

        tvTabProduce = (TextView) findView(R.id.tvTabProduce);
        tvTabRules = (TextView) findView(R.id.tvTabRules);
        tvTabComment = (TextView) findView(R.id.tvTabComment);
        // Bound to the same view id as slideDetails, so both fields refer to one layout.
        // openSlideDetails and closeSlideDetails work on it through this field.
        slideDetailsLayout_bottom = (SlideDetailsLayout) findView(R.id.slideDetails);
        // Despite its name, this view shows the premium-formatted current price. onDetailLoaded,
        // onBidPreviewResult and onBidEvent update it.
        tvViewMore = (TextView) findView(R.id.tvAddRange);
        edtComment = (EditText) findView(R.id.edtComment);
        tvSendComment = (TextView) findView(R.id.tvSendComment);
        abr_tv_nickname = (TextView) findView(R.id.abr_tv_nickname);
        abr_tv_date = (TextView) findView(R.id.abr_tv_date);
        abr_tv_bidmoney = (TextView) findView(R.id.abr_tv_bidmoney);
        abr_tv_nickname1 = (TextView) findView(R.id.abr_tv_nickname1);
        abr_tv_date1 = (TextView) findView(R.id.abr_tv_date1);
        abr_tv_bidmoney1 = (TextView) findView(R.id.abr_tv_bidmoney1);

        abr_tv_nickname2 = (TextView) findView(R.id.abr_tv_nickname2);
        abr_tv_date2 = (TextView) findView(R.id.abr_tv_date2);
        abr_tv_bidmoney2 = (TextView) findView(R.id.abr_tv_bidmoney2);
        acs_tv_pricecount = (TextView) findView(R.id.acs_tv_pricecount);
        fsc_ll_nodata = (LinearLayout) findView(R.id.fsc_ll_nodata);
        fsc_ll_data = (LinearLayout) findView(R.id.fsc_ll_data);
        iv_collection_end = (ImageView) findView(R.id.iv_collection_end);
        // Taken from the framework fragment manager, not the support one that switchFragment uses
        // for the tab fragments.
        pictureFragment = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        edtComment.setFilters(new InputFilter[]{new EmojiInputFilter()});

        // The first load passes refreshed=false, so onDetailLoaded also builds the picture
        // carousel. The token may be empty for a guest, and the detail is still fetched.
        userInfo = UserInfoXML.getInstance(this);
        ((AuctionBidPresenter) presenter).fetchCollectionDetail(collectionId, userInfo.getToken(), false);
    }

    /**
     * 刷新数据
     */
    @Subscribe
    public void refreshData(RefreshCollectionDetailEvent event) {
        // Only events that carry this item's id trigger a reload. The payload is cast to Long and
        // unboxed, so it must be a non-null Long. refreshed=true leaves the picture carousel as it
        // is.
        if (presenter != null && collectionId == (Long) event.data) {
            ((AuctionBidPresenter) presenter).fetchCollectionDetail(collectionId, userInfo.getToken(), true);
        }
    }

    int screenState = -1;

    /**
     * Wires every click on the page. Each tab click logs an analytics event, marks its tab,
     * switches the fragment and chooses between the comment bar and the bottom bid bar. Like and
     * follow flip the local flag before sending the request, so the result callbacks read the new
     * state. Like also disables its button until onThumbUpResult turns it back on. Bid clicks pass
     * only while detailResponse is non-null.
     */
    @Override
    public void initViews() {
        // The watcher only warns. It never trims the text, so sendComment is where the
        // 120-character limit is enforced.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. This check fires when a single
                // paste or insertion is longer than 120 characters.
                if (count > 120) {
                    ToastUtil.showShort("您的字数已超过120字");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Catches text that goes past 120 characters through many small edits, e.g. typing
                // the 121st character.
                if (s.length() > 120) {
                    ToastUtil.showShort("您的字数已超过120字");
                }
            }

        });
        //价格明细
        clicks(findView(R.id.asd_layout_pricerecord))
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_BIDRECORD"))
                .subscribe(o -> ((AuctionBidPresenter) presenter).showBidDetails());

        //藏品介绍
        clicks(tvTabProduce)
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_INTRO"))
                .doOnNext(o -> selectTab(tvTabProduce))
                .doOnNext(o -> rlLayoutComment.setVisibility(View.GONE))
                .doOnNext(o -> llLayoutBottom.setVisibility(View.VISIBLE))
                .subscribe(o -> switchFragment(introduceFragment));

        //查看藏品规则
        clicks(tvTabRules)
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_AUCTION_RULE"))
                .doOnNext(o -> selectTab(tvTabRules))
                .doOnNext(o -> rlLayoutComment.setVisibility(View.GONE))
                .doOnNext(o -> llLayoutBottom.setVisibility(View.VISIBLE))
                .subscribe(o -> switchFragment(rulesFragment));

        //评论
        clicks(tvTabComment)
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_COMMENT"))
                .doOnNext(o -> selectTab(tvTabComment))
                .doOnNext(o -> rlLayoutComment.setVisibility(View.VISIBLE))
                .doOnNext(o -> llLayoutBottom.setVisibility(View.GONE))
                .subscribe(o -> switchFragment(commentFragment));

        //分享
        clicks(findView(R.id.tvShare))
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_SHARE"))
                .subscribe(o -> requestPhonePermission(), throwable -> Logger.log(throwable.toString()));

        //点击赞图标，完成 点赞或取消点赞
        clicks(llPraise)
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_PRAISE"))
                .doOnNext(o -> detailResponse.setPraised(!detailResponse.isPraised()))
                .doOnNext(o -> llPraise.setClickable(false))
                .subscribe(o -> ((AuctionBidPresenter) presenter).thumbUp(userInfo.getToken(), collectionId));
        //点击关注图标，完成关注或取消关注
        clicks(findView(R.id.llConcern))
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_CONCERN"))
                .doOnNext(o -> detailResponse.setAttentioned(!detailResponse.isAttentioned()))
                .subscribe(o -> ((AuctionBidPresenter) presenter).attend(userInfo.getToken(), collectionId));

        //委托出价
        clicks(tvDispute)
                .doOnNext(o -> MobclickAgent.onEvent(this, "SP_GIVEPRICE_DISPUTE"))
                .subscribe(this::onDisputeClick);

        //点击出价按钮 --加价点击
        clicks(llLayoutBid)
                .doOnNext(o -> MobclickAgent.onEvent(this, "SANCHAY_DETAIL_COMMIT_ORDER"))
                .filter(o -> detailResponse != null)
                .subscribe(this::onBidClick);

        //查看更多图文信息
        clicks(findView(R.id.tvFooter))
                .subscribe(o -> openSlideDetails(true));

        //评论发表
        clicks(tvSendComment)
                .doOnNext(o -> KeyboardUtil.hide(this))
                .subscribe(this::sendComment);


        // When the panel is closed, the bid bar always shows. When it is open, the comment bar
        // replaces it only while the comment fragment is the visible tab.
        slideDetails.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStateChanged(SlideDetailsLayout.SlideState state) {
                if (state == SlideDetailsLayout.SlideState.CLOSE) {
                    rlLayoutComment.setVisibility(View.GONE);
                    llLayoutBottom.setVisibility(View.VISIBLE);
                } else {
                    rlLayoutComment.setVisibility(commentFragment != null && commentFragment.isVisible() ? View.VISIBLE : View.GONE);
                    llLayoutBottom.setVisibility(commentFragment != null && commentFragment.isVisible() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onSlideTop() {
                // Moves focus onto a layout that cannot take text, so the comment field loses
                // focus before the keyboard is hidden.
                sanLayout.setFocusable(true);
                sanLayout.setFocusableInTouchMode(true);
                sanLayout.requestFocus();
                if (getCurrentFocus() != null) {
                    KeyboardUtil.hide(CollectionDetailActivity.this);
                }
            }
        });
    }

    /**
     * A guest is sent to login, which finishes this screen. For a logged-in user the auction state
     * string chooses the proxy-bid dialog or a toast.
     */
    void onDisputeClick(Object trigger) {
        if (TextUtils.isEmpty(userInfo.getToken())) {
            onLoginRequired(getString(R.string.un_login));
        } else {
            Logger.log("abc", detailResponse.getAuctionState());
            Logger.log("ENTRUST", "状态：" + detailResponse.getAuctionState());
            // "正在拍卖" and "预展中" open the style dialog. "未拍卖" opens the entrust variant, whose
            // ENTRUST confirmation calls cancelEntrust. Any other state only shows a toast with
            // the state text.
            if (!"正在拍卖".equals(detailResponse.getAuctionState())
                    && !"预展中".equals(detailResponse.getAuctionState())) {
                if ("未拍卖".equals(detailResponse.getAuctionState())) {
                    showGivePriceDialogForEntrust(GivePriceDialog.PriceMode.ENTRUST, displayStyle);
                } else {
                    ToastUtil.showShort(this, "很遗憾,该藏品" + detailResponse.getAuctionState());
                }
            } else {
                showGivePriceDialogForStyle(GivePriceDialog.PriceMode.ENTRUST, displayStyle);
            }
        }
    }

    /**
     * Guests are sent to login. Otherwise submitSingle with the member id runs first. Only a
     * response whose isSuccess is true goes on to the routing by auction state, and a false result
     * does nothing.
     */
    void onBidClick(Object trigger) {
        if (TextUtils.isEmpty(userInfo.getToken())) {
            onLoginRequired(getString(R.string.un_login));
        } else {
            ApiManager.getInstance().submitSingle("" + UserInfoXML.getInstance(this).getMemberId())
                    .map(response -> response)
                    .subscribe(new ResultSubscriber<RestResponse>() {
                        @Override
                        public void onPrepare() {
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            // One specific server message sends the user to the fill-info reminder
                            // screen. Every other error message is shown as a toast.
                            if (apiException.message.equals("\u4f1a\u5458\u8d44\u6599\u672a\u5b8c\u5584")) {
                                ActivityNavigator.start(CollectionDetailActivity.this, FillInfoReminderActivity.class);
                            } else {
                                ToastUtil.showShort(CollectionDetailActivity.this, apiException.message);
                            }
                        }

                        @Override
                        public void onSuccess(RestResponse restResponse) {
                            if (restResponse.isSuccess()) {
                                // For "未拍卖" and "正在拍卖", an inType of 21 just closes this screen.
                                // Otherwise "未拍卖" opens the performance screen directly, while
                                // "正在拍卖" first runs fetchAuctionCheck, whose result decides on
                                // navigation.
                                if ("未拍卖".equals(detailResponse.getAuctionState())) {
                                    if (inType == 21) {
                                        finish();
                                    } else {
                                        ActivityNavigator.start(CollectionDetailActivity.this, SpecialPerformanceActivity.class,
                                                SpecialPerformanceActivity.buildArgs(detailResponse.getScreeningId()));
                                    }
                                } else if ("正在拍卖".equals(detailResponse.getAuctionState())) {
                                    if (inType == 21) {
                                        finish();
                                    } else {
                                        ((AuctionBidPresenter) presenter).fetchAuctionCheck(detailResponse.getScreeningId(), userInfo.getToken());
                                    }
                                } else if ("预展中".equals(detailResponse.getAuctionState())) {
                                    // Only the "预展中" state uses the margin gate. The first tap
                                    // asks fetchCanBid, and onCanBidResult then shows a dialog.
                                    // Later taps reuse the cached answer.
                                    if (marginChecked) {
                                        if (canBid) {
                                            showPriceMethodDialog();
                                        } else {
                                            PayMarginDialog.create(CollectionDetailActivity.this, detailResponse.getEnsurePrice(),
                                                    () -> ((AuctionBidPresenter) presenter).fetchPaymentMargin(userInfo.getToken(),
                                                            detailResponse.getScreeningId()));
                                        }
                                    } else {
                                        ((AuctionBidPresenter) presenter).fetchCanBid(userInfo.getToken(), detailResponse.getScreeningId());
                                    }
                                } else if (screenState == 2) {
                                    // Reached for states not matched above, such as sold or unsold
                                    // items, but only when the screen was opened with screenState
                                    // 2. It follows the same rule as "正在拍卖".
                                    if (inType == 21) {
                                        finish();
                                    } else {
                                        ((AuctionBidPresenter) presenter).fetchAuctionCheck(detailResponse.getScreeningId(), userInfo.getToken());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Enforces the 120-character limit that the text watcher only warns about. The field is
     * cleared only when the presenter reports success through onCommentPosted.
     */
    void sendComment(Object trigger) {
        if (edtComment.getText().length() > 120) {
            ToastUtil.showShort("您的字数已超过120字");
        } else {
            ((AuctionBidPresenter) presenter).postComment(userInfo.getToken(), collectionId, edtComment.getText().toString());
        }
    }

    /**
     * Hides the shown fragment and adds the target, or just shows it if it is already added. Each
     * fragment is tagged with its class's simple name. Asking for the fragment already shown does
     * nothing. currentFragment must be reset to null when fragments are replaced, or the hide step
     * would target a removed fragment.
     */
    void switchFragment(BaseFragment to) {
        if (currentFragment != to) {
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            // When currentFragment is null (the first load, or after onDetailLoaded cleared it)
            // there is nothing to hide, so the target is only added.
            if (currentFragment == null) {
                mFragmentTransaction.add(R.id.fragment_container, to, to.getClass().getSimpleName()).commit();
            } else if (!to.isAdded()) {
                mFragmentTransaction.hide(currentFragment).add(R.id.fragment_container, to, to.getClass().getSimpleName()).commit();
            } else {
                mFragmentTransaction.hide(currentFragment).show(to).commit();
            }
            currentFragment = to;
        }
    }

    /**
     * Clears all three tabs before selecting one, so exactly one tab is marked selected.
     */
    void selectTab(TextView tab) {
        tvTabProduce.setSelected(false);
        tvTabRules.setSelected(false);
        tvTabComment.setSelected(false);
        tab.setSelected(true);
    }

    /**
     * Fills the page from a new detail. It also rebuilds the tab fragments and asks for the bid
     * records. onBidDetailLoaded may then overwrite the current-price label and price with the
     * latest bid.
     */
    @Override
    public void onDetailLoaded(CollectionDetailResponse response, boolean refreshed) {
        this.detailResponse = response;
        displayStyle = response.getDisplayStyle();

        //根据后台返回设置开拍时间
        tvStartTime.setText(response.getScreenStartTime() + "  开拍");


        // The start time is only ever made visible here. When it is empty, the visibility set in
        // the layout stays.
        if (!TextUtils.isEmpty(response.getScreenStartTime())) {
            tvStartTime.setVisibility(View.VISIBLE);
        }

        // The current price goes through the premium template for the current style and is then
        // formatted as a whole currency amount.
        String displayStr = PremiumCalculator.formatPremiumFromString(response.getCurrentPrice(), displayStyle);
        tvViewMore.setText(NumberFormatUtils.formatWholeCurrency(displayStr));

        // With a proxy bid set, the label appends its formatted price. Otherwise it uses the
        // initial proxy-bid text.
        tvDispute.setText(response.hasEntrust() ? getString(R.string.dispute)
                + NumberFormatUtils.formatWholeCurrency(response.getEntrustPrice()) :
                getString(R.string.init_dispute));


        // The margin text appears only when a margin is required. Finished auctions hide this view
        // further down, unless screenState is 2.
        tvBail.setText(response.isPayEnsurePrice() ?
                "（保证金: ￥" + response.getEnsurePrice() + "元）" : "无需缴纳保证金");

        tvStartPrice.setText(NumberFormatUtils.formatWholeCurrency(response.getStartPrice()));
        tvCurPrice.setText(NumberFormatUtils.formatWholeCurrency(response.getCurrentPrice()));

        Logger.log("screenState====" + screenState);
        // 根据竞拍状态设置价格标签和出价按钮
        if (response.isHaveBid()) {
            // First guess at the label. onBidDetailLoaded sets it again from the real record
            // count, and the two finished states replace it with the final-price string.
            tvLabelCurPrice.setText("当前价");
        } else {
            tvLabelCurPrice.setText("起拍价");
        }
        // Sets the button text for each auction state string. Preview says "出价", while live and
        // not-yet-auctioned say "去现场". For "已卖出" and "流拍", screenState 2 keeps "去现场". Otherwise
        // the button turns grey and reads "已结束", and the margin text is hidden. An unknown state
        // leaves the button unchanged.
        if ("预展中".equals(response.getAuctionState())) {
            tvBid.setText("出价");
        } else if ("正在拍卖".equals(response.getAuctionState())) {
            tvBid.setText("去现场");
        } else if ("未拍卖".equals(response.getAuctionState())) {
            tvBid.setText("去现场");
        } else if ("已卖出".equals(response.getAuctionState())) {
            if (screenState == 2)
            {
                tvBid.setText("去现场");
            } else {
                llLayoutBid.setBackgroundColor(getResources().getColor(R.color.bg_gray_deep));
                tvBid.setText("已结束");
                tvBail.setVisibility(View.GONE);
            }
            // Both finished states show the stamp overlay, using a different drawable for sold and
            // unsold.
            showStampAnimation(R.drawable.collection_sold);
            iv_collection_end.setVisibility(View.VISIBLE);
            tvLabelCurPrice.setText(getResources().getString(R.string.pbs_finalprice));
        } else if ("流拍".equals(response.getAuctionState())) {
            if (screenState == 2)
            {
                tvBid.setText("去现场");
            } else {
                llLayoutBid.setBackgroundColor(getResources().getColor(R.color.bg_gray_deep));
                tvBid.setText("已结束");
                tvBail.setVisibility(View.GONE);
            }
            showStampAnimation(R.drawable.collection_unsold);
            iv_collection_end.setVisibility(View.VISIBLE);
            tvLabelCurPrice.setText(getResources().getString(R.string.pbs_finalprice));
            // For an unsold item the price view shows the state text instead of an amount.
            tvCurPrice.setText("流拍");
        }
        //设置点赞
        tvPraise.setText("赞(" + response.getPraiseNum() + ")");
        if (!TextUtils.isEmpty(response.getCollectionName())) {
            tvCollectionName.setText(response.getCollectionName().trim());
        }
        // Like and follow colours are only applied for a logged-in user. A guest keeps the
        // layout's default icons, although the like count is still shown.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            //判断关注状态
            tvConcern.setTextColor(response.isAttentioned() ? Color.RED : Color.GRAY);
            ivConcern.setBackgroundResource(response.isAttentioned() ?
                    R.drawable.sanchaydetail_concern_p : R.drawable.sanchaydetail_concern);
            ivPraise.setBackgroundResource(response.isPraised() ?
                    R.drawable.sanchaydetail_praise_p : R.drawable.sanchaydetail_praise);
            tvPraise.setTextColor(response.isPraised() ? Color.RED : Color.GRAY);
        }


        // The carousel is built only on the first load. Refreshes from events or entrust results
        // keep the pages that are already running.
        if (!refreshed) {
            setupPicturePager();
        }

        // Every load creates new fragment instances. On a refresh, the fragments of the previous
        // load are removed first, and switchFragment adds the new introduce fragment.
        FragmentTransaction oldFragments = getSupportFragmentManager().beginTransaction();
        for (BaseFragment old : new BaseFragment[]{rulesFragment, commentFragment, introduceFragment}) {
            if (old != null && old.isAdded()) {
                oldFragments.remove(old);
            }
        }
        oldFragments.commit();
        // Setting this to null makes switchFragment take its add-only branch for the new introduce
        // fragment, because the old fragments have just been removed.
        currentFragment = null;
        rulesFragment = CollectionRulesFragment.newInstance();
        commentFragment = CollectionCommentFragment.newInstance(collectionId);
        // The introduce fragment gets the explanation text and the whole response through its
        // constructor, not through arguments.
        introduceFragment = new CollectionIntroduceFragment(response.getCollectionExplain(), response);
        // 显示默认藏品介绍
        switchFragment(introduceFragment);
        // Each load resets the page to the introduce tab, so a refresh on the comment tab goes
        // back to introduce. The bid-record request below needs the screening id from this
        // response.
        selectTab(tvTabProduce);
        // 加载出价记录
        ((AuctionBidPresenter) presenter).fetchBidDetail(collectionId, response.getScreeningId());
    }

    /**
     * Plays the stamp animation over 800 ms. The view moves from its place to 100 px left and 300
     * px up, shrinks from 1.5x to normal size, and fades from 0.3 to full alpha. Alpha has three
     * keyframes (0.3, 1, 1), so it reaches 1 at the 400 ms midpoint and holds.
     */
    private void showStampAnimation(int resourceId) {
        iv_collection_end.setBackgroundResource(resourceId);
        PropertyValuesHolder p4 = PropertyValuesHolder.ofFloat("translationY", 0.0f, -300);
        PropertyValuesHolder p5 = PropertyValuesHolder.ofFloat("translationX", 0.0f, -100);
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 1.5f, 1f);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 1.5f, 1f);
        PropertyValuesHolder p3 = PropertyValuesHolder.ofFloat("alpha", .3f, 1f, 1f);

        ObjectAnimator
                .ofPropertyValuesHolder(iv_collection_end, p5,
                        p4, p1, p2, p3)
                .setDuration(800).start();
    }

    /**
     * The records are handed to the presenter and then reversed in place. The entry that came last
     * from the server becomes index 0 and is treated as the leading bid: it fills the top row and
     * the current price.
     */
    @Override
    public void onBidDetailLoaded(BidDetailResponse response) {
        ((AuctionBidPresenter) presenter).setBidDetails(response.getBidDetailVos());
        //出价记录
        List<BidDetailVo> bidDetailVos = response.getBidDetailVos();
        Collections.reverse(bidDetailVos);
        // The header carries the count only when there are records, e.g. five records read "出价记录
        // (5) :".
        if (bidDetailVos.size() == 0) {
            acs_tv_pricecount.setText("出价记录" + "  :");

        } else {
            acs_tv_pricecount.setText("出价记录" + " (" + bidDetailVos.size() + ") :");
        }
        if (bidDetailVos != null && bidDetailVos.size() != 0) {
            tvLabelCurPrice.setText("当前价");
            //数据

            fsc_ll_data.setVisibility(View.VISIBLE);
            fsc_ll_nodata.setVisibility(View.GONE);

            abr_tv_nickname.setText(bidDetailVos.get(0).getMemberName());
            // substring(5) drops the first five characters of the bid time string. A time string
            // shorter than five characters would throw here.
            abr_tv_date.setText((bidDetailVos.get(0).getBidTime().substring(5)));
            String leaderPrice = bidDetailVos.get(0).getBidPrice();
            leaderPrice = NumberFormatUtils.formatWholeCurrency(leaderPrice);
            Logger.log("leaderPrice=" + leaderPrice);
            abr_tv_bidmoney.setText(leaderPrice);

            // The current price shows the formatted leading bid, so the header price matches the
            // top record.
            if (!abr_tv_bidmoney.getText().toString().isEmpty()) {
                tvCurPrice.setText(abr_tv_bidmoney.getText().toString().trim());
            }
            // Two records fill the second row. Three or more fill the second and third rows. Only
            // the first three records appear on this page, and the full list opens through the
            // price-record click.
            if (bidDetailVos.size() == 2) {

                abr_tv_nickname1.setText(bidDetailVos.get(1).getMemberName());
                abr_tv_date1.setText((bidDetailVos.get(1).getBidTime().substring(5)));
                String secondPrice = bidDetailVos.get(1).getBidPrice();
                secondPrice = NumberFormatUtils.formatWholeCurrency(secondPrice);
                abr_tv_bidmoney1.setText(secondPrice);

            }

            if (bidDetailVos.size() > 2) {

                abr_tv_nickname1.setText(bidDetailVos.get(1).getMemberName());
                abr_tv_date1.setText((bidDetailVos.get(1).getBidTime().substring(5)));
                String secondPrice = bidDetailVos.get(1).getBidPrice();
                secondPrice = NumberFormatUtils.formatWholeCurrency(secondPrice);
                abr_tv_bidmoney1.setText(secondPrice);

                abr_tv_nickname2.setText(bidDetailVos.get(2).getMemberName());
                abr_tv_date2.setText((bidDetailVos.get(2).getBidTime().substring(5)));
                String thirdPrice = bidDetailVos.get(2).getBidPrice();
                thirdPrice = NumberFormatUtils.formatWholeCurrency(thirdPrice);
                abr_tv_bidmoney2.setText(thirdPrice);
            }

            // The raw bid price is compared with the formatted current price. When they differ,
            // the detail takes the raw bid price and is marked as bid, so the next price dialog
            // starts from the latest bid.
            if (!bidDetailVos.get(0).getBidPrice().equals(NumberFormatUtils.formatWholeCurrency(detailResponse.getCurrentPrice()))) {
                detailResponse.setCurrentPrice(bidDetailVos.get(0).getBidPrice());
                detailResponse.setHaveBid(true);
            }
        } else {
            //没有数据
            fsc_ll_data.setVisibility(View.GONE);
            fsc_ll_nodata.setVisibility(View.VISIBLE);
            // With no records the label returns to the starting-price text, even if onDetailLoaded
            // had set it otherwise.
            tvLabelCurPrice.setText("起拍价");
        }

    }


    /**
     * The like flag was already flipped when the user clicked, so this adjusts the count from the
     * new flag. For example, not liked with 7 likes becomes liked with 8, and a second click goes
     * back to 7. The button is turned back on here.
     */
    @Override
    public void onThumbUpResult(ThumbUpResponse response) {
        llPraise.setClickable(true);
        ivPraise.setBackgroundResource(detailResponse.isPraised() ?
                R.drawable.sanchaydetail_praise_p : R.drawable.sanchaydetail_praise);
        // The result object is not inspected. Any callback here counts the toggle as applied.
        detailResponse.setPraiseNum(detailResponse.isPraised() ? detailResponse.getPraiseNum() + 1 : detailResponse.getPraiseNum() - 1);
        String content = "赞(" + detailResponse.getPraiseNum() + ")";
        tvPraise.setTextColor(detailResponse.isPraised() ? Color.RED : Color.GRAY);
        tvPraise.setText(content);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.small_2_big);
        ivPraise.startAnimation(anim);
    }

    /**
     * Like the like toggle, the flag was flipped at click time. This only repaints the icon and
     * text colour and plays the pop animation.
     */
    @Override
    public void onAttentionResult(AttentionResponse response) {
        tvConcern.setTextColor(detailResponse.isAttentioned() ? Color.RED : Color.GRAY);
        ivConcern.setBackgroundResource(detailResponse.isAttentioned() ?
                R.drawable.sanchaydetail_concern_p : R.drawable.sanchaydetail_concern);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.small_2_big);
        ivConcern.startAnimation(anim);
    }

    /**
     * A successful bid sets the current price to the bid and marks the item as bid. It then
     * schedules a reload of the bid records two seconds later, on the io scheduler, cancelled if
     * the activity is destroyed first.
     */
    @Override
    public void onBidPreviewResult(BidPreviewResponse response) {
        detailResponse.setCurrentPrice(response.getBidPrice());
        detailResponse.setHaveBid(true);
        //更新
        String displayStr = PremiumCalculator.formatPremiumFromString(detailResponse.getCurrentPrice(), displayStyle);
        tvViewMore.setText(NumberFormatUtils.formatWholeCurrency(displayStr));
        // Unlike the other paths, this one formats the price with formatWholeNumber rather than
        // formatWholeCurrency.
        tvCurPrice.setText(NumberFormatUtils.formatWholeNumber(detailResponse.getCurrentPrice()));
        // 延迟刷新出价记录
        Observable.just(null)
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::requestBidDetail);
        ToastUtil.showShort("出价成功");
    }

    /**
     * 刷新出价记录
     */
    void requestBidDetail(Object trigger) {
        ((AuctionBidPresenter) presenter).fetchBidDetail(collectionId, detailResponse.getScreeningId());
    }

    /**
     * Code 101 means the price moved. The new price is read from the message text: the part after
     * the first "为", cut at the next comma. For example "...为1500,..." gives "1500". A message
     * without "为" would throw. Code 111 reloads the detail with refreshed=false, which also
     * rebuilds the carousel.
     */
    @Override
    public void onBidEvent(ApiException e) {
        if (e.code == 101) {
            // 从消息中解析出当前价
            detailResponse.setHaveBid(true);
            String result = e.message.split("为")[1];
            result = result.split(",")[0];
            detailResponse.setCurrentPrice(result);
            ToastUtil.showShort(e.message);

            String displayStr = PremiumCalculator.formatPremiumFromString(result, displayStyle);
            tvViewMore.setText(NumberFormatUtils.formatWholeCurrency(displayStr));
            tvCurPrice.setText(NumberFormatUtils.formatWholeCurrency(result));
        } else if (e.code == 111) {
            ((AuctionBidPresenter) presenter).fetchCollectionDetail(collectionId, userInfo.getToken(), false);
        }
    }

    @Override
    public void onCommentPosted(DiscussResponse response) {
        // 刷新评论
        edtComment.setText("");
        // Clears the input and posts the new comment through EventBus to subscribers of
        // RefreshDiscussListEvent.
        EventBus.getDefault().post(new RefreshDiscussListEvent(response));
    }

    @Override
    public void openBidRecords(List<BidDetailVo> records) {
        // Opens the full record screen with the list the presenter hands over, which is the list
        // stored through setBidDetails.
        ActivityNavigator.start(this, BidRecordActivity.class, BidRecordActivity.buildArguments(records));
    }

    /**
     * Code 0 shows the entrust dialog and any other code shows a success toast. In both cases the
     * proxy-bid label is rebuilt from entrustprice, which the price-confirm handler or
     * onActivityResult stored. The detail is then reloaded without rebuilding the carousel.
     */
    @Override
    public void onEntrustResult(int code, CollectionEntrustResponse response) {
        if (code == 0) {
            CollectionentrustDialog.createAndShow(this);
        } else {
            ToastUtil.showShort("委托出价成功！");
        }
        //委托竞价成功
        tvDispute.setText(getString(R.string.dispute)
                + NumberFormatUtils.formatWholeCurrency(entrustprice));
        if (presenter != null) {
            ((AuctionBidPresenter) presenter).fetchCollectionDetail(collectionId, userInfo.getToken(), true);
        }
    }

    @Override
    public void onLoginRequired(String message) {
        ToastUtil.showShort(message);
        // The login arguments carry 13 and this item's id. This screen finishes, so after login it
        // must be opened again.
        ActivityNavigator.start(this, LoginActivity.class, LoginActivity.createArguments(13, collectionId));
        finish();
    }

    @Override
    public void onForceLogout() {
        ToastUtil.showShort(R.string.force_logout);
        ActivityNavigator.start(this, LoginActivity.class, LoginActivity.createArguments(13, collectionId));
        finish();
    }


    /**
     * With pictures, the first and last images are repeated at the ends for looping. For example,
     * three pictures give five views: p0, p0, p1, p2, p2, plus three items. With no pictures, one
     * blank view is shown and looping is off. The carousel auto-scrolls every 5000 ms.
     */
    private void setupPicturePager() {
        if (pageViews != null) {
            pageViews.clear();
        }
        picItems.clear();
        // 组装图片列表
        if (detailResponse.getCollectionPic() != null && detailResponse.getCollectionPic().size() != 0) {
            for (int i = 0; i < detailResponse.getCollectionPic().size(); i++) {
                AdItem item = new AdItem((String) detailResponse.getCollectionPic().get(i));
                picItems.add(item);
            }
            pageViews.add(AdImageUtil.createBannerImage(this, picItems.get(0).getLink(), false));
            for (int i = 0; i < picItems.size(); i++) {
                pageViews.add(AdImageUtil.createBannerImage(this, picItems.get(i).getLink(), false));
            }
            pageViews.add(AdImageUtil.createBannerImage(this, picItems.get(picItems.size() - 1).getLink(), false));
            pictureFragment.setLooping(true);
        } else {
            pageViews.add(AdImageUtil.createBannerImage(this, "", false));
            pictureFragment.setLooping(false);
        }
        pictureFragment.setAutoScroll(true);
        pictureFragment.setInterval(5000);
        pictureFragment.start();
        pictureFragment.setData(pageViews, picItems, this::onPictureClick);
    }

    /**
     * Opens the large picture only when real pictures exist and the carousel is playing. Position
     * 1, the first real page after the padding page, opens picture 0.
     */
    void onPictureClick(AdItem item, int position, View imageView) {
        if (detailResponse.getCollectionPic() != null && detailResponse.getCollectionPic().size() != 0 && pictureFragment.isPlaying()) {
            // 首尾各多一页用于循环，位置减一
            ActivityNavigator.start(this, LargePictureActivity.class,
                    LargePictureActivity.buildArguments((ArrayList<String>) detailResponse.getCollectionPic(), position - 1));
        }
    }

    /**
     * Result code 31 returns a price chosen in another screen. "-1" clears the stored price.
     * Otherwise the price mode is dispatched like the dialog callback. All other results go to the
     * share dialog's single sign-on handler. Any exception, such as a null data intent, is
     * swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == 31) {
                // A missing extra defaults to code 0. Its meaning depends on PriceMode.fromCode.
                int priceMode = data.getIntExtra("price_type", 0);
                entrustprice = data.getStringExtra("priceNum");
                if ("-1".equals(entrustprice)) {
                    entrustprice = "";
                } else {
                    GivePriceDialog.PriceMode value = GivePriceDialog.PriceMode.fromCode(priceMode);
                    switch (value) {
                        case RANDOM:
                        case ADD:
                            ((AuctionBidPresenter) presenter).entrustBid(userInfo.getToken(), collectionId, "1",
                                    HashUtils.hash(entrustprice), detailResponse.getScreeningId());
                            break;
                        case ENTRUST:
                            //委托出价
                            ((AuctionBidPresenter) presenter).submitEntrust(userInfo.getToken(), HashUtils.hash(entrustprice),
                                    String.valueOf(detailResponse.getScreeningId()), String.valueOf(collectionId));
                            break;
                        default:
                            break;
                    }
                }
            } else if (shareDialog != null && shareDialog.getSocialService() != null) {
                UMSsoHandler ssoHandler =
                        shareDialog.getSocialService().getConfig().getSsoHandler(requestCode);
                if (ssoHandler != null) {
                    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            // 结果数据异常时忽略
        }
    }

    /**
     * Adapter that lets the price-method chooser pass back only a mode. The current displayStyle
     * is added here.
     */
    void showGivePriceDialog(GivePriceDialog.PriceMode priceMode) {
        showGivePriceDialogForStyle(priceMode, displayStyle);
    }

    /**
     * Reached from a tap in preview state once bidding is allowed, or right after onCanBidResult
     * reports it.
     */
    final void showPriceMethodDialog() {
        ChooseGivePriceMethodDialog.createAndShow(this, this::showGivePriceDialog);
    }

    /**
     * @param mode  不同方式的报价，点击确定按钮后要执行的操作不同
     * @param style 报价模板样式
     */
    private void showGivePriceDialogForStyle(GivePriceDialog.PriceMode mode, String style) {

        Logger.log("curPriceInt=" + detailResponse.getCurrentPrice() + "  haveBid=" + detailResponse.isHaveBid()
                + "  startPrice=" + detailResponse.getStartPrice());
        // The dialog works from the detail's bid flag, start price and current price. Refreshing
        // these fields first, as onBidDetailLoaded and onBidEvent do, keeps its minimum in line
        // with the server.
        GivePriceDialog.create(this, style,
                mode,
                detailResponse.isHaveBid(),
                detailResponse.getStartPrice(),
                detailResponse.getCurrentPrice(),
                priceNum -> onGivePriceConfirmed(mode, priceNum));
    }

    /**
     * Last price the user confirmed, or an empty string after a cancel. onEntrustResult reads it
     * to rebuild the proxy-bid label.
     */
    private String entrustprice;

    /**
     * "0" and "-1" count as no price and clear the stored value. RANDOM and ADD both call
     * entrustBid with type "1", while ENTRUST calls submitEntrust. The price string goes through
     * HashUtils.hash before it is sent.
     */
    void onGivePriceConfirmed(GivePriceDialog.PriceMode priceMode, String priceNum) {
        entrustprice = priceNum;
        if (!"0".equals(priceNum) && !"-1".equals(priceNum)) {
            switch (priceMode) {
                case RANDOM:
                case ADD:
                    ((AuctionBidPresenter) presenter).entrustBid(userInfo.getToken(), collectionId, "1",
                            HashUtils.hash(priceNum), detailResponse.getScreeningId());
                    break;
                case ENTRUST:
                    //委托出价
                    ((AuctionBidPresenter) presenter).submitEntrust(userInfo.getToken(), HashUtils.hash(priceNum),
                            String.valueOf(detailResponse.getScreeningId()), String.valueOf(collectionId));
                    break;
                default:
                    break;
            }
        } else {
            entrustprice = "";
        }
    }

    /**
     * @param priceMode 不同方式的报价，点击确定按钮后要执行的操作不同
     * @param style     报价模板样式
     */
    private void showGivePriceDialogForEntrust(GivePriceDialog.PriceMode priceMode, String style) {
        Logger.log("curPriceInt=" + detailResponse.getCurrentPrice() + "  haveBid=" + detailResponse.isHaveBid()
                + "  startPrice=" + detailResponse.getStartPrice());
        GivePriceDialog.create(this, style,
                priceMode,
                detailResponse.isHaveBid(),
                detailResponse.getStartPrice(),
                detailResponse.getCurrentPrice(),
                priceNum -> onEntrustPriceConfirmed(priceMode, priceNum));
    }

    /**
     * Same checks as onGivePriceConfirmed, but an ENTRUST confirmation here calls cancelEntrust
     * with the price. This handler is only used for the "未拍卖" proxy-bid path.
     */
    void onEntrustPriceConfirmed(GivePriceDialog.PriceMode priceMode, String priceNum) {
        entrustprice = priceNum;
        if (!"0".equals(priceNum) && !"-1".equals(priceNum)) {
            switch (priceMode) {
                case RANDOM:
                case ADD:
                    ((AuctionBidPresenter) presenter).entrustBid(userInfo.getToken(), collectionId, "1",
                            HashUtils.hash(priceNum), detailResponse.getScreeningId());
                    break;
                case ENTRUST:
                    //委托出价
                    ((AuctionBidPresenter) presenter).cancelEntrust(userInfo.getToken(),
                            HashUtils.hash(priceNum),
                            String.valueOf(detailResponse.getScreeningId()), String.valueOf(collectionId));
                    break;
                default:
                    break;
            }
        } else {
            entrustprice = "";
        }
    }

    /**
     * Stores the answer and marks it as checked, then shows either the price-method chooser or the
     * margin dialog. The margin dialog's confirm action calls requestPaymentMargin.
     */
    @Override
    public void onCanBidResult(CanBidResponse response) {
        canBid = response.isCanBid();
        marginChecked = true;
        if (canBid) {
            // 显示报价方式列表
            showPriceMethodDialog();
        } else {
            //显示保证金支付框
            PayMarginDialog.create(this, detailResponse.getEnsurePrice(), this::requestPaymentMargin);
        }
    }

    final void requestPaymentMargin() {
        ((AuctionBidPresenter) presenter).fetchPaymentMargin(userInfo.getToken(), detailResponse.getScreeningId());
    }

    /**
     * A successful payment only sets the flags, so the user taps bid again to reach the price
     * dialog. Error 30007 opens recharge with the margin amount and request code 36. Other error
     * codes show nothing.
     */
    @Override
    public void onPaymentMarginResult(PaymentMarginResponse response) {
        if (response.isSuccess()) {
            ToastUtil.showShort("保证金支付成功，已转成冻结金额！");
            canBid = true;
            marginChecked = true;
        } else {
            // 保证金支付失败
            if (response.getErrorCode() == 30007) {
                // 余额不足 : 跳转充值
                ToastUtil.showShort("余额不足，请先充值！");
                ActivityNavigator.start(this, RechargeActivity.class, RechargeActivity.buildArgs(detailResponse.getEnsurePrice() + "", 36), 36);
            }
        }
    }

    /**
     * A null result does nothing. Code 0 opens the performance screen. Code 1 branches on errCode:
     * 1 logs out and closes every activity, 2, 4 and 5 only show the message, 3 checks the
     * member's permission, and other values are ignored.
     */
    @Override
    public void onAuctionCheckResult(NewAuctionDetailCheckData data) {
        if (data != null) {
            if (data.getCode() == 0) {
                ActivityNavigator.start(this, SpecialPerformanceActivity.class, SpecialPerformanceActivity.buildArgs(detailResponse.getScreeningId()));
            } else if (data.getCode() == 1) {
                switch (data.getErrCode()) {
                    case 1://弹出提示，并将用户登出
                        ToastUtil.showShort(data.getMessage());
                        ActivityNavigator.start(this, LoginActivity.class);
                        ActivityStack.getInstance().finishAll();
                        finish();
                        break;
                    case 2://弹出提示，不做操作
                    case 4:
                    case 5:
                        ToastUtil.showShort(data.getMessage());
                        break;
                    case 3://检查用户权限
                        // The progress and permission dialogs use this activity as their context.
                        final LoaderProgressDialog pDialog = LoaderProgressDialog.show(CollectionDetailActivity.this);
                        pDialog.setCanceledOnTouchOutside(false);
                        pDialog.setTitleText("");
                        ApiRequestManager.getInstance().getMillionPermission(userInfo.getMemberId()).subscribe(new ResultSubscriber() {
                            @Override
                            public void onPrepare() {
                                if (!pDialog.isShowing()) {
                                    pDialog.show();
                                }
                            }

                            @Override
                            public void onSuccess(Object result) {
                                handlePermission((MillionPermissionResponse) result);
                            }

                            @Override
                            public void onError(ApiException e) {
                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                                // On a request error the message from the auction check is shown,
                                // not the request's own error text.
                                ToastUtil.showShort(data.getMessage());
                            }

                            public void handlePermission(MillionPermissionResponse response) {
                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                                // "-1" opens a member-check web page, started from the application
                                // context. "0" shows the permission dialog with the server
                                // message. Other codes only dismiss the progress dialog.
                                if ("-1".equals(response.getCode())) {
                                    WebPageParams webPageParams = new WebPageParams("http://www.auction.example/headerPage/checkMember.html", "", false);
                                    ActivityNavigator.start(AppConfig.appContext, WebActivity.class,
                                            WebActivity.createArguments(webPageParams));
                                } else if ("0".equals(response.getCode())) {
                                    PermissionDialog.create(CollectionDetailActivity.this, response.getMessage());
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void openSlideDetails(boolean open) {
        // Called both by the footer click and through the view interface by the presenter or
        // fragments.
        slideDetailsLayout_bottom.setOpened(open);
    }

    @Override
    public void closeSlideDetails(boolean open) {
        slideDetailsLayout_bottom.setClosed(open);
    }

    /**
     * Created when the share permission is granted. onActivityResult uses it to forward single
     * sign-on results. It stays null until the first share.
     */
    private ShareDialog shareDialog;

    /**
     * The tab fragment now shown. switchFragment and onDetailLoaded keep it in line with the
     * fragment transactions.
     */
    private BaseFragment currentFragment = null;

    /**
     * Request code 0 must match the PermissionSuccess and PermissionFail annotations below,
     * because PermissionGen routes the result by that code.
     */
    void requestPhonePermission() {
        PermissionGen
                .with(this)
                .addRequestCode(0)
                .permissions(
                        Manifest.permission.READ_PHONE_STATE)
                .request();
    }

    /**
     * Shares the item's name, explanation and ids. When pictures exist, the first one is attached
     * as the image and the flag says so. Without pictures the image is null.
     */
    @PermissionSuccess(requestCode = 0)
    public void onSharePermissionGranted() {
        // The first collection picture is shared; without pictures no image is attached.
        boolean hasPic = detailResponse.getCollectionPic() != null && detailResponse.getCollectionPic().size() != 0;
        shareDialog = ShareDialog.showWithCollection(this, "collection", detailResponse.getCollectionName(),
                detailResponse.getScreeningId(), collectionId, detailResponse.getCollectionExplain(),
                hasPic, hasPic ? (String) detailResponse.getCollectionPic().get(0) : null, detailResponse.getScreeningId());

    }

    /**
     * A refusal is ignored, so the share dialog does not open.
     */
    @PermissionFail(requestCode = 0)
    public void onSharePermissionDenied() {

    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, for example to leave full screen. The activity
        // closes only when the player does not use the press.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player whenever the screen leaves the foreground, so playback
        // stops.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
