/*
 * Base for the app's activities. onCreate locks portrait, applies the status bar config and sets
 * this activity as the RongIMClient connection listener. It then runs the subclass hooks in a
 * fixed order: initExtras, initBundle, inflation of getLayoutId, setContentView, init and
 * initViews. Subclasses also get one lazily built loading dialog, RxJava helpers whose streams end
 * at the DESTROY event, and analytics page tracking matched across onResume and onPause.
 */
package cn.cyrivo.ancientart_android.base;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.global.AncientArtApplication;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.utils.SystemBarTintManager;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends RxFragmentActivity implements RongIMClient.ConnectionStatusListener {

    /**
     * Created only when the status bar config has tinting enabled, so it stays null otherwise and
     * subclasses must check it before use.
     */
    protected SystemBarTintManager tintManager;
    /**
     * Holds the inflated subclass layout; getContentView and findView read it, so both need
     * onCreate to have run first.
     */
    private View contentView;

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyStatusBar(getStatusBarConfig());
        RongIMClient.getInstance();
        RongIMClient.setConnectionStatusListener(this);
        // initExtras and initBundle run before inflation, so fields they set are ready when init
        // and initViews build the UI.
        initExtras();
        initBundle(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        //将视图对象map之后的结果设置给setContentView而不是直接将资源ID直接setContentView(R.layout.activity)
        setContentView(contentView);
        init();
        initViews();
        AncientArtApplication.getInstance().cacheScreenMetrics(this);
        Logger.debug(getClass().getName());
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // Only these two statuses act: each logs, toasts and opens LoginActivity, and any other
        // status is ignored.
        if(connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT){//账号被踢出
            Logger.error("账号被踢出！！！");
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
        }else if(connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT){
            Logger.error("token失效！！！");
            ToastUtil.showShort(R.string.force_logout_);
            ActivityNavigator.startActivity(this, LoginActivity.class);
        }
    }

    /**
     * Receives the savedInstanceState after initExtras; it is null on a first launch, so overrides
     * must handle null.
     */
    protected void initBundle(Bundle bundle){

    };

    /**
     * 给视图加入rxbing
     * @param target
     * @return
     */
    public Observable clicks(View target){
        // throttleFirst passes the first click and drops the rest for 500 ms; taps at 0, 200 and
        // 600 ms emit at 0 and 600. The stream ends at onDestroy.
        return com.jakewharton.rxbinding.view.RxView.clicks(target).throttleFirst(500, TimeUnit.MILLISECONDS).compose(this.<Void>bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY));
    }

    private LoaderProgressDialog progressDialog;

    public void showLoading2(){
        showProgress(this.getString(R.string.load_loading), false);
    }

    public void showLoadingMessage(String message){
        showProgress(message, false);
    }

    public void showProgress(String message, boolean canCancelByTouchOutside) {
        // Message and touch-outside cancel are set only when the dialog is first created, so later
        // calls with a different message keep the first text.
        if (progressDialog == null) {
            progressDialog = LoaderProgressDialog.show(this);
            progressDialog.setCanceledOnTouchOutside(canCancelByTouchOutside);
            progressDialog.setTitleText(message);
        }
        if (!progressDialog.isShowing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected View getContentView() {
        return contentView;
    }

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void initViews();

    /**
     * 选择性实现
     */
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(true, R.color.statusbar_bg);
    }

    /**
     * 选择性实现
     */
    public void initExtras() {
    }

    /**
     * Unchecked cast to the caller's type V: a mismatched type fails with ClassCastException at
     * the call site, and an id absent from contentView yields null.
     */
    protected <V extends View> V findView(int resId) {
        return (V) contentView.findViewById(resId);
    }

    /**
     * Subscribes on the io scheduler, delivers on the main thread and stops at onDestroy;
     * ioMainTransformer wraps it for use with compose.
     */
    final Observable ioMainSchedule(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY));
    }

    protected <T> Observable.Transformer<T, T> ioMainTransformer() {
        return observable -> ioMainSchedule(observable);
    }

    /**
     * Same as ioMainSchedule, but both subscription and delivery stay on the io scheduler, so
     * subscribers must not touch views directly.
     */
    final Observable ioSchedule(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(this.bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY));
    }

    protected <T> Observable.Transformer<T, T> ioTransformer() {
        return observable -> ioSchedule(observable);
    }


    /**
     * 应用状态栏
     */
    public void applyStatusBar(StatusBarConfig config) {
        // With tint disabled nothing changes. The translucent flag needs API 19, but the tint
        // manager is created whenever tinting is on.
        if(config.tintEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintResource(config.tintColor);
        }
    }

    /**
     * 4.4以上才可以使用透明状态栏
     * API>=(4.4(KitKat) 对应版本API 19，5.0(L) 对应版本API 21，不同版本API可以对版本号参考Build.VERSON_CODES。)
     */
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is touched: OR sets it and AND with its complement
        // clears it, leaving every other flag as it was until setAttributes writes them back.
        if(on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= (~bits);
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy(){
        hideProgress();
        progressDialog = null;
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
