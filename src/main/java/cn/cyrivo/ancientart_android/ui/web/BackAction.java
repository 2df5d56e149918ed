/*
 * Header left-button listener that forwards each click to WebActivity.onBackClicked, which
 * finishes the activity. initTitleBar installs it as the handler for the back icon.
 */
package cn.cyrivo.ancientart_android.ui.web;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class BackAction implements HeaderLayout.LeftImageButtonClickListener {
    private final WebActivity activity;

    private BackAction(WebActivity activity) {
        this.activity = activity;
    }

    public static HeaderLayout.LeftImageButtonClickListener create(WebActivity activity) {
        return new BackAction(activity);
    }

    @Override
    public void onClick() {
        this.activity.onBackClicked();
    }
}
