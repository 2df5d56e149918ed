/*
 * Hosts the mall web page in a WebView that is built in code and bridged to native features.
 * onCreate sets up the WebView and its file-chooser and navigation hooks, then opens the mall page
 * with login parameters when the user is logged in. The page calls the JsBridge to log in, log out
 * or share to WeChat. Login results come back through the AgentView callbacks. File-picker results
 * and share-dialog SSO results both arrive in onActivityResult, which matches them to the pending
 * WebView callback or to the share dialog. The WebView is detached and destroyed in onDestroy.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MemberOauthQqResponse;
import cn.cyrivo.ancientart_android.model.NewAuctionDetailCheckData;
import cn.cyrivo.ancientart_android.model.ShareData;
import cn.cyrivo.ancientart_android.presenter.AccountPresenter;
import cn.cyrivo.ancientart_android.receiver.GeTuiPushReceiver;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.weixin.WeixinHttpUtil;
import cn.cyrivo.ancientart_android.view.LoginView.AgentView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.sso.UMSsoHandler;

import io.rong.imlib.RongIMClient;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GmsShopActivity extends AppCompatActivity implements AgentView {
    private WebView h5_1;
    private FrameLayout h5Layout;
    /**
     * This code and lollipopChooserRequestCode tell onActivityResult which pending callback to
     * answer: this one pairs with the single-Uri fileCallback, the other with the Uri[]
     * fileCallbackArray.
     */
    public static final int fileChooserRequestCode = 5173;//选择文件回调码
    /**
     * Holds the callback from the older openFileChooser path until onActivityResult answers it
     * once and clears it.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;
    public static final int lollipopChooserRequestCode = 5174;//选择文件回调码
    /**
     * Built with this activity as its view, so login outcomes come back to onLoginSuccess and
     * onLoginError.
     */
    AccountPresenter loginHelper = new AccountPresenter(this);
    private UserInfoXML mUserInfo;

    private IWXAPI iwxapi; //微信api接口

    private Bitmap shareBitmap;
    private ShareDialog shareDialog;

    private String shareLogoUrl = "http://cdn.shop.example/share_logo.jpg"; //分享 Logo

    public ShareData shareData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gms_shop);
        //微信分享
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        // Registers the app with WeChat on the iwxapi instance that sendWxMessage later uses to
        // send share requests.
        iwxapi.registerApp("YOUR_WEIXIN_APP_ID");

        h5Layout = (FrameLayout) findViewById(R.id.web_layout);
        h5_1 = new WebView(this);
        // Inserted at index 0 so the WebView sits beneath any other children already in the
        // FrameLayout.
        h5Layout.addView(h5_1, 0);
        mUserInfo = UserInfoXML.getInstance(this);
        WebSettings webSettings = h5_1.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even a stale one, and
        // uses the network only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Page scripts reach the JsBridge methods as window.android; only methods marked
        // @JavascriptInterface are visible to them.
        h5_1.addJavascriptInterface(new JsBridge(), "android");

        h5_1.setWebChromeClient(new WebChromeClient() {

            // The three openFileChooser overloads serve older WebViews that call these methods by
            // name; each chains down to the three-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "*/*");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            // acceptType and capture are ignored, so the picker always offers any file type.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                fileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), fileChooserRequestCode);
            }

            @Override
            @TargetApi(21)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // A callback still pending from an earlier picker is answered with null first,
                // because the WebView waits for each callback to be answered before it opens
                // another chooser.
                if (fileCallbackArray != null) {
                    fileCallbackArray.onReceiveValue(null);
                    fileCallbackArray = null;
                }

                fileCallbackArray = filePathCallback;

                boolean success = true;
                // The WebView builds the picker intent from the page's input element.
                Intent intent = fileChooserParams.createIntent();

                try {
                    // When no activity can handle the intent, the pending callback is dropped and
                    // false is returned, which tells the WebView no chooser was shown.
                    startActivityForResult(intent, lollipopChooserRequestCode);
                } catch (ActivityNotFoundException e) {
                    fileCallbackArray = null;
                    success = false;
                }

                return success;
            }

        });
        String passwordNow = mUserInfo.getPassword();

        AppHelper.encryptPassword(passwordNow, mUserInfo.getMobile());
        String pw = mUserInfo.getPassword();
        // When logged in, the page gets the mobile number plus a password value: the stored MD5 if
        // one is saved, otherwise a value computed from the stored password and mobile.
        if (LoginChecker.isLoggedIn(this)) {
            if (mUserInfo.getPasswordMD5().equals("")) {
                h5_1.loadUrl("https://mall.shop.example/mall/#/?mobile=" + mUserInfo.getMobile()+ "&password=" +
                        AppHelper.encryptPassword(mUserInfo.getPassword(), mUserInfo.getMobile()));

            } else {
                h5_1.loadUrl("https://mall.shop.example/mall/#/?mobile=" + mUserInfo.getMobile()+ "&password=" +
                        mUserInfo.getPasswordMD5());
            }

        } else {
            h5_1.loadUrl("https://mall.shop.example/mall/#/");
        }

        h5_1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView does not load the URL: one exact address closes
                // this screen, and tel: links open the dialer with the number filled in.
                if (url.equals("http://www.shop.example/app/#/")) {
                    finish();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Any other URL returns false, so the WebView loads it itself.
                return false;
            }
        });
    }


    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == fileChooserRequestCode) {
            if (null == this.fileCallback) {
                return;
            }

            // A cancelled pick or a missing intent gives null, so the page is still told that the
            // pick ended.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            this.fileCallback.onReceiveValue(result);
            this.fileCallback = null;
        } else if (requestCode == lollipopChooserRequestCode) {
            if (null == fileCallbackArray) {
                return;
            }

            // parseResult turns the result code and intent into a Uri array, or null on cancel;
            // the callback is then cleared so the next chooser can open.
            fileCallbackArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallbackArray = null;
        }

        // Runs for every request code, file-picker codes included; the social service looks up its
        // SSO handler by request code and passes the result on only when it finds one.
        if (shareDialog != null) {
            if (shareDialog.getSocialService() != null) {
                UMSsoHandler ssoHandler = shareDialog.getSocialService()
                        .getConfig()
                        .getSsoHandler(requestCode);
                if (ssoHandler != null) {
                    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
                }
            }
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void showError(ApiException apiException) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoginSuccess(MemberLoginVo memberLoginVo) {
        // Saves the login data first, then binds the push alias to the new member id.
        UserInfoFiller.saveLoginInfo(mUserInfo, memberLoginVo);
        GeTuiPushReceiver.bindAlias2(this, memberLoginVo.getMemberId());
        Logger.log("jumpSuccess");
    }

    @Override
    public void onLoginError(ApiException apiException) {

    }

    @Override
    public void onQqResponse(MemberOauthQqResponse memberOauthQqResponse) {

    }

    @Override
    public void onQqAccountMissing(ApiException e) {

    }

    @Override
    public void onCheckDataLoaded(NewAuctionDetailCheckData newAuctionDetailCheckData) {

    }

    /**
     * Each method runs when the page calls it through window.android; such calls arrive on a
     * WebView background thread, not the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void exit() {
            logout3();
        }

        @JavascriptInterface
        public void login(String phone, String password) {
            loginHelper.loginByType(phone, password, 1);
            // The page's password string is saved as the MD5 value, so the next onCreate puts it
            // straight into the mall URL without computing it again.
            mUserInfo.setPasswordMD5(password);


        }

        @JavascriptInterface
        public void share(String shareURL, String shareText) {

            Logger.logWithTag("shareTexttt", shareURL + "----" + shareText);
            final Gson gson = new GsonBuilder().create();
            // An empty share URL sends nothing; a non-empty one becomes a WeChat web-page message
            // titled with shareText.
            if (!shareURL.equals("")) {
                WXWebpageObject webpage = new WXWebpageObject();//开始分享到微信
                webpage.webpageUrl = shareURL;
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareText;
                final SendMessageToWX.Req req = new SendMessageToWX.Req();

                // The map step runs on the IO scheduler because of observeOn, and the result and
                // error callbacks run there too, since no later observeOn moves them.
                Observable.just(shareLogoUrl)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .map(new Func1<String, Bitmap>() {
                            @Override
                            public Bitmap call(String s) {
                                // The same image is loaded twice at size 100: the first copy is
                                // kept in shareBitmap and the second is returned as the thumbnail.
                                shareBitmap = ImageLoader.loadBitmapSync(GmsShopActivity.this, s, 100);
                                Bitmap thumbImage = ImageLoader.loadBitmapSync(GmsShopActivity.this, s, 100) ;
                                return thumbImage;
                            }
                        })
                        .subscribe(new Action1<Bitmap>() {
                            @Override
                            public void call(Bitmap bitmap) {
                                // A mutable copy of the bitmap is turned into the thumbnail bytes,
                                // and then the message is sent with scene code 1.
                                msg.thumbData = WeixinHttpUtil.bitmapToBytes(bitmap.copy(bitmap.getConfig(), true), true);
                                sendWxMessage(msg, 1);
                            }
                        }, new Action1<Throwable>() {
                            // When the image fails to load, the error is logged and the message is
                            // still sent, just without thumbnail data.
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                Logger.logError(throwable.getMessage());
                                sendWxMessage(msg, 1);
                            }
                        });
            }
        }

    }

    /**
     * The push alias is unbound before the preferences are cleared, because the member id it needs
     * is read from those preferences.
     */
    private void logout3() {
        RongIMClient.getInstance().logout();

        GeTuiPushReceiver.unbindAlias(this,UserInfoXML.getInstance(this).getMemberId());

        UserInfoXML.getSharedEditor(this).clear().commit();

        Logger.logWithTag("isExit","我已经退出");
    }
    private void sendWxMessage(WXMediaMessage weixinMessage, int isFriendOrGroup) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = weixinMessage;
        // 0 sends to a chat session; any other value, such as the 1 passed by share, posts to the
        // timeline. The transaction is tagged with the current time in milliseconds.
        req.scene = isFriendOrGroup == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    /**
     * 动态申请读取手机状态的权限
     */
    private void requestPhonePermissions() {
        // PermissionGen requests READ_PHONE_STATE under request code 0 and dispatches the outcome
        // to the method annotated with that code.
        PermissionGen.with(this)
                .addRequestCode(0)
                .permissions(new String[]{android.Manifest.permission.READ_PHONE_STATE})
                .request();
    }

    @PermissionSuccess(requestCode = 0)
    public void onPhonePermissionGranted() {
        // Keeps the dialog so onActivityResult can reach its social service for SSO results.
        shareDialog = ShareDialog.showSimple(this, "app");
    }

    @PermissionFail(requestCode = 0)
    public void onPhonePermissionDenied() {
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only when no
        // earlier page remains.
        if (h5_1.canGoBack()) {
            h5_1.goBack();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * The WebView is removed from its parent before clearHistory, clearCache and destroy, because
     * a WebView is meant to be detached before it is destroyed.
     */
    @Override
    protected void onDestroy() {
        //移除视图
        h5Layout.removeAllViews();
        //清理资源
        if (h5_1 != null) {
            h5_1.clearHistory();
            //清理缓存
            h5_1.clearCache(true);
            h5_1.removeAllViews();
            h5_1.destroy();
        }
        super.onDestroy();
    }

}
