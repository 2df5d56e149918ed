package cn.cyrivo.ancientart_android.ui.auction;

import android.view.MotionEvent;
import android.view.View;


/**
 * Touch listener that returns what onTouchOutside returns. That result is the touch listener's return
 * value, so it decides whether the touch counts as consumed.
 */
final class LargePictureTouchListener implements View.OnTouchListener {
    private final LargePictureActivity activity;

    public static View.OnTouchListener create(LargePictureActivity largePictureActivity) {
        return new LargePictureTouchListener(largePictureActivity);
    }

    private static View.OnTouchListener newInstance(LargePictureActivity largePictureActivity) {
        return new LargePictureTouchListener(largePictureActivity);
    }

    private LargePictureTouchListener(LargePictureActivity largePictureActivity) {
        this.activity = largePictureActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.onTouchOutside(view, motionEvent);
    }
}
