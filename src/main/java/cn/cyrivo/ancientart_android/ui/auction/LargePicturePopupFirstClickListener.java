/*
 * Lets a view be wired to LargePictureActivity.onPopupRootClick through the standard click
 * interface: create captures the activity, and each click forwards the clicked view unchanged.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Click listener fixed to one activity; every click goes to onPopupRootClick with the
 * clicked view.
 */
final class LargePicturePopupFirstClickListener implements View.OnClickListener {
    /**
     * Final and set only by the constructor, so the target activity cannot change after creation.
     */
    private final LargePictureActivity activity;

    public static View.OnClickListener create(LargePictureActivity largePictureActivity) {
        return new LargePicturePopupFirstClickListener(largePictureActivity);
    }

    private static View.OnClickListener newInstance(LargePictureActivity largePictureActivity) {
        return new LargePicturePopupFirstClickListener(largePictureActivity);
    }

    private LargePicturePopupFirstClickListener(LargePictureActivity largePictureActivity) {
        this.activity = largePictureActivity;
    }

    @Override
    public void onClick(View view) {
        // Nothing is kept between clicks, so one instance can serve several views; the view
        // argument tells them apart.
        this.activity.onPopupRootClick(view);
    }
}
