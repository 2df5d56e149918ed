/*
 * Header right-button handler: onClick takes no arguments and only calls
 * CommitOrderActivity.callService. Instances come solely from create, which returns the
 * HeaderLayout callback type.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

final class CommitOrderHeaderBackListener
        implements HeaderLayout.RightImageButtonClickListener {
    private final CommitOrderActivity activity;

    private CommitOrderHeaderBackListener(CommitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.callService();
    }

    public static HeaderLayout.RightImageButtonClickListener create(CommitOrderActivity activity) {
        return new CommitOrderHeaderBackListener(activity);
    }
}
