/*
 * Adapts BaseWebView page-load progress to WebActivity.onProgressChanged, which drives the
 * progress bar and the header text. WebActivity registers it with its WebHelper in initViews.
 */
package cn.cyrivo.ancientart_android.ui.web;

import com.evlador.library.ui.web.BaseWebView;

final class ProgressAction implements BaseWebView.OnProgressChangedListener {
    private final WebActivity activity;

    private ProgressAction(WebActivity activity) {
        this.activity = activity;
    }

    public static BaseWebView.OnProgressChangedListener create(WebActivity activity) {
        return new ProgressAction(activity);
    }

    @Override
    public void onProgressChanged(int i) {
        this.activity.onProgressChanged(i);
    }
}
