package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Long-click listener bound to a LargePictureActivity; it opens the save popup for the current
 * picture.
 */
final class LargePictureLongClickListener implements View.OnLongClickListener {
    private final LargePictureActivity owner;

    public static View.OnLongClickListener create(LargePictureActivity largePictureActivity_1) {
        return new LargePictureLongClickListener(largePictureActivity_1);
    }

    private static View.OnLongClickListener newInstance(LargePictureActivity largePictureActivity_1) {
        return new LargePictureLongClickListener(largePictureActivity_1);
    }

    private LargePictureLongClickListener(LargePictureActivity largePictureActivity_1) {
        this.owner = largePictureActivity_1;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false: the long click is not consumed.
        this.owner.showPopupWindow(this.owner.pager.getCurrentItem());
        return false;
    }
}
