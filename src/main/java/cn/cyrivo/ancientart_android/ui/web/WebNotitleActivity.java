/*
 * Shows a web page without a title bar, built by WebHelper from a WebPageParams read from the
 * "WebConfig" extra. init creates the web view, registers a JsInteration under "android", and adds
 * the helper's content view to the layout.
 */
package cn.cyrivo.ancientart_android.ui.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

import com.evlador.library.listview.loading.LoadingView;
import com.evlador.library.ui.web.BaseWebView;
import com.evlador.library.ui.web.WebHelper;
import com.evlador.library.ui.web.WebPageParams;

public class WebNotitleActivity extends BaseActivity {
    public static String defaultUrl = "https://www.shop.example/h5.app/#seckill.detail?";

    protected WebHelper webHelper;

    protected WebPageParams webConfig;

    private BaseWebView webView;

    public static Bundle createArguments(WebPageParams webConfig) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WebConfig", webConfig);
        return bundle;
    }

    @Override
    public void initExtras() {
        // Uses the same key as createArguments, which callers use to build the intent extras.
        webConfig = (WebPageParams) getIntent().getExtras().getSerializable("WebConfig");
        if (webConfig == null) {
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_base_notitle_web;
    }

    @Override
    public void initViews() {

    }

    @JavascriptInterface
    @SuppressLint("AddJavascriptInterface")
    @Override
    public void init() {
        webHelper = WebHelper.create(this, webConfig, new LoadingView(this));
        webView = webHelper.initWebView(true);
        // Built with only the activity, this bridge has no TokenCallback, so the page's
        // getUserToken call receives an empty string.
        webView.addJavascriptInterface(new JsInteration(this), "android");
        RelativeLayout rlWebContent = (RelativeLayout) findView(R.id.rlWebContent);
        rlWebContent.addView(webHelper.getContentView());
    }
}
