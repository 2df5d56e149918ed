/*
 * Shows a page in a WebView supplied by WebHelper, under a title bar with a back button and a
 * progress bar. The configuration travels as a serializable WebPageParams under the "WebConfig"
 * key. initExtras reads it, and initTitleBar and init both use it, so it must be set first.
 * Listener adapters feed page titles and load progress back into package-private methods that
 * update the header and the bar.
 */
package cn.cyrivo.ancientart_android.ui.web;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.listview.loading.LoadingView;
import com.evlador.library.ui.web.WebHelper;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.Logger;

public class WebActivity extends BaseTitleBarActivity {
    protected WebHelper webHelper;

    protected WebPageParams webConfig;
    private ProgressBar progressBar;
    private HeaderLayout headerLayout;

    /**
     * Callers put this bundle in the extras of the launching intent, where initExtras looks for
     * the same key.
     */
    public static Bundle createArguments(WebPageParams webConfig) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WebConfig", webConfig);
        return bundle;
    }

    @Override
    public void initExtras() {
        webConfig = (WebPageParams) getIntent().getExtras().getSerializable("WebConfig");
        Logger.logWithTag("url===", webConfig.url);
        if (webConfig == null) {
        }
    }


    @Override
    protected void initTitleBar(HeaderLayout title) {
        headerLayout = title;
        title.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        // A null or empty configured title shows as an empty string; the back icon finishes the
        // activity.
        title.setTitleWithLeftImage(TextUtils.isEmpty(webConfig.title) ? "" : webConfig.title, R.drawable.back_icon, BackAction.create(this));
    }

    final void onBackClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void init() {
        // The window resizes for the soft keyboard and starts with the keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressBar = (ProgressBar) findView(R.id.progress);
        webHelper = WebHelper.create(this, webConfig, new LoadingView(this));
        RelativeLayout rlWebContent = (RelativeLayout) findView(R.id.rlWebContent);
        rlWebContent.addView(webHelper.getContentView());
    }

    @Override
    public void initViews() {
        webHelper.setOnTitleReceivedListener(TitleChangeAction.create(this));
        webHelper.setOnProgressChangedListener(ProgressAction.create(this));

    }

    void onTitleReceived(String title) {
        // A configured title takes priority; a page title is stored only when none was given, and
        // it is shown once loading reaches 100.
        if (TextUtils.isEmpty(webConfig.title)) {
            webConfig.setTitle(title);
        }
    }

    void onProgressChanged(int newProgress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(newProgress);
        // Every update below 100 keeps the bar visible and leaves the header on the loading text.
        headerLayout.setDefaultTitle("加载中...");
        if (newProgress == 100) {
            headerLayout.setDefaultTitle("加载完成");
            // Titles over ten characters are cut to their first third plus four dots; for example,
            // a 15-character title shows 5 characters and then "....". In both branches the "加载完成"
            // text set just above is replaced at once.
            if (webConfig.title.length() > 10) {
                headerLayout.setDefaultTitle(webConfig.title.substring(0, webConfig.title.length() / 3) + "....");
            } else {
                headerLayout.setDefaultTitle(webConfig.title);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // WebView.onResume and onPause are public only from API 11 onward, hence the version
        // checks.
        if (Build.VERSION.SDK_INT >= 11) {
            webHelper.getWebView().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (Build.VERSION.SDK_INT >= 11 && webHelper.getWebView() != null) {
            webHelper.getWebView().onPause();
        }
        super.onPause();
    }


}
