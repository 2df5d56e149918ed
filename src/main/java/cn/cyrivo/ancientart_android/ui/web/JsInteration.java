/*
 * Exposes @JavascriptInterface methods to page JavaScript, which calls them on the WebView bridge
 * thread rather than the main thread. It returns and relays the stored token, posts tab-visibility
 * events over EventBus, and opens the login or order screens from the held activity. It also
 * parses share JSON into shareData for the host to read later. When built with only an activity it
 * has no TokenCallback, so the page gets an empty token.
 */
package cn.cyrivo.ancientart_android.ui.web;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.webkit.JavascriptInterface;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.BaseModel;
import cn.cyrivo.ancientart_android.global.ActivityStack;
import cn.cyrivo.ancientart_android.model.ShareData;
import cn.cyrivo.ancientart_android.model.ShareDataFromH5;
import cn.cyrivo.ancientart_android.model.event.H5ToHiddenTabEvent;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.seckill.TokenCallback;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

public class JsInteration extends BaseModel {


    private Activity activity;
    public ShareData shareData;
    private String token = "";
    private TokenCallback onGetTokenListener;

    public JsInteration(Activity activity) {
        this.activity = activity;
    }

    public JsInteration(Fragment listener, Activity activity, String token) {
        this.activity = activity;
        this.token = token;
        // The fragment must implement TokenCallback, or this cast throws ClassCastException.
        onGetTokenListener = (TokenCallback) listener;
    }

    @JavascriptInterface
    public int getEnv() {
        return 1;
    }

    @JavascriptInterface
    public String getUserToken() {
        Logger.log("h5调用token");
        if (onGetTokenListener == null) {
            return "";
        }
        // With SeckillWebFragmentNew as the listener, the page receives the token twice: once as
        // this return value and again later through transfer.onUserToken.
        onGetTokenListener.onTokenReceived(token);
        return token;
    }

    @JavascriptInterface
    public void toHiddenTab(boolean selected) {
        EventBus.getDefault().post(new H5ToHiddenTabEvent(selected));
    }

    @JavascriptInterface
    public void login() {
        Logger.log("秒拍H5处获取token为空时");
        ToastUtil.showShort(R.string.force_logout);
        // Login is started before every stacked activity and this one are finished, so the login
        // screen is launched before the current screens close.
        ActivityNavigator.start(activity, LoginActivity.class);
        ActivityStack.getInstance().finishAll();
        activity.finish();
    }

    @JavascriptInterface
    public void pay(String extra) {
        ActivityNavigator.startWithExtras(activity, CommitOrderActivity.class, CommitOrderActivity.buildArgs(extra, true));
    }

    @JavascriptInterface
    public void share(String jsonData) {
        Gson gson = new GsonBuilder().create();
        ShareDataFromH5 shareDataFromH5 = gson.fromJson(jsonData, ShareDataFromH5.class);
        // The share JSON is nested: the value from getArgs() on the outer object is parsed again
        // into ShareData and kept for the host's share dialog.
        shareData = gson.fromJson(shareDataFromH5.getArgs(), ShareData.class);

        // Requests READ_PHONE_STATE through PermissionGen with request code 0; this method neither
        // waits for the result nor opens the share dialog.
        checkPhonePermission();

        Logger.logWithTag("shareFromH5", shareData.getTitle());

    }

    private void checkPhonePermission() {
        final String[] permissions = new String[1];
        permissions[0] = "android.permission.READ_PHONE_STATE";
        PermissionGen.with(activity).addRequestCode(0).permissions(permissions).request();
    }
}
