/*
 * Turns two WebChromeClient callbacks into small listener interfaces, one listener each, which can
 * be set at any time and are replaced by the next setter call.
 */
package com.evlador.library.ui.web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that reports the page title and load progress to listeners.
 */
public class BaseWebView extends WebView {

    public interface OnTitleReceivedListener {
        void onTitleReceived(String title);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int newProgress);
    }

    private OnTitleReceivedListener onTitleReceivedListener;
    private OnProgressChangedListener onProgressChangedListener;

    public BaseWebView(Context context) {
        super(context);
        // The chrome client is installed once here; a later setWebChromeClient on this view would
        // replace it and end both reports.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each callback checks its listener at call time, so a null or not-yet-set
                // listener just drops the event.
                if (onTitleReceivedListener != null) {
                    onTitleReceivedListener.onTitleReceived(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(newProgress);
                }
            }
        });
    }

    public void setOnTitleReceivedListener(OnTitleReceivedListener listener) {
        this.onTitleReceivedListener = listener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }
}
