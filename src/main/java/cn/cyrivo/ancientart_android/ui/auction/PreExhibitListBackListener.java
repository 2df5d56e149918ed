/*
 * Wraps PreExhibitListActivity.onShareClick in HeaderLayout's right-image-button listener, so a
 * press of that header button calls onShareClick; create captures the activity, which is held in a
 * final field.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;


final class PreExhibitListBackListener implements HeaderLayout.RightImageButtonClickListener {
    private final PreExhibitListActivity activity;

    public static HeaderLayout.RightImageButtonClickListener create(PreExhibitListActivity preExhibitListActivity) {
        return new PreExhibitListBackListener(preExhibitListActivity);
    }

    private static HeaderLayout.RightImageButtonClickListener newInstance(PreExhibitListActivity preExhibitListActivity) {
        return new PreExhibitListBackListener(preExhibitListActivity);
    }

    private PreExhibitListBackListener(PreExhibitListActivity preExhibitListActivity) {
        this.activity = preExhibitListActivity;
    }

    @Override
    public void onClick() {
        // The callback has no arguments, so onShareClick is called with none, and nothing about
        // the press is passed on.
        this.activity.onShareClick();
    }
}
