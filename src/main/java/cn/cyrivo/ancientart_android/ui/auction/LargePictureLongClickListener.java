package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Long-click listener bound to a LargePictureActivity$1 rather than to the activity itself.
 */
final class LargePictureLongClickListener implements View.OnLongClickListener {
    private final LargePictureActivity$1 owner;

    public static View.OnLongClickListener create(LargePictureActivity$1 largePictureActivity_1) {
        return new LargePictureLongClickListener(largePictureActivity_1);
    }

    private static View.OnLongClickListener newInstance(LargePictureActivity$1 largePictureActivity_1) {
        return new LargePictureLongClickListener(largePictureActivity_1);
    }

    private LargePictureLongClickListener(LargePictureActivity$1 largePictureActivity_1) {
        this.owner = largePictureActivity_1;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns onImageLongClick's result, which tells the view whether the long click was
        // consumed.
        return this.owner.onImageLongClick(view);
    }
}
