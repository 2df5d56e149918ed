/*
 * Wraps a LargePictureActivity in a View.OnClickListener so that a click on whatever view it is
 * set on calls that activity's finish; create is the only factory visible outside the class.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.view.View;


/**
 * Click listener bound to a LargePictureActivity; each click closes it.
 */
final class LargePictureClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never reassigned, so every click acts on the same activity.
     */
    private final LargePictureActivity owner;

    public static View.OnClickListener create(LargePictureActivity largePictureActivity_1) {
        return new LargePictureClickListener(largePictureActivity_1);
    }

    private static View.OnClickListener newInstance(LargePictureActivity largePictureActivity_1) {
        return new LargePictureClickListener(largePictureActivity_1);
    }

    private LargePictureClickListener(LargePictureActivity largePictureActivity_1) {
        this.owner = largePictureActivity_1;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so every view wired to this listener behaves the same.
        this.owner.finish();
    }
}
