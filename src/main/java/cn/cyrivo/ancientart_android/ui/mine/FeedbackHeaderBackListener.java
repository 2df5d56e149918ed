/*
 * Header right-button handler whose onClick calls FeedbackActivity.onSubmitClick. Create returns
 * the HeaderLayout callback type, so callers never see this class.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class FeedbackHeaderBackListener
        implements HeaderLayout.RightImageButtonClickListener {
    private final FeedbackActivity activity;

    private FeedbackHeaderBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onSubmitClick();
    }

    public static HeaderLayout.RightImageButtonClickListener create(FeedbackActivity activity) {
        return new FeedbackHeaderBackListener(activity);
    }
}
