/*
 * Hosts an H5 page in a WebView created at runtime and links it to native code through a
 * JsInteration bridge named "android". Token requests from the bridge and payment-return events
 * from EventBus are re-posted via Observable.just(null) with observeOn(mainThread) to small
 * Action1 classes. Those classes call package-private methods here that run JavaScript in the
 * page, and share requests take the same route to the share dialog. initViews must run before
 * initData, which sets a client on the WebView that initViews creates, and onDestroy tears that
 * WebView down.
 */
package cn.cyrivo.ancientart_android.ui.seckill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.event.JavaScripEvent;
import cn.cyrivo.ancientart_android.presenter.AuctionPresenter2;
import cn.cyrivo.ancientart_android.ui.web.JsInteration;
import cn.cyrivo.ancientart_android.ui.widget.LoaderProgressDialog;
import cn.cyrivo.ancientart_android.view.EmptyView;

import com.evlador.library.util.Logger;
import com.umeng.socialize.sso.UMSsoHandler;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class SeckillWebFragmentNew extends BaseFuncFragment implements EmptyView, TokenCallback {

    private WebView webView;
    private FrameLayout webLayout;
    private LoaderProgressDialog progressDialog2;

    private ShareDialog shareDialog;
    private JsInteration jsInteraction;

    private String url = "";//秒拍H5地址

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public AuctionPresenter2 buildPresenter() {
        return new AuctionPresenter2(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seckill_web;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void initViews() {

        progressDialog2 = LoaderProgressDialog.show(getActivity());
        progressDialog2.setCanceledOnTouchOutside(true);
        progressDialog2.setTitleText("");

        // Requires fragment arguments that carry a "url" string; if getArguments() returns null,
        // this line throws.
        url = getArguments().getString("url");
        Logger.log("url:=" + url);
        webLayout = (FrameLayout) findView(R.id.web_layout);
        // Built on the application context rather than the activity, and inserted at index 0, so
        // FrameLayout draws it beneath any other children of web_layout.
        webView = new WebView(getActivity().getApplicationContext());
        webLayout.addView(webView, 0);

        WebSettings settigs = webView.getSettings();

        settigs.setTextZoom(100);//防止字体大小被设置过，影响页面显示。

        settigs.setJavaScriptEnabled(true);
        settigs.setJavaScriptCanOpenWindowsAutomatically(true);
        settigs.setPluginState(WebSettings.PluginState.ON);
        settigs.setDomStorageEnabled(true);
        settigs.setAppCacheEnabled(false);
        settigs.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settigs.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settigs.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // The bridge receives the stored user token up front and this fragment as its
        // TokenCallback, so the page's getUserToken call ends up in onTokenReceived below.
        jsInteraction = new JsInteration(this, getActivity(), UserInfoXML.getInstance(getActivity()).getToken());
        webView.addJavascriptInterface(jsInteraction, "android");

        webView.loadUrl(url);
    }

    public void requestShare() {
        // The null item only triggers ShareAction, whose showShareDialog runs on the main thread.
        // It reads jsInteraction.shareData, which the bridge's share() fills when the page sends
        // share JSON.
        Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ShareAction.create(this));
    }

    void showShareDialog(Object s) {
        // 显示分享面板
        shareDialog = ShareDialog.showFromData(getActivity(), "fromH5", jsInteraction.shareData);
    }


    @Override
    public void initData() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any progress below 100 reopens the dialog if it was closed, so a new navigation
                // shows it again; reaching 100 closes it.
                if (!progressDialog2.isShowing()) {
                    progressDialog2.show();
                }
                if (newProgress == 100) {
                    if (progressDialog2.isShowing()) {
                        progressDialog2.dismiss();

                    }
                }
            }

        });
    }

    @Subscribe
    public void comeBack(JavaScripEvent event) {
        Logger.log("支付后返回：" + event.payDetail);
        // EventBus delivers on the posting thread by default, so the page call in onPay is moved
        // onto the main thread before it touches the WebView.
        Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PayAction.create(this, event));
    }

    void onPay(JavaScripEvent event, Object o) {
        // payDetail is spliced into the script as it is, so it must already be a valid JavaScript
        // expression, such as a JSON literal.
        webView.loadUrl("javascript:transfer.onPay(" + event.payDetail + ")");
    }

    @Override
    public void onTokenReceived(String token) {
        Logger.log("h5获取token回调");
        // Called from getUserToken on the JavaScript bridge thread; the token is pushed back into
        // the page from the main thread.
        Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(TokenAction.create(this, token));
    }

    void sendUserToken(String token, Object o) {
        // The token is wrapped in single quotes, so it reaches transfer.onUserToken as a
        // JavaScript string argument.
        webView.loadUrl("javascript:transfer.onUserToken('" + token + "')");
    }

    public void onReady() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须调用此方法*/
        if (shareDialog != null && shareDialog.getSocialService() != null) {
            // shareDialog stays null until a share has been shown, and the social service may be
            // absent; the handler looked up by requestCode receives the authorization result.
            UMSsoHandler ssoHandler = shareDialog.getSocialService().getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The bridge is removed and the view detached from its parent before destroy() is
            // called, releasing the WebView in that order.
            webView.removeJavascriptInterface("android");
            webLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
