/*
 * Forwards page titles received by the web view to WebActivity.onTitleReceived, which keeps a
 * title only when none was configured. It is registered with the WebHelper in initViews.
 */
package cn.cyrivo.ancientart_android.ui.web;

import com.evlador.library.ui.web.BaseWebView;

final class TitleChangeAction implements BaseWebView.OnTitleReceivedListener {
    private final WebActivity activity;

    private TitleChangeAction(WebActivity activity) {
        this.activity = activity;
    }

    public static BaseWebView.OnTitleReceivedListener create(WebActivity activity) {
        return new TitleChangeAction(activity);
    }

    @Override
    public void onTitleReceived(String title) {
        this.activity.onTitleReceived(title);
    }
}
