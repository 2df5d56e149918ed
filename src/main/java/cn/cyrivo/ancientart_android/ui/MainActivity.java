/*
 * Hosts the four-tab home screen. A bottom menu of check boxes and labels switches one fragment
 * container between the home, message and personal-center fragments, while the second tab launches
 * GmsShopActivity for a result and returns to home when it closes. Switching is gated on storage
 * permission requested through PermissionGen: until the request-code-8 success callback sets
 * hasPermission, each tab tap shows a warning and asks again. At start it also loads order and
 * coupon reminders through two presenters whose callbacks may open reminder dialogs, offers an
 * update recorded in saved version info, and exits on a quick double back press.
 */
package cn.cyrivo.ancientart_android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.dialog.PermissionDialog;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.model.event.H5ToHiddenTabEvent;
import cn.cyrivo.ancientart_android.presenter.CouponPresenter;
import cn.cyrivo.ancientart_android.presenter.OrderReminderPresenter;
import cn.cyrivo.ancientart_android.ui.auction.HomePageFragmentHot;
import cn.cyrivo.ancientart_android.ui.message.MsgFragment;
import cn.cyrivo.ancientart_android.ui.mine.MyCenterFragment;
import cn.cyrivo.ancientart_android.ui.seckill.GmsShopActivity;
import cn.cyrivo.ancientart_android.ui.seckill.SeckillWebFragmentNew;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.permission.PermissionHelper;
import cn.cyrivo.ancientart_android.utils.update.UpdateConfig;
import cn.cyrivo.ancientart_android.view.MemberView.CouponsView;
import cn.cyrivo.ancientart_android.view.MemberView.OrderReminderView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFuncActivity implements OrderReminderView, CouponsView, FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnUpdateListener {

    //记录退出的双击返回键
    private int backPressCount = 0;
    /**
     * Public and static, so it is reachable without an instance; it is reassigned each time init
     * runs and starts hidden.
     */
    public static TextView msgNumView; // 消息栏有数字
    // 记录第一次返回的时间
    private long firstBackTime = 0;
    /**
     * Both are epoch milliseconds used by onKeyDown to time two back presses.
     */
    private long secondBackTime = 0;
    // 记录页面状态
    private int tabIndex = 0;
    /**
     * Holds the last selected tab; the permission-success callback reshows it. showFragment's
     * parameter of the same name shadows this field.
     */
    private int lastTabIndex = 0;

    private HomePageFragmentHot homeFragment;
    /**
     * Receives forwarded activity results and request-code-0 permission results whenever it is
     * non-null.
     */
    private SeckillWebFragmentNew seckillFragment;
    private MsgFragment msgFragment;
    private MyCenterFragment myCenterFragment;

    // fragment对应的view
    private CheckBox auctionCheck, concernCheck, mineCheck, msgCheck;
    private TextView auctionText, concernText, mineText, msgText;

    private LinearLayout menuLayout;
    private boolean openMsg;
    private boolean hasPermission = false;
    /**
     * Passed to PermissionHelper and separate from code 8 (PermissionGen), 914 (shop) and 1001
     * (update dialog).
     */
    private final int requestCode = 100;

    private boolean hasOrders = false; //订单提醒
    private boolean hasCoupons = false; //优惠券提醒
    /**
     * Both presenters are built with this activity as their view, so their results come back to
     * showOrderReminder(OrderReminderResponse) and showCoupons.
     */
    private OrderReminderPresenter orderReminderPresenter = new OrderReminderPresenter(this);
    private CouponPresenter couponPresenter = new CouponPresenter(this);
    private int loadTimeout = 1000;

    //百万礼包消息提示
    private int millions;
    /**
     * When millions equals 1, init opens PermissionDialog with this message.
     */
    private String millionsMsg;


    /**
     * While openmsg is true, showFragment redirects every request to tab 2; taps on the home, shop
     * and mine tabs clear it.
     */
    public static Bundle newOpenMsgBundle(boolean openMsg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("openmsg", openMsg);
        return bundle;
    }

    /**
     * Read back in initExtras under the same keys; millions defaults to 0 when absent.
     */
    public static Bundle newMillionsBundle(int millions, String millionsMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("millions", millions);
        bundle.putString("millionsMsg", millionsMsg);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate because window features must be requested before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initExtras() {
        openMsg = getIntent().getBooleanExtra("openmsg", false);
        millions = getIntent().getIntExtra("millions", 0);
        millionsMsg = getIntent().getStringExtra("millionsMsg");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        applyStatusBar(new StatusBarConfig(true, R.color.statusbar_bg));
        //底部四个fragment选择
        auctionCheck = (CheckBox) findView(R.id.main_ib_auction);
        concernCheck = (CheckBox) findView(R.id.main_ib_concern);
        msgCheck = (CheckBox) findView(R.id.main_ib_msg);
        mineCheck = (CheckBox) findView(R.id.main_ib_mine);
        auctionText = (TextView) findView(R.id.main_tv_auction);
        concernText = (TextView) findView(R.id.main_tv_concern);
        msgText = (TextView) findView(R.id.main_tv_msg);
        mineText = (TextView) findView(R.id.main_tv_mine);

        msgNumView = (TextView) findView(R.id.main_tv_msgnum);
        menuLayout = (LinearLayout) findView(R.id.main_ll_menu);

        // Closes the activities tracked by ActivityStack, clearing screens left from earlier
        // navigation.
        ActivityStack.getInstance().finishAll();

        msgNumView.setVisibility(View.GONE);
        // Until the request-code-8 success callback sets hasPermission, the showFragment(0) call
        // below only shows the warning; that callback later shows tabIndex.
        requestStoragePermissionWithCallbacks();
		
		showFragment(0);
		
        requestStoragePermission();

        //显示订单通知
        orderReminderPresenter.loadReminder(UserInfoXML.getInstance(this).getMemberId());

        //优惠券提示
        couponPresenter.fetchCoupons(UserInfoXML.getInstance(this).getToken());

        checkNewVersion();

        if (millions == 1) {
            PermissionDialog.create(this, millionsMsg);
        }

    }

    private void requestStoragePermission() {
        PermissionHelper.requestPermissions(this, requestCode,
                new String[]{});
    }

    @Override
    public void initViews() {
        // doOnNext sends the analytics event first, then subscribe performs the permission-checked
        // tab selection.
        clicks(findView(R.id.main_rl_auction))
                .doOnNext(this::onHomeClicked)
             	.subscribe(this::selectHome);

        clicks(findView(R.id.main_rl_concern))
                .doOnNext(this::onConcernClicked)
                .subscribe(this::selectConcern);

        clicks(findView(R.id.main_rl_msg))
                .doOnNext(this::onMsgClicked)
                .subscribe(this::selectMsg);

        clicks(findView(R.id.main_rl_mine))
                .doOnNext(this::onMineClicked)
                .subscribe(this::selectMine);


    }

    final void onHomeClicked(Object o) {
   	 MobclickAgent.onEvent(MainActivity.this,"MAIN_HOME");
   } 
	
	final void selectHome(Object o) {
		// Each select method checks the permission itself, so taps without it never change
		// tabIndex or openMsg.
		if (!hasPermission) {
		ToastUtil.showShort(getString(R.string.warning_access));
        requestStoragePermissionWithCallbacks();
        } else {
        openMsg = false;
        tabIndex =0;
		showFragment(tabIndex);
      }      
    }
    
	final void onConcernClicked(Object o) {
      MobclickAgent.onEvent(MainActivity.this,"MAIN_CONCERN");
    }
	 
    final void selectConcern(Object o) {
		if (!hasPermission) {
        ToastUtil.showShort(getString(R.string.warning_access));
        requestStoragePermissionWithCallbacks();
        } else {
        openMsg = false;
        tabIndex = 1;
        showFragment(tabIndex);
		}
    }
	 
    final void onMsgClicked(Object o) {
   	 MobclickAgent.onEvent(MainActivity.this,"MAIN_MSG");
   } 
	
	final void selectMsg(Object o) {
		if (!hasPermission) {
		ToastUtil.showShort(getString(R.string.warning_access));
        requestStoragePermissionWithCallbacks();
        } else {
        // openMsg is not cleared here; tab 2 is the tab it would force anyway.
        tabIndex = 2;
        showFragment(tabIndex);
		}
    }
    
	final void onMineClicked(Object o) {
      MobclickAgent.onEvent(MainActivity.this,"MAIN_MYCENTER");
    }
	
    final void selectMine(Object o) {
		if (!hasPermission) {
		ToastUtil.showShort(getString(R.string.warning_access));
        requestStoragePermissionWithCallbacks();
        } else {
        openMsg = false;
        tabIndex = 3;
        showFragment(tabIndex);
		}
    }

    public void setStatusBarColor(boolean enabled) {
        tintManager.setStatusBarTintResource(R.color.statusbar_bg);
    }

    private void showFragment(int tabIndex) {
        // Without permission the transaction is dropped uncommitted and permission is requested
        // again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!hasPermission) {
            ToastUtil.showShort(getString(R.string.warning_access));
            requestStoragePermissionWithCallbacks();
        } else {
            if (openMsg) {
                // Example: showFragment(0) while openMsg is true highlights and shows the message
                // tab (2) instead of home.
                tabIndex = 2;
            }
            updateTabs(tabIndex);
            switch (tabIndex) {
                case 0:
                    // Fragments are created lazily once and reused; replace swaps the shown
                    // fragment in the single container.
                    if (homeFragment == null) {
                        homeFragment = new HomePageFragmentHot();
                    }
                    transaction.replace(R.id.fragment_container, homeFragment);
                    break;

                case 1:
                    // Tab 1 opens an activity instead of a fragment. The empty transaction still
                    // commits, and onActivityResult for 914 puts the menu back on home.
                    startActivityForResult(new Intent(this, GmsShopActivity.class), 914);
                    break;

                case 2:
                    if (msgFragment == null) {
                        msgFragment = new MsgFragment();
                    }
                    transaction.replace(R.id.fragment_container, msgFragment);
                    break;
                case 3:
                    if (myCenterFragment == null) {
                        myCenterFragment = new MyCenterFragment();
                    }
                    transaction.replace(R.id.fragment_container, myCenterFragment);
                    break;
            }
            transaction.commit();
        }
    }

    private void updateTabs(int tabIndex) {
        // All four tabs are reset to unselected first, so exactly one is highlighted for indexes 0
        // to 3; any other index leaves none highlighted.
        auctionCheck.setChecked(false);
        auctionText.setTextColor(getResources().getColor(R.color.tabunselect));
        concernCheck.setChecked(false);
        concernText.setTextColor(getResources().getColor(R.color.tabunselect));
        msgCheck.setChecked(false);
        msgText.setTextColor(getResources().getColor(R.color.tabunselect));
        mineCheck.setChecked(false);
        mineText.setTextColor(getResources().getColor(R.color.tabunselect));

        switch (tabIndex) {
            case 0:
                auctionCheck.setChecked(true);
                auctionText.setTextColor(getResources().getColor(R.color.t_red));
                break;
            case 1:
            concernCheck.setChecked(true);
            concernText.setTextColor(getResources().getColor(R.color.t_red));
                break;

            case 2:
                msgCheck.setChecked(true);
                msgText.setTextColor(getResources().getColor(R.color.t_red));
                break;

            case 3:
                mineCheck.setChecked(true);
                mineText.setTextColor(getResources().getColor(R.color.t_red));
                break;
        }
    }

    private void showOrderReminder() {
        // The dialog needs all three: a logged-in user, the order-reminder setting on in
        // UserInfoXML, and a reported pending order.
        if (LoginChecker.isLoggedIn(MainActivity.this) && UserInfoXML.getInstance(this).getOrderReminder() && hasOrders) {
            ActivityNavigator.start(this, OrderReminderDialog.class);
        }
    }

    private void showCouponsReminder() {
        if (LoginChecker.isLoggedIn(MainActivity.this) && hasCoupons) {
            ActivityNavigator.start(this, CouponsReminderDialog.class);
        }
    }

    private void onEmptyHook() {
    }

    private void checkNewVersion() {
        SharedPreferences sp = getSharedPreferences("VERSION_INFO", Context.MODE_PRIVATE);
        boolean hasNewVersion = sp.getBoolean("hasNewVersion", false);
        boolean isUpdating = sp.getBoolean("", false);
        boolean isForce = sp.getBoolean("isForce", false);
        if (hasNewVersion) {
            String apkUrl = sp.getString("apkUrl", "");
            String versionName = sp.getString("versionName", "");
            String versionNumStr = sp.getString("versionNum", "");
            int versionNum = 0;
            // An empty stored versionNum stays 0; a non-numeric one makes parseInt throw
            // NumberFormatException.
            if (!versionNumStr.equals("")) {
                versionNum = Integer.parseInt(versionNumStr);
            }
            boolean isForceInstall = sp.getBoolean("isForce", false);
            String description = sp.getString("description", "");

            showUpdateDialog(apkUrl, versionName, versionNum, isForceInstall, description);
        }
    }

    private void showUpdateDialog(String apkUrl, String versionName, int versionNum, boolean isForce, String description) {
        // Builds the update prompt from the saved values; with forceUpdate true, the update is
        // marked as forced.
        UpdateConfig.with(this)
                .requestCode(1001)
                .versionName(versionName)
                .versionCode(versionNum)
                .apkUrl(apkUrl)
                .description(description)
                .forceUpdate(isForce)
                .show();

    }

    @Override
    public void showLoading() {

     }

    @Override
    public void showError(ApiException e) {
     }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOrderReminder(OrderReminderResponse response) {
        // hasOrders is only ever raised here, never lowered, so one positive response keeps it
        // true for this activity's life.
        if (response.data.hasOrders) {
            hasOrders = true;
        }
        showOrderReminder();
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showCoupons(CouponsResponse response) {
        // "0" sets the flag, "1" clears it, and any other value keeps the previous state before
        // the reminder check runs.
        if (response.getIsUse().equals("0")) {
            hasCoupons = true;
        } else if (response.getIsUse().equals("1")) {
            hasCoupons = false;
        }
        showCouponsReminder();
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void onUpdateEmptyView(int size) {
        // Looks these views up in the activity layout; if either is missing, nothing changes.
        // Example: size 0 hides the scroller and shows the empty layout.
        FastScroller fastScroller = (FastScroller) findViewById(R.id.fast_scroller);
        LinearLayout ly_empty = (LinearLayout) findViewById(R.id.ly_empty);
        if (fastScroller != null && ly_empty != null) {
            // 存在数据
            if (size > 0) {
                fastScroller.setVisibility(View.VISIBLE);
                ly_empty.setVisibility(View.GONE);
            }
            // 空白提示
            else {
                fastScroller.setVisibility(View.GONE);
                ly_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Odd counts start a timing window and even counts close it. Example: presses at
                // t=0 ms (count 1) and t=1500 ms (count 2) give 1500/1000 = 1, which is below 2,
                // so the app closes.
                backPressCount++;
                if (backPressCount % 2 == 1) {
                    firstBackTime = System.currentTimeMillis();
                    ToastUtil.showShort("再次点击退出应用");
                } else {
                    secondBackTime = System.currentTimeMillis();
                    // Integer division means any gap under 2000 ms qualifies; 2000 ms gives 2 and
                    // fails.
                    if ((secondBackTime - firstBackTime) / 1000 < 2) {
                        // 2000毫秒内双击会退出
                        ActivityStack.getInstance().finishAll();
                    } else {
                        // Example: a second press after 3000 ms bumps count 2 to 3, so this press
                        // opens a new window and the next press (count 4) is compared against it.
                        backPressCount++;
                        firstBackTime = System.currentTimeMillis();
                        ToastUtil.showShort("再次点击退出应用");
                    }
                }
                // super.onKeyDown is skipped for the back key, so the default handling it provides
                // is not invoked here.
                result = false;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;

    }


    @Override
    public boolean onItemClick(int position) {
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets PermissionGen dispatch the result to the methods annotated with the matching
        // request code below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 8)
    public void onStoragePermissionSuccess() {
        // Shows the tab that was blocked while permission was missing.
        hasPermission = true;
        showFragment(tabIndex);
    }

    @PermissionFail(requestCode = 8)
    public void onStoragePermissionFail() {
        hasPermission = false;
    }

    private void requestStoragePermissionWithCallbacks() {
        // Request code 8 ties this request to onStoragePermissionSuccess and
        // onStoragePermissionFail.
        PermissionGen.with(this)
                .addRequestCode(8)
                .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hosted fragments get the activity's results forwarded so their own request codes are
        // handled.
        if (myCenterFragment != null) {
            myCenterFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (seckillFragment != null) {
            seckillFragment.onActivityResult(requestCode, resultCode, data);
        }

        //从商城页返回时重置底部导航
        if (requestCode == 914) {
            // Returning from the shop would otherwise leave tab 1 highlighted over the previous
            // fragment.
            updateTabs(0);
            showFragment(0);
        }
    }

    //H5 页面要全屏是 需要隐藏tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isHiddenTabByH5(H5ToHiddenTabEvent hiddenTabEvent) {
        // Lets a web page hide the bottom menu to go full screen and show it again afterwards.
        if (hiddenTabEvent.isHidden) {
            menuLayout.setVisibility(View.GONE);
        } else {
            menuLayout.setVisibility(View.VISIBLE);
        }
    }

    @PermissionSuccess(requestCode = 0)
    public void onFragmentPermissionSuccess() {
        // Request-code-0 results are passed on to the seckill fragment only while it exists.
        if (seckillFragment != null) {
            seckillFragment.requestShare();
        }
    }

    @PermissionFail(requestCode = 0)
    public void onFragmentPermissionFail() {
        if (seckillFragment != null) {
            seckillFragment.onReady();
        }
    }

}
