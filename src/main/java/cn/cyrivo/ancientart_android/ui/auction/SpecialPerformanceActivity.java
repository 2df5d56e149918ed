/*
 * Runs a live auction session screen: it loads the session's auction detail through
 * AuctionPresenter, joins the session's chat room, and shows incoming text, voice, image and
 * custom messages in a RecyclerView while the user chats or bids. Custom chat messages drive most
 * state changes, such as countdowns, a new leading bid, a sold lot, the next lot, bans, warnings,
 * forced quits and refresh requests. Presenter callbacks and message handlers share auctionDetail,
 * currentHeader, haveBid and auctionStatus, and each change of state is pushed to the bottom bar
 * through setAuctionState. The expected order is init, which builds the views and starts the first
 * detail load; then showAuctionDetail on that first result, which creates the recorder and joins
 * the room; then onDestroy, which releases the players and leaves the room.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.dialog.AuctionSuccessDialog;
import cn.cyrivo.ancientart_android.dialog.GetRedPackageDialog;
import cn.cyrivo.ancientart_android.dialog.GivePriceDialog;
import cn.cyrivo.ancientart_android.dialog.PayMarginDialog;
import cn.cyrivo.ancientart_android.dialog.RemindDialog;
import cn.cyrivo.ancientart_android.dialog.SelectPhotoDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.ApiManager;
import cn.cyrivo.ancientart_android.manager.ChatRoomManager;
import cn.cyrivo.ancientart_android.manager.MessageType;
import cn.cyrivo.ancientart_android.manager.RMBaseActivity;
import cn.cyrivo.ancientart_android.model.AuctionCollectionDate;
import cn.cyrivo.ancientart_android.model.AuctionDetailVo;
import cn.cyrivo.ancientart_android.model.ClickRedPackOneResponse;
import cn.cyrivo.ancientart_android.model.CollectionEntrustResponse;
import cn.cyrivo.ancientart_android.model.CpMessageContent;
import cn.cyrivo.ancientart_android.model.CurrentHeaderVo;
import cn.cyrivo.ancientart_android.model.ImageMsgWithVip;
import cn.cyrivo.ancientart_android.model.MsgForceQuit;
import cn.cyrivo.ancientart_android.model.MsgIfRefresh;
import cn.cyrivo.ancientart_android.model.MsgRemind;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.NewBidResponse;
import cn.cyrivo.ancientart_android.model.RongMessage;
import cn.cyrivo.ancientart_android.model.SystemMsgExtraObj;
import cn.cyrivo.ancientart_android.model.TipMessageBean;
import cn.cyrivo.ancientart_android.model.event.GetTokenResponse;
import cn.cyrivo.ancientart_android.model.event.RMReConnectEvent;
import cn.cyrivo.ancientart_android.model.event.RefreshPriceEvent;
import cn.cyrivo.ancientart_android.presenter.AuctionPresenter;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.FillInfoReminderActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.adapter.ChatMsgAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.FacePageDiyAdapter;
import cn.cyrivo.ancientart_android.ui.auction.widge.MoreWindowView;
import cn.cyrivo.ancientart_android.ui.auction.widge.ProviderNetwork;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenBottomView;
import cn.cyrivo.ancientart_android.ui.auction.widge.ScreenHeaderView;
import cn.cyrivo.ancientart_android.ui.auction.widge.VoicePlayer;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.mine.RechargeActivity;
import cn.cyrivo.ancientart_android.ui.widget.MagicFlyView.MagicFlyLinearLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.EmojiUtils;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.StringUtils;
import cn.cyrivo.ancientart_android.utils.VoiceRecorder;
import cn.cyrivo.ancientart_android.utils.photo.PhotoHelper;
import cn.cyrivo.ancientart_android.view.HomeView;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.callback.ResultSubscriber;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 专场竞买
 */
public class SpecialPerformanceActivity extends RMBaseActivity implements HomeView.AuctionView, ChatMsgAdapter.ChatItemListener, FacePageDiyAdapter.FaceSelectListener {
    /**
     * Bottom input and bid bar; most state changes below end in a setAuctionState call on it,
     * which enables or disables the bid and chat controls.
     */
    ScreenBottomView bottomView;
    private ScreenHeaderView headerView;
    private SoundPool soundPool;
    private MagicFlyLinearLayout magicFlyLayout;
    ImageView refreshImage;
    Animation rotateAnimation;
    PhotoHelper photoHelper;
    /**
     * Latest popup returned by showPriceTip; each call replaces it, and onDestroy releases only
     * the one held at that moment.
     */
    AuctionDetailPopup priceTip;
    private LinearLayout noDataLayout;
    Button warnButton;
    private TextView countdownText;
    private RelativeLayout dataContainer;
    /**
     * Display style from the detail response, handed unchanged to the header view, the price tip
     * popup and every GivePriceDialog.
     */
    String displayStyle;
    private Button networkButton;
    UserInfoXML userInfo;
    MoreWindowView moreWindow;
    RecyclerView msgList;
    ChatMsgAdapter chatAdapter;
    /**
     * Every image URL seen in this chat, in arrival order, used as the gallery list for
     * LargePictureActivity; imageIndex is the next free index into it.
     */
    private ArrayList<String> imageUrls;
    /**
     * Maps an image URL to its index in imageUrls. Because it is keyed by URL, a repeated URL
     * keeps only its latest index while imageUrls holds both copies.
     */
    private HashMap<String, Integer> imagePositions;
    private View recordingContainer;
    private TextView recordingHint;
    private RelativeLayout msgContentLayout;
    Button voiceMsgButton;
    private ImageView micImage;
    /**
     * Recording level frames, indexed by the level the recorder reports. They are filled in
     * showAuctionDetail, so setMicLevel needs that method to have run first.
     */
    private Drawable[] micDrawables;
    /**
     * Voice message id to played flag, shared with ChatMsgAdapter through its constructor; each
     * new voice message enters as false.
     */
    private HashMap<Integer, Boolean> unreadStates;
    private VoiceRecorder voiceRecorder;
    private TextView titleText;
    CurrentHeaderVo currentHeader;
    AuctionDetailVo auctionDetail;
    /**
     * Conversation type name checked in isValidMessage; only messages of this type are filtered by
     * target id.
     */
    private static final String CHATROOM_TYPE = "chatroom";
    private final int codeOne = 1, codeTwo = 2, codeThree = 3, codeFour = 4;
    /**
     * Local screen status: 1 for screen state 1, 2 for screen state 2 with any auction state other
     * than "3" or "5", 3 for those two auction states or an AUCTION_SUCCEED message, and 4 for
     * screen state 3 or a SCREEN_END message. It stays -1 until the first detail arrives.
     */
    private int auctionStatus = -1;

    /**
     * Session id from the intent, -1 if absent. It is also the chat room target id that
     * isValidMessage compares incoming messages against.
     */
    long screenId = -1;
    /**
     * Whether the current user holds a bid, as reported by the header view callbacks and set by
     * onBidSuccess; passed to every price dialog and to the final header.
     */
    boolean haveBid = false;
    private Gson gson = new Gson();
    private int imageIndex = 0;
    /**
     * Id of a warning to jump to, or "-1" for none. In the "-1" case the warn button's tag is used
     * instead. While it is not "-1", historical SCREEN_WARN messages skip the early history branch
     * in onCpMessage.
     */
    String warnId = "-1";
    /**
     * Warning id to the adapter position its message was given. Entries are added only for
     * warnings whose mobile matches this user.
     */
    HashMap<String, Integer> warnPositions = new HashMap<>();
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private ProviderNetwork networkProvider = new ProviderNetwork();
    /**
     * Lot id from the intent, -1 if absent; onAuctionError uses it to choose between the lot
     * detail screen and the pre-exhibit list.
     */
    private long collectionId = -1;
    /**
     * currentPrice holds the latest loaded price and lastPrice the price last compared against. A
     * refresh that finds them different may toast a new price and then makes them equal again.
     */
    private String currentPrice = "", lastPrice = "";
    /**
     * Set by a tap on the refresh icon and cleared only when a refresh sees a changed price, so it
     * can stay true across refreshes that find the same price.
     */
    boolean hasNewPrice = false;

    @Override
    public AuctionPresenter createPresenter() {
        return new AuctionPresenter(this);
    }

    /**
     * The keys written here are the ones initExtras and onNewIntent read. The two overloads below
     * add a warning id or a lot id on top of the session id.
     */
    public static Bundle buildArgs(long screenId) {
        Bundle arguments = new Bundle();
        arguments.putLong("screenId", screenId);
        return arguments;
    }

