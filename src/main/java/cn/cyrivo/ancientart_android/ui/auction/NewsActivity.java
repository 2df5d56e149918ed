/*
 * Loads the page whose address arrives in the launching intent's "url" extra into a WebView that
 * is built in code rather than inflated. init configures the WebView, exposes a script bridge,
 * loads the address and inserts the view into the layout container. The back key first walks the
 * WebView's own history, and the on-screen back button records an analytics event before closing.
 * onDestroy tears the WebView down before the activity itself is destroyed.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.ui.web.JsInteration;

import com.umeng.analytics.MobclickAgent;

public class NewsActivity extends BaseFuncActivity{
    private WebView webView;
    private LinearLayout webViewLayout;
    private LinearLayout errorNewsView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void init() {
        webViewLayout = (LinearLayout) findView(R.id.web_view_layout);
        errorNewsView = (LinearLayout) findView(R.id.error_news_view);
        // Built from the application context, not the activity, and added to the container at
        // index 0, so it sits ahead of any child the layout already has.
        webView = new WebView(getApplicationContext());
        WebSettings mWebSettings = webView.getSettings();
        // A fixed 100 percent text zoom keeps the system font-size setting from rescaling page
        // text.
        mWebSettings.setTextZoom(100);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(false);
        // Wide viewport together with overview mode makes the page's viewport width apply and
        // zooms out to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Page scripts reach the JsInteration object through the global name "android".
        webView.addJavascriptInterface(new JsInteration(this), "android");
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        webViewLayout.addView(webView,0);

    }

    @Override
    public void initViews() {
        // doOnNext runs before subscribe for each click, so the analytics event is logged before
        // finish() closes the screen.
        clicks(findView(R.id.news_back))
                .doOnNext(this::onHomeClick)
                .subscribe(this::onBackClick);
    }
    void onBackClick(Object o){
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the WebView has no earlier page does the key fall through to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Hiding the view and detaching its children before destroy(), all ahead of
        // super.onDestroy(), releases the WebView while the activity is still alive.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
    final void onHomeClick(Object o) {
        //友盟统计
        MobclickAgent.onEvent(this,"MAIN_HOME");
    }



}
