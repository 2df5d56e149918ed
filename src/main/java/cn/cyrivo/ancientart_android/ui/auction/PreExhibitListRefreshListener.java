/*
 * Wraps PreExhibitListActivity.onBackClick in HeaderLayout's left-image-button listener, so a
 * press of that header button calls onBackClick; create captures the activity, which is held in a
 * final field.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;


final class PreExhibitListRefreshListener implements HeaderLayout.LeftImageButtonClickListener {
    private final PreExhibitListActivity activity;

    public static HeaderLayout.LeftImageButtonClickListener create(PreExhibitListActivity preExhibitListActivity) {
        return new PreExhibitListRefreshListener(preExhibitListActivity);
    }

    private static HeaderLayout.LeftImageButtonClickListener newInstance(PreExhibitListActivity preExhibitListActivity) {
        return new PreExhibitListRefreshListener(preExhibitListActivity);
    }

    private PreExhibitListRefreshListener(PreExhibitListActivity preExhibitListActivity) {
        this.activity = preExhibitListActivity;
    }

    @Override
    public void onClick() {
        // The callback has no arguments, so onBackClick is called with none, and nothing about the
        // press is passed on.
        this.activity.onBackClick();
    }
}