    public static Bundle buildArgs(long screenId, String warnId) {
        Bundle bundle = buildArgs(screenId);
        bundle.putString("warnId", warnId);
        return bundle;
    }

    public static Bundle buildArgs(long screenId, long collectionId) {
        Bundle bundle = buildArgs(screenId);
        bundle.putLong("collectionId", collectionId);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this
        // request comes before super.onCreate and any layout the base activity sets.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_auction;
    }

    @Override
    public void initExtras() {
        // A missing or empty warnId becomes "-1", the value the rest of the class treats as no
        // pending warning. onNewIntent re-reads only screenId and collectionId, so a warnId from
        // an earlier intent is kept.
        warnId = getIntent().getStringExtra("warnId");
        screenId = getIntent().getLongExtra("screenId", -1);
        collectionId = getIntent().getLongExtra("collectionId", -1);
        if (TextUtils.isEmpty(warnId))
            warnId = "-1";
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Re-running init afterwards finds the views again, builds a new adapter bound to the new
        // screenId and reloads the detail, so the screen switches sessions in place.
        screenId = newIntent.getLongExtra("screenId", -1);
        collectionId = newIntent.getLongExtra("collectionId", -1);
        init();
    }

    @Override
    public void init() {
        refreshImage = (ImageView) findView(R.id.iv_refresh);
        warnButton = (Button) findView(R.id.asf_btn_warn);
        networkButton = (Button) findView(R.id.asf_btn_network);
        titleText = (TextView) findView(R.id.asa_title);
        dataContainer = (RelativeLayout) findView(R.id.asp_krl_withdata);
        noDataLayout = (LinearLayout) findView(R.id.asp_ll_nodata);
        moreWindow = (MoreWindowView) findView(R.id.dialog_sa_moreAndRefresh);
        msgList = (RecyclerView) findView(R.id.asf_lv_msg);
        countdownText = (TextView) findView(R.id.asf_tv_countdown);
        recordingHint = (TextView) findView(R.id.recording_hint);
        msgContentLayout = (RelativeLayout) findView(R.id.asp_rl_msgcontent);
        voiceMsgButton = (Button) findView(R.id.asp_btn_voicemsg);
        recordingContainer = findView(R.id.recording_container);
        micImage = (ImageView) findView(R.id.mic_image);
        bottomView = (ScreenBottomView) findView(R.id.buttom);
        bottomView.setDiyEmojClickListener(this);
        headerView = (ScreenHeaderView) findView(R.id.asa_shv_header);
        magicFlyLayout = (MagicFlyLinearLayout) findView(R.id.asp_fly_ly);
        magicFlyLayout.addBitmapResource(R.drawable.rose);
        photoHelper = new PhotoHelper(this);

        // A logged-out user is sent to login with this screenId, so the app can come back here
        // after login. A logged-in user sees the guide screen while the "isFirst" preference is
        // still unset or true.
        if (!LoginChecker.isLoggedIn(this)) {
            onNotLoggedIn();
        } else {
            //判断是否是第一次进入对话框
            SharedPreferences firstIn = getSharedPreferences("firstInSp", MODE_PRIVATE);
            boolean isFirst = firstIn.getBoolean("isFirst", true);
            if (isFirst) {
                ActivityNavigator.start(this, LeadingDialogActivity.class);
            }
        }
        userInfo = UserInfoXML.getInstance(this);
        imageUrls = new ArrayList<>();
        imagePositions = new HashMap<>();
        unreadStates = new HashMap<>();
        // Chat extras and bidding stay disabled until a detail load and bottomView.setAuctionState
        // decide which controls to enable.
        bottomView.otherMsgButton.setEnabled(false);
        bottomView.givePriceButton.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        msgList.setLayoutManager(manager);
        // The adapter captures screenId now and must exist before the presenter requests that
        // follow, because the first detail load joins the chat room, and that room's messages are
        // appended to chatAdapter.
        chatAdapter = new ChatMsgAdapter(this, unreadStates, screenId);
        msgList.setAdapter(chatAdapter);
        ((AuctionPresenter) presenter).fetchUploadToken();
        ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), false);
        VoicePlayer.setupSpeaker(mediaPlayer, this);

        new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // The rotation is only prepared here. A tap on the refresh icon attaches and starts it,
        // and onAuctionDetailLoaded, onAuctionError and onDestroy cancel it.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.roate_tip);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.reset();//记得停止时要停止动画
    }

    @Override
    public void initViews() {
        // throttleFirst passes only the first tap in each 1500 ms window. The tap marks
        // hasNewPrice, spins the icon, and after a further 1000 ms calls reloadAuction, which
        // loads the detail with isRefresh true.
        com.jakewharton.rxbinding.view.RxView.clicks(refreshImage)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(v -> {
                    hasNewPrice = true;
                    //刷新旋转动画
                    if (rotateAnimation != null) {
                        refreshImage.setAnimation(rotateAnimation);
                        refreshImage.startAnimation(rotateAnimation);
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> reloadAuction());

        // The camera choice goes through a runtime permission request (code 2), and
        // onCameraPermissionGranted opens the camera. The gallery choice opens directly. Both
        // results come back in onActivityResult.
        clicks(findView(R.id.asf_btn_image))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_SEND_IAMGEMSG"))
                //切换到选择上传图片方式的模式
                .doOnNext(v -> bottomView.setHighlight(1))
                //调用自定义PhotoHelper选择图片
                .subscribe(o -> SelectPhotoDialog.show(SpecialPerformanceActivity.this, photo -> {
                    switch (photo) {
                        case CAMERA:
                            requestCameraPermission();
                            break;
                        case PHOTO:
                            photoHelper.openGallery();
                            break;

                    }
                }));

        // Toggles between the hold-to-talk button and the text field. Highlight 2 marks voice mode
        // and -1 clears the highlight.
        clicks(findView(R.id.asf_btn_voice))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_SEND_VOICE"))
                .subscribe(aVoid -> {
                    if (voiceMsgButton.getVisibility() == View.VISIBLE) {
                        voiceMsgButton.setVisibility(View.GONE);
                        bottomView.msgEditText.setVisibility(View.VISIBLE);
                        bottomView.setHighlight(-1);
                    } else {
                        voiceMsgButton.setVisibility(View.VISIBLE);
                        bottomView.msgEditText.setVisibility(View.GONE);
                        bottomView.setHighlight(2);
                    }
                });
        // The face panel opens only after a detail has loaded, since sending a face goes through
        // sendChatMessage, which reads auctionDetail.
        clicks(findView(R.id.asp_ib_face))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_SEND_EMOJMSG"))
                .filter(o -> auctionDetail != null)
                .subscribe(aVoid -> {
                    KeyboardUtil.hideSoftInput(this);
                    bottomView.toggleFacePanel();
                });
        // With no warnId from the intent, the tag set by the latest SCREEN_WARN is used. For
        // example, if tag "12" maps to position 10 and the adapter holds at least 10 items, the
        // list scrolls there. Either way warnId resets to "-1" and the button hides.
        clicks(findView(R.id.asf_btn_warn))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_CLICKTO_POINTMSG"))
                .subscribe(aVoid -> {
                    warnId = warnId.equals("-1") ? (String) warnButton.getTag() : warnId;
                    warnId = warnId.trim();
                    int warnPosition = -1;
                    if (warnPositions.containsKey(warnId)) {
                        warnPosition = warnPositions.get(warnId);
                    }
                    if (warnPosition != -1) {
                        if (chatAdapter != null && chatAdapter.getTotalCount() >= warnPosition) {
                            msgList.smoothScrollToPosition(warnPosition);
                        }
                    }
                    warnId = "-1";
                    warnButton.setVisibility(View.GONE);
                });
        // The field is cleared only after its text has been read and handed to sendChatMessage.
        clicks(findView(R.id.asp_btn_send))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_SEND_NORMALMSG"))
                .subscribe(v -> {
                    KeyboardUtil.hideSoftInput(this);
                    sendChatMessage(bottomView.msgEditText.getText().toString());
                    bottomView.msgEditText.setText("");
                });
        clicks(findView(R.id.asp_btn_othermsg))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_SEND_OTHERMSG"))
                .doOnNext(v -> KeyboardUtil.hideSoftInput(this))
                .subscribe(v -> this.bottomView.toggleOtherMsgPanel(this.voiceMsgButton));
        // The three bid buttons each first verify the member through ApiManager.submitSingle, then
        // open a GivePriceDialog in random, add or entrust mode.
        clicks(findView(R.id.asf_btn_random))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_GIVEPRICE_RANDOM"))
                .subscribe(this::requestRandomPrice);
        clicks(findView(R.id.asf_btn_add))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_GIVEPRICE_ADD"))
                .subscribe(this::requestAddPrice);
        clicks(findView(R.id.asf_btn_dipute))
                .doOnNext(v -> MobclickAgent.onEvent(this, "SP_GIVEPRICE_DISPUTE"))
                .subscribe(this::requestDisputePrice);
        clicks(findView(R.id.asa_titleRight))
                .doOnNext(v -> KeyboardUtil.hideSoftInput(this))
                .subscribe(v -> moreWindow.toggle());
        // Closes the more window if it is open before showing the price popup, and does nothing
        // until a detail exists.
        clicks(findView(R.id.asa_showHide))
                .doOnNext(v -> KeyboardUtil.hideSoftInput(this))
                .filter(o -> auctionDetail != null)
                .doOnNext(v -> {
                    if (moreWindow.getVisibility() == View.VISIBLE) {
                        moreWindow.toggle();
                    }
                })
                .subscribe(v -> showPriceTip(findView(R.id.asa_titleleft), auctionDetail));
        // Tapping anywhere in the layout retries the detail load, but only while no detail has
        // loaded yet.
        clicks(findView(R.id.asa_ll_layoutall))
                .subscribe(aVoid -> {
                    if (auctionDetail == null) {
                        ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), false);
                    }
                });
        clicks(findView(R.id.asa_titleleft))
                .subscribe(aVoid -> finish());
        moreWindow.setOnClickListener(v -> moreWindow.toggle());
        // When the user starts dragging the list, the keyboard hides and the bottom bar returns
        // from voice mode to the text input.
        msgList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (SpecialPerformanceActivity.this.getCurrentFocus() != null) {
                        KeyboardUtil.hideSoftInput(SpecialPerformanceActivity.this);
                    }
                    voiceMsgButton.setVisibility(View.GONE);
                    bottomView.showMsgInput();
                }
            }
        });
        // Returning false leaves the touch to the RecyclerView, so scrolling still works after the
        // more window and keyboard are dismissed.
        msgList.setOnTouchListener((view, motionEvent) -> {
            if (moreWindow.getVisibility() == View.VISIBLE) {
                moreWindow.setVisibility(View.GONE);
            }
            KeyboardUtil.hideSoftInput(this);
            return false;
        });
        // Connectivity changes arrive at updateNetworkState until onDestroy stops the monitor.
        networkProvider.startNetworkMonitor(this, this::updateNetworkState);
    }

    /**
     * The visible network button marks an earlier disconnect. Only a reconnect seen while it is
     * visible shows the toast and retries a detail load that never finished. While offline, the
     * empty layout replaces the content only if no detail was ever loaded.
     */
    void updateNetworkState(boolean connected) {
        if (connected) {
            if (networkButton.getVisibility() == View.VISIBLE) {
                ToastUtil.showShort(this, "网络已连接！");
                if (auctionDetail == null) {
                    ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), false);
                }
            }
            networkButton.setVisibility(View.GONE);
        } else {
            if (getCurrentFocus() != null) {
                KeyboardUtil.hideSoftInput(this);
            }
            networkButton.setVisibility(View.VISIBLE);
            if (auctionDetail == null) {
                dataContainer.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            bottomView.showMsgInput();
            if (countdownText.getVisibility() == View.VISIBLE) {
                countdownText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Member check first: an error with the message "会员资料未完善" (member info incomplete) opens
     * FillInfoReminderActivity, and any other error is toasted. A successful response opens the
     * random-mode bid dialog.
     */
    void requestRandomPrice(Object o) {
        ApiManager.getInstance().submitSingle("" + UserInfoXML.getInstance(this).getMemberId()).map(restResponse -> {
            return restResponse;
        }).subscribe(new ResultSubscriber<RestResponse>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ApiException e) {
                if ("会员资料未完善".equals(e.message)) {
                    ActivityNavigator.start(SpecialPerformanceActivity.this, FillInfoReminderActivity.class);
                } else {
                    ToastUtil.showShort(SpecialPerformanceActivity.this, e.message);
                }
            }

            @Override
            public void onSuccess(RestResponse restResponse) {
                onDetailLoaded(restResponse);
            }

            public void onDetailLoaded(RestResponse restResponse) {
                if (restResponse.isSuccess()) {
                    String startPrice = auctionDetail.getStartPrice();
                    // Falls back to the start price when nobody leads yet. For example, with the
                    // header price null and a start price of "1000", the dialog receives "1000".
                    String bidPrice = currentHeader.getPrice() != null ? currentHeader.getPrice() : auctionDetail.getStartPrice();
                    Logger.log("当前价=" + currentHeader.getPrice() + " haveBid=" + haveBid);
                    GivePriceDialog.create(SpecialPerformanceActivity.this,
                            displayStyle, GivePriceDialog.PriceMode.RANDOM, haveBid,
                            startPrice, bidPrice, price -> {
                                // A price of "0" from the dialog means nothing was chosen and no
                                // request is sent. The last placeBid argument is 1 in this random
                                // mode and 0 in requestAddPrice.
                                if (auctionDetail.isBanned()) {
                                    ToastUtil.showShort("您已被禁言，出价失败！");
                                } else if (!"0".equals(price)) {
                                    ((AuctionPresenter) presenter).placeBid(userInfo.getToken(), String.valueOf(userInfo.getMemberId()),
                                            String.valueOf(auctionDetail.getCollectionId()), "2", price, screenId, 1);
                                }
                            });
                }
            }
        });
    }

    /**
     * Same member check and error handling as requestRandomPrice, but the dialog opens in ADD mode
     * and the chosen price is bid with a final argument of 0.
     */
    void requestAddPrice(Object o) {
        ApiManager.getInstance().submitSingle("" + UserInfoXML.getInstance(this).getMemberId()).map(restResponse -> {
            return restResponse;
        }).subscribe(new ResultSubscriber<RestResponse>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ApiException e) {
                if ("会员资料未完善".equals(e.message)) {
                    ActivityNavigator.start(SpecialPerformanceActivity.this, FillInfoReminderActivity.class);
                } else {
                    ToastUtil.showShort(SpecialPerformanceActivity.this, e.message);
                }
            }

            @Override
            public void onSuccess(RestResponse restResponse) {
                onDetailLoaded(restResponse);
            }

            public void onDetailLoaded(RestResponse restResponse) {
                if (restResponse.isSuccess()) {
                    String startPrice = auctionDetail.getStartPrice();
                    String bidPrice = currentHeader.getPrice() != null ? currentHeader.getPrice() : auctionDetail.getStartPrice();
                    GivePriceDialog.create(SpecialPerformanceActivity.this,
                            displayStyle, GivePriceDialog.PriceMode.ADD, haveBid,
                            startPrice, bidPrice, price -> {
                                Logger.log("加一手的出价" + price);
                                if (auctionDetail.isBanned()) {
                                    ToastUtil.showShort("您已被禁言，出价失败！");
                                } else if (!"0".equals(price)) {
                                    Logger.log("activityResult出价" + price);
                                    ((AuctionPresenter) presenter).placeBid(userInfo.getToken(), String.valueOf(userInfo.getMemberId()),
                                            String.valueOf(auctionDetail.getCollectionId()), "2", price, screenId, 0);
                                }
                            });
                }
            }
        });
    }

    /**
     * Entrust mode: the dialog result goes to disputeBid with the session and lot ids instead of
     * placeBid. Success comes back through onEntrustSuccess.
     */
    void requestDisputePrice(Object o) {
        ApiManager.getInstance().submitSingle("" + UserInfoXML.getInstance(this).getMemberId()).map(restResponse -> {
            return restResponse;
        }).subscribe(new ResultSubscriber<RestResponse>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ApiException e) {
                if ("会员资料未完善".equals(e.message)) {
                    ActivityNavigator.start(SpecialPerformanceActivity.this, FillInfoReminderActivity.class);
                } else {
                    ToastUtil.showShort(SpecialPerformanceActivity.this, e.message);
                }
            }

            @Override
            public void onSuccess(RestResponse restResponse) {
                onDetailLoaded(restResponse);
            }

            public void onDetailLoaded(RestResponse restResponse) {
                if (restResponse.isSuccess()) {
                    String startPrice = auctionDetail.getStartPrice();
                    String bidPrice = currentHeader.getPrice() != null ? currentHeader.getPrice() : auctionDetail.getStartPrice();
                    GivePriceDialog.create(SpecialPerformanceActivity.this,
                            displayStyle, GivePriceDialog.PriceMode.ENTRUST, haveBid,
                            startPrice, bidPrice, price -> {
                                if (auctionDetail.isBanned()) {
                                    ToastUtil.showShort("您已被禁言，出价失败！");
                                } else if (!"0".equals(price)) {
                                    ((AuctionPresenter) presenter).disputeBid(userInfo.getToken(), price, String.valueOf(screenId), String.valueOf(auctionDetail.getCollectionId()));
                                }
                            });
                }
            }
        });
    }

    /**
     * Runs the same member check with a fixed argument rather than the user's member id. Only its
     * error path has an effect: the reminder screen or a toast.
     */
    private void checkMemberInfo() {
        ApiManager.getInstance().submitSingle("280").map(restResponse -> {
            return restResponse;
        }).subscribe(new ResultSubscriber<RestResponse>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ApiException e) {
                if ("会员资料未完善".equals(e.message)) {
                    ActivityNavigator.start(SpecialPerformanceActivity.this, FillInfoReminderActivity.class);
                } else {
                    ToastUtil.showShort(SpecialPerformanceActivity.this, e.message);
                }
            }

            @Override
            public void onSuccess(RestResponse restResponse) {
                onDetailLoaded(restResponse);
            }

            public void onDetailLoaded(RestResponse restResponse) {
                if (restResponse.isSuccess()) {
                }
            }
        });
    }

    /**
     * The refresh animation is stopped first whether or not the load changed anything. A first
     * load (isRefresh false) sets the baseline price and builds the whole screen. A refresh
     * recomputes only the status. Both paths then rebind the more window, header, bottom bar and
     * price popup.
     */
    @Override
    public void onAuctionDetailLoaded(NewAuctionDetailResponse newAuctionDetailResponse, boolean isRefresh) {
        rotateAnimation.cancel();
        //这里也要停止刷新的动画
        refreshImage.clearAnimation();
        auctionDetail = newAuctionDetailResponse.getAuctionDetailVo();
        displayStyle = newAuctionDetailResponse.getDisplayStyle();
        //时刻记住当前价格
        currentPrice = auctionDetail.getCurrentPrice();
        //只有刷新的时候才会有提示消息
        if (!isRefresh) {
            //没有请求刷新的时候给lastPrice赋值
            lastPrice = auctionDetail.getCurrentPrice();
            showAuctionDetail();
        } else {
            // For example, lastPrice "1000" and a refreshed price "1200" with hasNewPrice true
            // gives one toast, clears the flag and sets lastPrice to "1200". An unchanged price
            // leaves the flag as it is.
            if (!lastPrice.equals(currentPrice)) {
                //只有点击刷新后hasNewPrice才为true，才会弹出toast
                if (hasNewPrice) {
                    ToastUtil.showShort("有最新出价");
                    hasNewPrice = false;
                }
                lastPrice = currentPrice;
            }
            // Same mapping as showAuctionDetail, but without toasts. Here the bottom bar gets
            // auctionStatus itself, so status 2 is passed as 2, whereas the first load passes 7.
            switch (auctionDetail.getScreenState()) {
                case 1:
                    auctionStatus = 1;
                    bottomView.setCollectionId(auctionDetail.getCollectionId());
                    break;
                case 2:

                    // The non-short-circuit | evaluates both comparisons, and "3" or "5" both give
                    // status 3.
                    if ("3".equals(auctionDetail.getAuctionState()) | "5".equals(auctionDetail.getAuctionState())) {
                        auctionStatus = 3;
                    } else {
                        auctionStatus = 2;
                    }
                    break;
                case 3:
                    auctionStatus = 4;
                    break;
            }
        }
        moreWindow.bindClickListeners(auctionDetail);
        // updateHeader returns the header the view derived from the detail, and it reports through
        // setHaveBid whether this user has bid.
        currentHeader = headerView.updateHeader(auctionDetail, displayStyle, this::setHaveBid);
        if (!auctionDetail.isBanned())
            bottomView.setAuctionState(auctionStatus, auctionStatus);
        showPriceTip(findViewById(R.id.asa_titleleft), auctionDetail);
    }

    void setHaveBid(boolean haveBid) {
        this.haveBid = haveBid;
    }

    /**
     * Passing through an io hop and back to the main thread makes the popup show on a later
     * main-loop pass rather than inside the current call.
     */
    private void showPriceTip(View clickView, AuctionDetailVo auctionDetail) {
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    priceTip = AuctionDetailPopup.show(clickView, displayStyle, auctionDetail);
                });
    }

    /**
     * The refresh spin always stops. The message "专场已结束" (session ended) opens the main screen.
     * "开拍前半小时才能进入" (entry only half an hour before start) opens the lot detail when a lot id came
     * in the intent, or the session's pre-exhibit list otherwise. Every path finishes this screen.
     */
    @Override
    public void onAuctionError(ApiException e) {
        rotateAnimation.cancel();
        refreshImage.clearAnimation();
        if ("专场已结束".equals(e.message)) {
            ActivityNavigator.start(SpecialPerformanceActivity.this, MainActivity.class);
        } else if ("开拍前半小时才能进入".equals(e.message)) {
            if (collectionId != -1) {
                // When no detail has loaded yet, -1 is passed as the screen state.
                int screenState = auctionDetail == null ? -1 : auctionDetail.getScreenState();

                Bundle bundle = CollectionDetailActivity.createBundle(21, collectionId, screenState);
                ActivityNavigator.start(SpecialPerformanceActivity.this, CollectionDetailActivity.class, bundle);
                SpecialPerformanceActivity.this.finish();
                return;
            } else {
                Bundle bundle = PreExhibitListActivity.buildArguments(screenId, 1);
                ActivityNavigator.start(SpecialPerformanceActivity.this, PreExhibitListActivity.class, bundle);
            }
        }
        finish();
    }

    @Override
    public void onRedPackClicked(ClickRedPackOneResponse response, long screenId) {
        // Click code 3 opens the red packet list. Code 2 first toasts the server's message and
        // then opens the same list. Any other code opens the claim dialog.
        int clickCode = response.getClickCode();
        if (clickCode == 3) {
            Bundle bundle = RedPackagesListActivity.buildArgs(screenId, 1);
            ActivityNavigator.start(this, RedPackagesListActivity.class, bundle);
        } else if (clickCode == 2) {
            ToastUtil.showShort(response.getCodeMsg());
            Bundle bundle = RedPackagesListActivity.buildArgs(screenId, 1);
            ActivityNavigator.start(this, RedPackagesListActivity.class, bundle);
        } else {
            GetRedPackageDialog.newInstanceAndShow(this, 1, screenId, userInfo.getToken());
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showShort(message);
    }

    /**
     * Rebuilds the leader header locally from the bid response and this user's profile, so the
     * header updates before any LEADER chat message arrives.
     */
    @Override
    public void onBidSuccess(NewBidResponse newBidResponse) {
        haveBid = true;
        if (currentHeader == null)
            currentHeader = new CurrentHeaderVo();
        currentHeader.setMember(newBidResponse.getMemberName());
        currentHeader.setUserPortrait(userInfo.getPortraitUrl());
        currentHeader.setMobile(userInfo.getMobile());
        currentHeader.setPrice(newBidResponse.getBidPrice());
        headerView.refreshHeaderWithLeader(currentHeader, auctionDetail.getEntrustPrice(), this::setHaveBidFlag);

    }

    void setHaveBidFlag(boolean haveBid) {
        this.haveBid = haveBid;
    }

    /**
     * Storing the entrust price on the detail lets later header refreshes from LEADER messages and
     * bids show it again.
     */
    @Override
    public void onEntrustSuccess(String price, CollectionEntrustResponse entrustResponse) {
        headerView.showEntrustPrice(price);
        auctionDetail.setEntrustPrice(price);
        ToastUtil.showShort("委托出价成功！");
    }

    /**
     * Sends the session's deposit amount and the value 36 to the recharge screen. onActivityResult
     * checks for that same 36 as a result code.
     */
    @Override
    public void onBalanceInsufficient() {
        ToastUtil.showShort("余额不足，请先充值！");
        ActivityNavigator.start(this, RechargeActivity.class,
                RechargeActivity.buildArgs(String.valueOf(auctionDetail.getEnsurePrice()), 36));
    }

    /**
     * Passed to PayMarginDialog as its follow-up; it asks the presenter to load the bid deposit
     * for this session.
     */
    final void refreshAuction() {
        ((AuctionPresenter) presenter).loadBidDeposit(userInfo.getToken(), screenId);
    }

    @Override
    public void onMarginRequired() {
        // Shows the deposit payment dialog, which calls refreshAuction as its follow-up.
        PayMarginDialog.create(this, auctionDetail.getEnsurePrice(), this::refreshAuction);
    }

    @Override
    public void onGetToken(GetTokenResponse getTokenResponse) {
        // Rejoins the room with a freshly issued token instead of the stored one used in
        // showAuctionDetail.
        Logger.log("getToken", getTokenResponse.getToken());
        ChatRoomManager.getInstance()
                .connectAndJoin(userInfo.getMobile(), getTokenResponse.getToken(), screenId, this, this, (AuctionPresenter) presenter);
    }

    /**
     * Runs only on a non-refresh detail load. It shows the content, sets the title, sets the
     * bottom bar by screen state, applies a ban, creates the recorder and touch handler, and joins
     * the chat room with the stored token.
     */
    private void showAuctionDetail() {
        dataContainer.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(auctionDetail.getScreeningName()))
            titleText.setText(auctionDetail.getScreeningName());
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            bottomView.setIbBinder(getCurrentFocus().getWindowToken());
        }
        bottomView.initListeners();
        // For example, screen state 2 with auction state "4" gives auctionStatus 2 and bottom bar
        // state 7. Auction state "5" gives 3 and 3. Screen state 1 also gives the bottom bar the
        // lot id.
        switch (auctionDetail.getScreenState()) {
            case 1:
                auctionStatus = 1;
                ToastUtil.showShort("专场尚未开拍，请到藏品详情页出价！");
                bottomView.setCollectionId(auctionDetail.getCollectionId());
                bottomView.setAuctionState(1, 1);
                break;
            case 2:
                Logger.log(auctionDetail.getAuctionState());
                if ("3".equals(auctionDetail.getAuctionState()) | auctionDetail.getAuctionState().equals("5")) {
                    auctionStatus = 3;
                    bottomView.setAuctionState(3, 3);
                } else {
                    auctionStatus = 2;
                    bottomView.setAuctionState(7, 7);
                }
                break;
            case 3:
                auctionStatus = 4;
                bottomView.setAuctionState(4, 4);
                break;
        }
        // Checked after the switch, so a ban overrides whatever state the switch chose.
        if (auctionDetail.isBanned()) {
            ToastUtil.showShort("您已被禁言！");
            bottomView.setAuctionState(5, 5);
        }
        micDrawables = VoicePlayer.getRecordAnimations(this);
        // The recorder reports mic levels through scheduleCountdownSound, which updates the mic
        // image.
        voiceRecorder = new VoiceRecorder(level -> scheduleCountdownSound(level));
        voiceMsgButton.setOnTouchListener(new VoiceTouchListener());
        ChatRoomManager.getInstance()
                .connectAndJoin(userInfo.getMobile(), userInfo.getRY_TOKEN(), screenId, this, this, (AuctionPresenter) presenter);
    }

    /**
     * Level callbacks may come from a background thread, so setMicLevel is hopped onto the main
     * thread before it touches the ImageView.
     */
    void scheduleCountdownSound(int level) {
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    setMicLevel(level, o);
                });
    }

    void setMicLevel(int level, Object o) {
        // level must be a valid index into micDrawables, or this throws.
        micImage.setImageDrawable(micDrawables[level]);
    }

    /**
     * After quitting the room, the presenter is told with flag 1, and the screen closes.
     */
    @Override
    public void onQuitted() {
        ((AuctionPresenter) presenter).createChatRoom(userInfo.getMemberId(), screenId, 1, userInfo.getMobile(), userInfo.getNickName());
        finish();
    }

    @Override
    public void onJoinFailed(ApiException e) {
        super.onJoinFailed(e);
        // Error code 999999 is handled as a forced logout, on top of the base handling.
        if (e.code == 999999) {
            onForceLogout();
        }
    }

    @Override
    public void onJoined() {
        ((AuctionPresenter) presenter).createChatRoom(userInfo.getMemberId(), screenId, 0, userInfo.getMobile(), userInfo.getNickName());
    }

    //发送融云消息
    public void sendMessage(String targetId, String description) {
        // No network gives one toast and an empty first argument gives another. Otherwise the
        // custom message is sent, and its success callback appends it to the chat list through
        // sendCpMessageText.
        if (!App.isNetworkAvailable()) {
            ToastUtil.showShort(this, R.string.network_exception);
        } else if (TextUtils.isEmpty(targetId)) {
            ToastUtil.showShort("消息不能为空!");
        } else {
            ChatRoomManager.getInstance().sendCpMessage(userInfo, targetId, description, screenId,
                    message -> sendCpMessageText(targetId, message));
        }
    }

    //消息发送成功后加入聊天列表
    void sendCpMessageText(String resultCallback, Message message) {
        Logger.log("sendCpMessage  ResultCallback,success");
        // Only a first argument equal to "serviceImage" also greys the image button and records an
        // image entry. Every successful send is appended to the adapter.
        if ("serviceImage".equals(resultCallback)) {
            bottomView.imageButton.setTextColor(Color.GRAY);
            imageUrls.add(resultCallback);
            imagePositions.put(resultCallback, imageIndex++);
        }
        chatAdapter.addMessage(message);
    }

    @Override
    public void onTextMessage(Message message, TextMessage textMessage, boolean isReceiveOffline) {
        Logger.log("receive", "TextMessage" + textMessage.getExtra() + "  content=" + textMessage.getContent() + " isHistory=" + isReceiveOffline);
        // Messages for other chat rooms are dropped before they are added. Offline (history)
        // messages are added but do not change state.
        if (!isValidMessage(message))
            return;
        chatAdapter.addMessage(message);
        if (!isReceiveOffline) {
            switch (MessageType.fromKey(textMessage.getExtra())) {
                case SCREEN_START:
                    // Toasts only when bidding was still disabled, then enables bidding with state
                    // 2.
                    if (!bottomView.givePriceButton.isEnabled()) {
                        ToastUtil.showShort("藏品正式开拍，您可以出价了！");
                    }
                    bottomView.setAuctionState(2, 2);
                    break;
                case SCREEN_END:
                    // With a leader name known, this starts the flower animation and the success
                    // sound. It then broadcasts "updateScreenState", marks the session ended (4),
                    // hides the countdown and freezes the header.
                    Logger.log("leader", auctionDetail.getLeaderName());
                    if (!TextUtils.isEmpty(auctionDetail.getLeaderName())) {
                        playAuctionSuccessSound();
                        soundPool = AppHelper.loadSound(this, R.raw.auction_success);
                    }
                    Intent intent = new Intent();
                    intent.setAction("updateScreenState");
                    sendBroadcast(intent);
                    auctionStatus = 4;
                    countdownText.setVisibility(View.GONE);
                    headerView.bindFinalHeader(currentHeader, haveBid);
                    bottomView.setAuctionState(4, 4);
                    break;
            }
        }
    }

    @Override
    public void onVoiceMessage(Message message, VoiceMessage voiceMessage, boolean isReceiveOffline) {
        Logger.log("receive", "收到语音消息语音消息id=" + message.getMessageId() + " 额外值=" + message.getExtra());
        if (isValidMessage(message)) {
            // Voice messages start as unplayed in the shared state map before they reach the
            // adapter.
            unreadStates.put(message.getMessageId(), false);
            chatAdapter.addMessage(message);
        }
    }

    @Override
    public void onCpMessage(Message message, CpMessageContent cpMessageContent, boolean isReceiveOffline) {
        Logger.log("receive", "自定义消息的内容=" + cpMessageContent.getContent() + "  extra=" + cpMessageContent.getExtra());
        if (isValidMessage(message)) {
            String extra = cpMessageContent.getExtra();
            // System messages also go to EventBus subscribers. After that, offline messages of the
            // listed types are appended and handling stops; historical warnings are included only
            // while warnId is "-1".
            if (SystemMsgExtraObj.isSystemMsg(extra))
                EventBus.getDefault().post(message);
            // 历史消息中只展示以下类型
            if (isReceiveOffline && (MessageType.fromKey(extra) == MessageType.MSG_VIP | MessageType.fromKey(extra) == MessageType.SERVICE_IMAGE | (MessageType.fromKey(extra) == MessageType.SCREEN_WARN && warnId.equals("-1")) | MessageType.fromKey(extra) == MessageType.LEADER | MessageType.fromKey(extra) == MessageType.AUCTION_SUCCEED | MessageType.fromKey(extra) == MessageType.NEXT_COLLECTION | MessageType.fromKey(extra) == MessageType.SCREEN_START | MessageType.fromKey(extra) == MessageType.SCREEN_END)) {
                chatAdapter.addMessage(message);
                return;
            }
            // Reached by every live message and by offline messages outside the listed types.
            String cpContent = cpMessageContent.getContent();
            switch (MessageType.fromKey(extra)) {
                case BLOCK_MSG:
                    // The ban is stored on the detail, so voice and image sends and the bid
                    // dialogs refuse while it holds.
                    auctionDetail.setBanned(true);
                    ToastUtil.showShort("您已被禁言！");
                    bottomView.setAuctionState(5, 5);
                    break;
                case UN_BLOCK_MSG:
                    auctionDetail.setBanned(false);
                    ToastUtil.showShort("主持人已为你解禁！");
                    // Unbanning restores the bar from auctionStatus through
                    // updateScreenStateButtons.
                    updateScreenStateButtons(auctionStatus);
                    break;
                case COUNTDOWN_START:
                    countdownText.setVisibility(View.VISIBLE);
                    countdownText.setText(cpContent);
                    // The content must be a whole number, or the Integer constructor throws. For
                    // example, "3" turns the text red and plays count_down_3, while "5" uses the
                    // transparent2 colour and plays nothing.
                    Integer countdownValue = new Integer(cpContent);
                    int countdownColor = countdownValue <= 3 ?
                            getResources().getColor(R.color.t_redCountdown) :
                            getResources().getColor(R.color.transparent2);
                    countdownText.setTextColor(countdownColor);
                    playCountdownSound(countdownValue);
                    // At zero, scheduleCountdown checks five seconds later whether the countdown
                    // is still showing and then reloads.
                    if (countdownValue == 0) {
                        scheduleCountdown();
                    }
                    break;
                case COUNTDOWN_END:
                    countdownText.setVisibility(View.GONE);
                    break;
                case LEADER:
                    countdownText.setVisibility(View.GONE);
                    // The content is the new leader header in JSON. Its member name becomes the
                    // detail's leader name, which SCREEN_END and AUCTION_SUCCEED check before
                    // playing the success effects.
                    currentHeader = gson.fromJson(cpContent, CurrentHeaderVo.class);
                    auctionDetail.setLeaderName(currentHeader.getMember());
                    // When the leader's name matches this user's nickname, the user's stored grade
                    // is updated to the grade in the message.
                    if (userInfo.getNickName().equals(currentHeader.getMember()) && userInfo.getGrade() != currentHeader.getGrade()) {
                        userInfo.setgrade(currentHeader.getGrade());
                    }
                    headerView.refreshHeaderWithLeader(currentHeader, auctionDetail.getEntrustPrice(), this::setHaveBidState);
                    String startPrice = auctionDetail.getStartPrice();
                    String bidPrice = currentHeader.getPrice() != null ? currentHeader.getPrice() : auctionDetail.getStartPrice();
                    // Tells any open price dialog the new start and bid prices, using the same
                    // null fallback as the bid buttons.
                    EventBus.getDefault().post(new RefreshPriceEvent(haveBid, startPrice, bidPrice));
                    chatAdapter.addMessage(message);
                    break;
                case AUCTION_SUCCEED:
                    Logger.log("leader", auctionDetail.getLeaderName());
                    // With a leader, this plays the flower animation and the success sound;
                    // otherwise it plays the "next" sound. Status 3 is set, and the bottom bar
                    // changes only when the user is not banned.
                    if (!TextUtils.isEmpty(auctionDetail.getLeaderName())) {
                        playAuctionSuccessSound();
                        soundPool = AppHelper.loadSound(this, R.raw.auction_success);
                    } else {
                        soundPool = AppHelper.loadSound(this, R.raw.next);
                    }
                    KeyboardUtil.hideSoftInput(this);
                    auctionStatus = 3;
                    countdownText.setVisibility(View.GONE);
                    headerView.bindFinalHeader(currentHeader, haveBid);
                    if (!auctionDetail.isBanned())
                        bottomView.setAuctionState(3, 3);
                    chatAdapter.addMessage(message);
                    break;
                case NEXT_COLLECTION:
                    // Status goes back to 2 before a refresh load brings in the next lot's detail.
                    auctionStatus = 2;
                    countdownText.setVisibility(View.GONE);
                    ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), true);
                    chatAdapter.addMessage(message);
                    break;
                case AUCTION_COLLECTION_DATE:
                    // Parses the sold-lot data and shows the success dialog, whose action opens
                    // the order screen through openCommitOrder.
                    AuctionSuccessDialog.createAndShow(this, gson.fromJson(cpContent, AuctionCollectionDate.class),
                            this::openCommitOrder);
                    break;
                case SERVICE_IMAGE:
                    // Server images join the gallery list, so tapping them in the chat can page
                    // through every image.
                    ImageMsgWithVip img = gson.fromJson(cpContent, ImageMsgWithVip.class);
                    imageUrls.add(img.getImageurl());
                    imagePositions.put(img.getImageurl(), imageIndex++);
                    chatAdapter.addMessage(message);
                    break;
                case MSG_VIP:
                    chatAdapter.addMessage(message);
                    break;
                case SCREEN_WARN:
                    TipMessageBean warnBean = gson.fromJson(cpContent, TipMessageBean.class);
                    // Only warnings addressed to this user's mobile register a position and show
                    // the jump button.
                    if (warnBean.getMobile().equals(userInfo.getMobile())) {
                        // The position is taken before the message is appended below, so the
                        // count at that moment is the slot the message takes. For example, with
                        // 10 messages listed it stores 10.
                        warnPositions.put(warnBean.getWarnId(), chatAdapter.getTotalCount());
                        warnButton.setTag(warnBean.getWarnId());
                        showWarnButton();
                    }
                    chatAdapter.addMessage(message);
                    break;
                case FORCE_QUITE:
                    MsgForceQuit msgForceQuit = new Gson().fromJson(cpMessageContent.getContent(), MsgForceQuit.class);
                    // memberId in the message must parse as a long. A match sends this user to
                    // login and closes every activity in the stack.
                    if (userInfo.getMemberId() == (Long.parseLong(msgForceQuit.memberId))) {
                        ToastUtil.showShort(msgForceQuit.msg);
                        ActivityNavigator.start(SpecialPerformanceActivity.this, LoginActivity.class);
                        ActivityStack.getInstance().finishAll();
                    }
                    break;
                case PUBLIC_MESSAGE:
                    MsgRemind msgRemind = new Gson().fromJson(cpMessageContent.getContent().toString(), MsgRemind.class);
                    showRemindDialog(msgRemind);
                    break;
                case REFRESH:
                    MsgIfRefresh msgIfRefresh = new Gson().fromJson(cpMessageContent.getContent().toString(), MsgIfRefresh.class);
                    // Reloads (as a refresh) unless the message's session id, lot id and status
                    // all equal the current detail.
                    if (!(msgIfRefresh.screenId.equals(auctionDetail.getScreeningId()) && msgIfRefresh.collectionId.equals(auctionDetail.getCollectionId()) && msgIfRefresh.status.equals(String.valueOf(auctionDetail.getScreenState()))))
                        ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), true);
                    break;
            }
        }
    }

    void setHaveBidState(boolean haveBid) {
        this.haveBid = haveBid;
    }

    /**
     * Opens order confirmation for the order id that the sold-lot dialog hands back.
     */
    void openCommitOrder(long orderId) {
        Bundle bundle = CommitOrderActivity.buildArgs(String.valueOf(orderId));
        ActivityNavigator.start(this, CommitOrderActivity.class, bundle);
    }

    private void playCountdownSound(Integer countdownValue) {
        // Values 1 to 3 play their own clip at once. For 4, a pre-count clip plays after 2000 ms.
        // Other values play nothing. Each load replaces soundPool, which onDestroy releases.
        switch (countdownValue) {
            case 1:
                soundPool = AppHelper.loadSound(this, R.raw.count_down_1);
                break;
            case 2:
                soundPool = AppHelper.loadSound(this, R.raw.count_down_2);
                break;
            case 3:
                soundPool = AppHelper.loadSound(this, R.raw.count_down_3);
                break;
            case 4:
                Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::playCountdownPreSound);

                break;
        }
    }

    private void playCountdownPreSound(Object o) {
        soundPool = AppHelper.loadSound(this, R.raw.count_down_pre);

    }

    @Override
    public void onImageMessage(Message message, ImageMessage imageMessage, boolean isReceiveOffline) {
        // The remote URI may carry JSON with a sendImg field. If parsing fails or yields null, the
        // raw URI string is recorded instead, and either way the image gets the next gallery
        // index.
        if (isValidMessage(message)) {
            RongMessage rongMsg = null;
            try {
                rongMsg = gson.fromJson(imageMessage.getRemoteUri().toString(), RongMessage.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rongMsg == null) {
                imageUrls.add(imageMessage.getRemoteUri().toString());
                imagePositions.put(imageMessage.getRemoteUri().toString(), imageIndex++);
            } else {
                imageUrls.add(rongMsg.getSendImg());
                imagePositions.put(rongMsg.getSendImg(), imageIndex++);
            }
            Logger.log("receive", "收到图片消息remoteUrl==" + imageMessage.getRemoteUri());
            chatAdapter.addMessage(message);
        }
    }

    @Override
    public boolean shouldInterceptMessage(Message message, boolean isReceiveOffline) {
        // Only history messages can be intercepted; live ones always pass. Content other than text
        // or custom messages keeps an empty extra.
        MessageContent messageContent = message.getContent();
        //当前历史消息
        if (isReceiveOffline) {
            String extra = "";
            if (messageContent instanceof TextMessage) {
                extra = ((TextMessage) messageContent).getExtra();
            } else if (messageContent instanceof CpMessageContent) {
                extra = ((CpMessageContent) messageContent).getExtra();
            }
            // Non-short-circuit |, so every comparison runs. Any one match drops the historical
            // message before it reaches the handlers.
            boolean intercept = SystemMsgExtraObj.isSystemMsg(extra)
                    | MessageType.fromKey(extra) == MessageType.AUCTION_COLLECTION_DATE
                    | MessageType.fromKey(extra) == MessageType.UN_BLOCK_MSG
                    | MessageType.fromKey(extra) == MessageType.BLOCK_MSG

                    | MessageType.fromKey(extra) == MessageType.MSG_ENTRUST
                    | MessageType.fromKey(extra) == MessageType.COUNTDOWN_START
                    | MessageType.fromKey(extra) == MessageType.COUNTDOWN_END
                    | MessageType.fromKey(extra) == MessageType.FORCE_QUITE
                    | MessageType.fromKey(extra) == MessageType.REFRESH
                    | MessageType.fromKey(extra) == MessageType.PUBLIC_MESSAGE;
            if (intercept) {
                Logger.log("receive", "该次消息是进入拍卖现场之前的消息，不要了~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotLoggedIn() {
        // Clears the push alias with null before sending the user to login with this session id.
        unBindGeTuiAlias(null);
        ToastUtil.showShort("您尚未登录，请先登录！");
        ActivityNavigator.start(this, LoginActivity.class, LoginActivity.createArguments(21, screenId));
    }

    @Override
    public void onForceLogout() {
        ToastUtil.showShort(R.string.force_logout);
        if (ActivityStack.getInstance().currentActivity() instanceof SpecialPerformanceActivity) {
            ActivityNavigator.start(this, LoginActivity.class, LoginActivity.createArguments(21, screenId));
            ActivityStack.getInstance().finishAll();
        } else if (ActivityStack.getInstance().currentActivity() instanceof CollectionDetailActivity) {
            ((CollectionDetailActivity) ActivityStack.getInstance().currentActivity()).onForceLogout();
        } else {
            ActivityNavigator.start(this, LoginActivity.class);
            ActivityStack.getInstance().finishAll();

        }
    }

    private void updateScreenStateButtons(int screenState) {
        // Used after an unban. The first argument is always 6, and the second is auctionStatus,
        // with any value other than 1, 3 or 4 (including -1) mapped to 2.
        switch (screenState) {
            case 1:
                bottomView.setAuctionState(6, 1);
                break;
            case 3:
                bottomView.setAuctionState(6, 3);
                break;
            case 4:
                bottomView.setAuctionState(6, 4);
                break;
            default:
                bottomView.setAuctionState(6, 2);
                break;
        }
    }

    public void scheduleCountdown() {
        // Five seconds after a zero countdown this reloads with isRefresh false, unless
        // COUNTDOWN_END, LEADER or another handler has already hidden the countdown text.
        Observable.just(null)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aVoid -> countdownVisible())
                .doOnNext(aVoid -> countdownText.setVisibility(View.GONE))
                .subscribe(aVoid -> reloadAuctionNow());
    }

    Boolean countdownVisible() {
        // The double negation means true exactly when the countdown text is visible.
        return !(countdownText.getVisibility() != View.VISIBLE);
    }

    private void reloadAuctionNow() {
        ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), false);
    }

    public void reloadAuction() {
        ((AuctionPresenter) presenter).loadAuctionDetail(screenId, userInfo.getToken(), true);
    }

    private void showRemindDialog(MsgRemind msgRemind) {
        // Public announcement dialog with one "知道了" (got it) button; the right button is hidden.
        RemindDialog.RemindInfo remindInfo = new RemindDialog.RemindInfo();
        remindInfo.hideRight = true;
        remindInfo.leftText = "知道了";
        remindInfo.title = msgRemind.title;
        remindInfo.content = msgRemind.msg;
        RemindDialog.create(this, remindInfo);
    }

    void sendImage(String filePath) {
        // A null path only toasts. A banned user gets state 5 and a toast. Otherwise the same file
        // is passed twice to sendImageMessage, and the sent message is added through
        // appendImageMessage.
        if (filePath != null) {
            File imageFile = new File(filePath);
            if (null != auctionDetail && auctionDetail.isBanned()) {
                bottomView.setAuctionState(5, 5);
                runOnUiThread(() -> SpecialPerformanceActivity.showBannedSendFailure());
            } else {
                ChatRoomManager.getInstance().sendImageMessage(userInfo, imageFile, imageFile, screenId, this::appendImageMessage);
            }
        } else {
            ToastUtil.showShort("发送失败,请尝试重新发送！");
        }
    }

    static void showBannedSendFailure() {
        ToastUtil.showShort("您已被禁言，发送失败！");
    }

    void appendImageMessage(Message message) {
        // Records the uploaded image's remote URI as the next gallery entry before adding the
        // message to the list.
        String url = ((ImageMessage) message.getContent()).getRemoteUri().toString();
        bottomView.imageButton.setTextColor(Color.GRAY);
        imageUrls.add(url);
        imagePositions.put(url, imageIndex++);
        chatAdapter.addMessage(message);
    }

    private void playAuctionSuccessSound() {
        // The animation loop sleeps between runs, so it runs on its own thread and keeps the UI
        // thread free.
        new Thread(() -> waitForCountdown()).start();
    }

    // 每隔500毫秒播放一次飘花动画，共20次
    final void waitForCountdown() {
        // Each run is posted to the UI thread because the fly layout may only be touched there. An
        // interrupt ends the loop early.
        int totalRuns = 0;
        while (totalRuns < 20) {
            try {
                runOnUiThread(this::startFlyAnimation);
                Thread.sleep(500);
                totalRuns++;
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    final void startFlyAnimation() {
        magicFlyLayout.startFlying();
    }

    @Override
    public void onVoiceClick(Message message, ImageView voiceImage, boolean isMyMsg) {
        VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
        // Tapping the voice message that is playing stops it. Tapping another message while one
        // plays stops it and starts the new one, and with nothing playing the tapped message
        // simply plays.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (VoicePlayer.voiceUri.equals(voiceMessage.getUri())) {
                VoicePlayer.stop(mediaPlayer);
            } else {
                VoicePlayer.stop(mediaPlayer);
                VoicePlayer.play(this, voiceMessage.getUri(), mediaPlayer, isMyMsg, voiceImage);
            }
        } else {
            VoicePlayer.play(this, voiceMessage.getUri(), mediaPlayer, isMyMsg, voiceImage);
        }
    }

    /**
     * Press-and-hold recording on the voice button: down starts, up above the button cancels, and
     * up inside it sends.
     */
    class VoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Any playback stops and any earlier recording is cancelled before a new one
                    // starts.
                    if (mediaPlayer.isPlaying()) {
                        VoicePlayer.stop(mediaPlayer);
                    }
                    voiceRecorder.cancel();
                    voiceMsgButton.setText("松开发送");
                    msgContentLayout.setBackgroundResource(R.drawable.shape_bg_gray);
                    if (!AppHelper.isSdCardMounted()) {
                        ToastUtil.showShort("发送语音需要sdcard支持！");
                        return false;
                    }
                    try {
                        view.setPressed(true);
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        // The recorder is prepared only in onRecordPermissionGranted (code 4), so
                        // recording starts only after the permission result.
                        requestRecordPermission();
                        return true;
                    } catch (Exception e) {
                        view.setPressed(false);
                        recordingContainer.setVisibility(View.INVISIBLE);
                        ToastUtil.showShort(R.string.recoding_fail);
                        return false;
                    }
                case MotionEvent.ACTION_MOVE:
                    // A negative y means the finger has moved above the button's top edge, and the
                    // hint switches to release-to-cancel.
                    if (motionEvent.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    return handleVoiceRelease(view, motionEvent);
            }
            return false;
        }

        public boolean handleVoiceRelease(View view, MotionEvent motionEvent) {
            voiceMsgButton.setText("按住通话");
            msgContentLayout.setBackgroundResource(R.drawable.shape_bg_white_nopadding);
            view.setPressed(false);
            recordingContainer.setVisibility(View.INVISIBLE);
            // Released above the button, the recording is discarded. Otherwise the recorder's
            // duration decides what happens.
            if (motionEvent.getY() < 0) {
                voiceRecorder.cancel();
            } else {
                try {
                    // For example, 45 is saved and sent, 61 is cancelled with a toast, and 0 is
                    // discarded silently. The ban and network checks run only after the file is
                    // saved.
                    final int duration = voiceRecorder.getDuration();
                    if (duration > 0) {
                        if (duration > 60) {
                            voiceRecorder.cancel();
                            ToastUtil.showShort("录制时间已超出60s");
                        } else {
                            String voicePath = voiceRecorder.stopAndSave(SpecialPerformanceActivity.this);
                            VoiceMessage msg = VoiceMessage.obtain(Uri.fromFile(new File(voicePath)), duration);
                            msg.setExtra(userInfo.getGrade() + "");
                            if (auctionDetail.isBanned()) {
                                ToastUtil.showShort(SpecialPerformanceActivity.this, "您已被禁言，发送语音失败！");
                                voiceMsgButton.setVisibility(View.GONE);
                                bottomView.setAuctionState(5, 5);
                            } else if (!App.isNetworkAvailable()) {
                                ToastUtil.showShort(SpecialPerformanceActivity.this, R.string.network_exception);
                            } else {
                                bottomView.msgEditText.setText("");
                                ChatRoomManager.getInstance().sendMessage(userInfo, msg, screenId, this::appendMessage);
                            }
                        }
                    } else {
                        voiceRecorder.cancel();
                    }
                } catch (Exception e) {
                    ToastUtil.showShort("发送失败，请检测服务器是否连接");
                }
            }
            return true;
        }

        final void appendMessage(Message message) {
            try {
                // The sent voice message enters as unplayed and is appended; any exception from
                // either step is swallowed.
                unreadStates.put(message.getMessageId(), false);
                chatAdapter.appendItem(message);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onTextClick(boolean isMyMsg, String reId) {
        // reId may be JSON with a sendImg field or a plain URL. The resulting URL's gallery index
        // opens the large picture viewer over the whole imageUrls list.
        MobclickAgent.onEvent(this, isMyMsg ? "SP_CHATLV_IMAGE_MSG" : "SP_CHATLV_IMAGE_RMSG");
        RongMessage rongMsg = null;
        try {
            rongMsg = gson.fromJson(reId, RongMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = reId;
        if (rongMsg != null) {
            url = rongMsg.getSendImg();
        }
        ActivityNavigator.start(this, LargePictureActivity.class, LargePictureActivity.buildArguments(imageUrls, imagePositions.get(url)));
    }

    @Override
    public void onImageClick(ImageView redPackImage, String reId) {
        // reId must parse as a long red packet id; the result comes back through onRedPackClicked.
        MobclickAgent.onEvent(this, "SP_CHATLV_RP_MSG");
        ((AuctionPresenter) presenter).claimRedPack(userInfo.getToken(), Long.parseLong(reId), 1, redPackImage);
    }

    @Override
    public void onFaceSelected(String emoji) {
        sendChatMessage(emoji);
    }

    void sendChatMessage(String desc) {
        // Text that is not an emoji and passes the sensitive-word check is also reported to the
        // presenter. The chat send below runs for every input, with the text as sendMessage's
        // first argument, which is the one its emptiness check tests.
        if (!EmojiUtils.isEmoji(desc)) {
            if (!StringUtils.isSensitive(desc)) {
                ((AuctionPresenter) presenter).sendChatMessage(userInfo.getMemberId(), screenId, screenId, auctionDetail.getCollectionId(), desc);
            }
        }
        //发送融云消息
        sendMessage(desc, "msgWithVip");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen routes the result to the methods annotated with the matching request code
        // below.
        PermissionGen.onRequestPermissionsResult(SpecialPerformanceActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * Code 4 matches requestRecordPermission; the recorder is prepared with this user's mobile.
     */
    @PermissionSuccess(requestCode = 4)
    public void onRecordPermissionGranted() {
        voiceRecorder.prepare(null, userInfo.getMobile(), getApplicationContext());
    }

    @PermissionFail(requestCode = 4)
    public void onRecordPermissionDenied() {
        ToastUtil.showShort("您手机的录音权限尚未打开，请在应用设置中进行权限设置");
    }

    /**
     * Code 2 matches requestCameraPermission.
     */
    @PermissionSuccess(requestCode = 2)
    public void onCameraPermissionGranted() {
        photoHelper.openCamera();
    }

    @PermissionFail(requestCode = 2)
    public void onCameraPermissionDenied() {
        ToastUtil.showShort("您手机的相机权限尚未打开，请在应用设置中进行权限设置");
    }

    void requestRecordPermission() {
        PermissionGen.with(SpecialPerformanceActivity.this)
                .addRequestCode(4)
                .permissions(new String[]{Manifest.permission.RECORD_AUDIO})
                .request();
    }

    void requestCameraPermission() {
        PermissionGen.with(SpecialPerformanceActivity.this)
                .addRequestCode(2)
                .permissions(new String[]{Manifest.permission.CAMERA})
                .request();
    }

    private boolean isValidMessage(Message message) {
        // A null message is rejected and non-chatroom messages always pass. With screenId 123, a
        // chatroom message targeting "123" passes and one targeting "124" is dropped.
        return message != null && (!CHATROOM_TYPE.equals(message.getConversationType().getName()) || String.valueOf(screenId).equals(message.getTargetId()));
    }

    private void hideWarnButton() {
        warnButton.setVisibility(View.GONE);
    }

    private void showWarnButton() {
        // Only a hidden button schedules the auto-hide, so a second warning within five seconds
        // does not start another timer.
        if (warnButton.getVisibility() != View.VISIBLE) {
            warnButton.setVisibility(View.VISIBLE);
            Observable.just(null)
                    .delay(5, TimeUnit.SECONDS)
                    .compose(ioMainTransformer())
                    .subscribe(aVoid -> hideWarnButton());
        }
    }


    @Override
    protected void onDestroy() {
        // Cleanup stops the spin, the network monitor and playback, then releases the player,
        // popup and sound pool. It posts a reconnect event and leaves the chat room before the
        // base teardown.
        rotateAnimation.cancel();
        refreshImage.clearAnimation();
        networkProvider.stopNetworkMonitor(this);
        if (mediaPlayer.isPlaying()) {
            VoicePlayer.stop(mediaPlayer);
        }
        mediaPlayer.release();
        if (priceTip != null) {
            priceTip.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        EventBus.getDefault().post(new RMReConnectEvent());
        ChatRoomManager.getInstance().quitRoom(screenId, this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 36 is the value handed to the recharge screen. For example, a balance of "500"
        // against a deposit of 300 loads the bid deposit, while "100" reopens the deposit dialog
        // with a toast.
        if (resultCode == 36) {
            if (Double.parseDouble(userInfo.getBalance()) >= Double.parseDouble("" + auctionDetail.getEnsurePrice())) {
                ((AuctionPresenter) presenter).loadBidDeposit(userInfo.getToken(), screenId);
            } else {
                PayMarginDialog.create(this, auctionDetail.getEnsurePrice(), this::switchToCameraPermission);
                ToastUtil.showShort("余额不足以支付保证金，无法出价！");
            }
        }
        // Photo results are checked on every activity result. A banned user is refused, and
        // otherwise each gallery path is sent in order.
        photoHelper.handleResult(requestCode, resultCode, data, new PhotoHelper.PhotoResultListener() {
            @Override
            public void onCameraPhoto(String path) {
                Logger.log("getPhotoType", "takePictureFromCamera");
                if (auctionDetail != null && auctionDetail.isBanned()) {
                    ToastUtil.showShort("您已被禁言，发送图片失败！");
                    bottomView.setAuctionState(5, 5);
                } else {
                    Logger.log("imagePath=" + path);
                    sendImage(path);
                }
            }

            @Override
            public void onGalleryPhotos(ArrayList<String> paths) {
                Logger.log("getPhotoType", "takePictureFromGallery");
                if (auctionDetail != null && auctionDetail.isBanned()) {
                    ToastUtil.showShort("您已被禁言，发送图片失败！");
                    bottomView.setAuctionState(5, 5);
                } else {
                    if (paths.size() > 0) {
                        Logger.log("imagePath=" + paths.get(0));
                        for (int i = 0; i < paths.size(); i++) {
                            sendImage(paths.get(i));
                        }
                    }
                }
            }
        });
    }

    //出价前先检测保证金是否已缴纳
    final void switchToCameraPermission() {
        ((AuctionPresenter) presenter).loadBidDeposit(userInfo.getToken(), screenId);
    }

}
