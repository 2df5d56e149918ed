/*
 * Header left-button handler: onClick takes no arguments and calls FeedbackActivity.onBackClick.
 * The only way to build one is create.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class FeedbackActionListener
        implements HeaderLayout.LeftImageButtonClickListener {
    private final FeedbackActivity activity;

    private FeedbackActionListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onBackClick();
    }

    public static HeaderLayout.LeftImageButtonClickListener create(FeedbackActivity activity) {
        return new FeedbackActionListener(activity);
    }
}
