/*
 * Pairs a LargePictureActivity with an int index fixed at construction, giving a click listener
 * that hands that index and the clicked view to savePhotoAsync; create builds one listener per
 * index.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


final class LargePictureIndexedClickListener implements View.OnClickListener {
    private final LargePictureActivity activity;
    /**
     * Never changes after construction, so views tied to different indexes each need their own
     * listener instance.
     */
    private final int index;

    public static View.OnClickListener create(LargePictureActivity largePictureActivity, int i) {
        return new LargePictureIndexedClickListener(largePictureActivity, i);
    }

    private static View.OnClickListener newInstance(LargePictureActivity largePictureActivity, int i) {
        return new LargePictureIndexedClickListener(largePictureActivity, i);
    }

    private LargePictureIndexedClickListener(LargePictureActivity largePictureActivity, int i) {
        this.activity = largePictureActivity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        // Sends the stored index, such as 3, and the clicked view to savePhotoAsync.
        this.activity.savePhotoAsync(this.index, view);
    }
}
