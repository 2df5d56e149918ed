package com.evlador.library.ui.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.evlador.library.listview.loading.LoadingView;
import com.evlador.library.listview.loading.OnFailClickListener;

/**
 * Builds a web screen's content: a BaseWebView under a LoadingView that shows while a page loads,
 * and an error state (tap to reload) when it fails. create starts loading the params' url.
 */
public class WebHelper {

    private final WebPageParams params;
    private final LoadingView loadingView;
    private final FrameLayout contentView;
    private final BaseWebView webView;
    /** onPageFinished follows a failed load too; this keeps the error state showing then. */
    private boolean failed;

    private WebHelper(Activity activity, WebPageParams params, LoadingView loadingView) {
        this.params = params;
        this.loadingView = loadingView;
        webView = new BaseWebView(activity);
        contentView = new FrameLayout(activity);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        contentView.addView(webView, new ViewGroup.LayoutParams(-1, -1));
        loadingView.attachTo(contentView);
        loadingView.setOnFailClickListener(new OnFailClickListener() {
            @Override
            public void onFailClick(int errorCode) {
                webView.reload();
            }
        });
    }

    public static WebHelper create(Activity activity, WebPageParams params, LoadingView loadingView) {
        WebHelper helper = new WebHelper(activity, params, loadingView);
        helper.initWebView(true);
        helper.webView.loadUrl(params.url);
        return helper;
    }

    /**
     * Applies the settings (JavaScript as asked, DOM storage, cache per the params) and the page
     * callbacks, and returns the web view.
     */
    public BaseWebView initWebView(boolean javaScriptEnabled) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(params.useCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
                loadingView.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed) {
                    loadingView.hide();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
                loadingView.showError(errorCode);
            }
        });
        return webView;
    }

    public View getContentView() {
        return contentView;
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public void setOnTitleReceivedListener(BaseWebView.OnTitleReceivedListener listener) {
        webView.setOnTitleReceivedListener(listener);
    }

    public void setOnProgressChangedListener(BaseWebView.OnProgressChangedListener listener) {
        webView.setOnProgressChangedListener(listener);
    }
}
