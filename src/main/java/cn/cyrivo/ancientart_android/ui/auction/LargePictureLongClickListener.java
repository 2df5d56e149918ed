package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Long-click listener bound to a LargePictureActivity rather than to the activity itself.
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
        // Returns onImageLongClick's result, which tells the view whether the long click was
        // consumed.
        this.owner.showPopupWindow(this.owner.pager.getCurrentItem());
        return false;
    }
}
