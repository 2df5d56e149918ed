/*
 * Shows the launch screen, restores the saved server address and IP style, starts push and update
 * checks, then routes the user after a three-second delay. On first run it opens GuideActivity.
 * Otherwise it opens MainActivity, possibly replaying a push bundle; or, when a title extra is
 * present, it parses the content extra as JSON and either opens detail screens directly or asks
 * AuctionDetailPresenter to load the auction. That request's result arrives in showAuctionDetail
 * or showError. Both read areaId, collectionId and the warn fields, so dispatchPushMessage must
 * set these before calling loadAuctionDetail.
 */
package cn.cyrivo.ancientart_android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.ApiClient;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.AppConstants;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.manager.VersionManager;
import cn.cyrivo.ancientart_android.model.AuctionDetailResponse;
import cn.cyrivo.ancientart_android.model.MsgWith2IdBean;
import cn.cyrivo.ancientart_android.model.MsgWithAreaIdBean;
import cn.cyrivo.ancientart_android.model.PushEntity;
import cn.cyrivo.ancientart_android.model.PushResponse;
import cn.cyrivo.ancientart_android.presenter.AuctionDetailPresenter;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.auction.SpecialPerformanceActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.AuctionDetailView;

import com.evlador.library.app.App;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseFuncActivity implements AuctionDetailView {

    /**
     * Replaced in initExtras by the intent's extras; getStringExtra yields null when an extra is
     * absent, so these empty defaults do not survive a launch without extras.
     */
    private String content = "";
    private String title = "";
    private UserInfoXML userInfo;
    /**
     * Filled from the parsed push JSON before the auction request, then read again by the result
     * callbacks to build the next screen's extras.
     */
    private long areaId;
    private long collectionId;

    //是否有警告以及警告的ID
    private boolean hasWarn = false;
    /**
     * Set only by the warning branch of dispatchPushMessage; showAuctionDetail copies the pair and
     * resets it to false and "-1" once used.
     */
    private String warnId = "-1";


    /**
     * Uses the same "title" and "content" keys that initExtras reads, so a caller can start this
     * activity carrying push data.
     */
    public static Bundle newBundle(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        return bundle;
    }

    @Override
    public void initExtras() {
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public BasePresenter createPresenter() {
        // dispatchPushMessage casts the presenter back to AuctionDetailPresenter, so returning any
        // other type here would make that cast fail.
        return createAuctionDetailPresenter();
    }

    public AuctionDetailPresenter createAuctionDetailPresenter() {
        return new AuctionDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void init() {
        userInfo = UserInfoXML.getInstance(this);

        PushManager.getInstance().initialize(getApplicationContext());
        // The saved server URL replaces the default before ApiClient is rebuilt with it, so later
        // requests such as the update check and auction load use the restored address.
        AppConstants.userUrl = AppHelper.getLoginPreferences(this).getString("user_url", AppConstants.userUrl);
        ApiClient.resetService(AppConstants.userUrl);
        AppConstants.userIpStyle = AppHelper.getLoginPreferences(this).getString("user_ipStyle", AppConstants.userIpStyle);
        VersionManager.checkAppUpdate(this);

        // 设置全局的屏幕width height
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Stored globally so other screens can read the display size without querying
        // WindowManager themselves.
        AppConfig.screenWidth = windowManager.getDefaultDisplay().getWidth();
        AppConfig.screenHeight = windowManager.getDefaultDisplay().getHeight();

        SharedPreferences sharedPreferences = getSharedPreferences("initdata", Context.MODE_PRIVATE);
        // isFirst defaults to true, so an install with no stored value is treated as a first
        // launch.
        boolean start_flag = sharedPreferences.getBoolean("isFirst", true);
        // The flag is emitted after three seconds and delivered on the main thread, because
        // goToNextScreen starts activities and finishes this one.
        Observable.just(start_flag).delay(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::goToNextScreen);
    }

    final void goToNextScreen(Boolean start_flag) {
        if (start_flag) {
            // 首次启动先看引导页，引导页结束后记下 isFirst 并进入主页
            ActivityNavigator.start(this, GuideActivity.class);
            finish();
            return;
        }
        // Only runs after the first launch has already gone through the guide.
        checkDeviceAndNavigate();
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        StatusBarConfig config = new StatusBarConfig(false, 0);
        return config;
    }

    @Override
    public void showAuctionDetail(AuctionDetailResponse response) {
        // The warn state is copied to locals and cleared before navigating, so a later result does
        // not carry the old warnId.
        boolean warnFlag = hasWarn;
        String warn = warnId;
        // 重置
        warnId = "-1";
        hasWarn = false;
        Intent intent1 = new Intent(this, MainActivity.class);
        // MainActivity is placed first in the startActivities array so it sits beneath the detail
        // screen and is reached by going back.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A screen state of 2 opens SpecialPerformanceActivity with both IDs, plus warnId only if
        // the warning branch set it; any other state opens MainActivity alone.
        if (response.getScreenState() == 2) {
            Intent intent = new Intent(this, SpecialPerformanceActivity.class);
            intent.putExtra("screenId", areaId);
            intent.putExtra("collectionId", collectionId);
            if (warnFlag) {
                intent.putExtra("warnId", warn);
            }
            startActivities(new Intent[]{intent1, intent});
        } else {
            startActivity(intent1);
        }
    }
    @Override
    public void showError(ApiException e) {
        ToastUtil.showShort(e.message);
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a warning the user still lands on the collection detail above MainActivity; with
        // one, only MainActivity opens.
        if (!hasWarn) {
            Intent intent = new Intent(this, CollectionDetailActivity.class);
            intent.putExtra("collectionId", collectionId);
            startActivities(new Intent[]{intent1, intent});
        } else {
            startActivity(intent1);
        }
    }

    @Override
    public void initViews() {

    }

    private void checkDeviceAndNavigate() {
        userInfo.setDeviceID(App.deviceId);
        // A null or empty title means no push message came with the intent, so MainActivity opens
        // and any RECEIVABLES_BUNDLE is handed to its push entity.
        if (TextUtils.isEmpty(title)) {
            Bundle bundle = getIntent().getBundleExtra("RECEIVABLES_BUNDLE");
            ActivityNavigator.start(this, MainActivity.class);
            if (bundle != null) handlePushBundle(bundle);
            finish();
        } else {
            dispatchPushMessage(title);
        }
    }

    private void handlePushBundle(Bundle bundle) {
        // Expects the "message" entry to be a PushResponse whose data is a PushEntity; that entity
        // decides where to go.
        PushResponse pushResponse = (PushResponse) bundle.getSerializable("message");
        PushEntity resultEntity = (PushEntity) pushResponse.data;
        resultEntity.handlePushMessage(this, pushResponse);
    }

    /**
     * 根据推送标题分发
     */
    @SuppressLint("NewApi")
    private void dispatchPushMessage(String title) {
        // Each branch parses content with Gson into the bean it expects. Two branches defer
        // navigation to the presenter callbacks, the rest start activities directly, and finish()
        // runs after every branch.
        Intent intent;
        Gson gson = new Gson();
        if ("".equals(title)) {
            MsgWith2IdBean jsonAuction = gson.fromJson(content, MsgWith2IdBean.class);
            areaId = jsonAuction.getAreaId();
            collectionId = jsonAuction.getCollectionId();
            ((AuctionDetailPresenter) presenter).loadAuctionDetail(areaId, collectionId, userInfo.getToken());
        } else if ("".equals(title)) {
            String warnData = content;
            Logger.log("warnData==" + warnData);
            MsgWithAreaIdBean jsonAuction = gson.fromJson(warnData, MsgWithAreaIdBean.class);
            // This bean carries the IDs as strings, so Long.parseLong throws NumberFormatException
            // when either is missing or not numeric.
            areaId = Long.parseLong(jsonAuction.getAreaId());
            collectionId = Long.parseLong(jsonAuction.getCollectionId());
            // Makes showAuctionDetail attach warnId and makes showError skip the collection detail
            // screen.
            hasWarn = true;
            warnId = jsonAuction.getWarnId();
            ((AuctionDetailPresenter) presenter).loadAuctionDetail(areaId, collectionId, userInfo.getToken());

        } else if ("".equals(title)) {
            MsgWith2IdBean jsonAuction = gson.fromJson(content, MsgWith2IdBean.class);
            areaId = jsonAuction.getAreaId();
            collectionId = jsonAuction.getCollectionId();
            intent = new Intent(this, CollectionDetailActivity.class);
            intent.putExtra("collectionId", collectionId);
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity goes below CollectionDetailActivity so going back from the detail
            // returns to it.
            startActivities(new Intent[]{intent1, intent});
        } else if ("".equals(title)) {

            // The openmsg flag decides whether MainActivity forces its message tab.
            ActivityNavigator.start(this, MainActivity.class, MainActivity.newOpenMsgBundle(false));

        } else {
            ActivityNavigator.start(this, MainActivity.class, MainActivity.newOpenMsgBundle(true));
        }
        finish();

    }

}
