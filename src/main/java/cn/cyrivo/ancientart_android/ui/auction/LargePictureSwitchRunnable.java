/*
 * Packs a LargePictureActivity and an int index into a Runnable, so that showSaveResult runs with
 * that index whenever and wherever the Runnable is run.
 */
package cn.cyrivo.ancientart_android.ui.auction;


final class LargePictureSwitchRunnable implements Runnable {
    private final LargePictureActivity activity;
    /**
     * Fixed when create is called, so a later run reports on the same index, such as 2, even if
     * other state has moved on.
     */
    private final int index;

    public static Runnable create(LargePictureActivity largePictureActivity, int i) {
        return new LargePictureSwitchRunnable(largePictureActivity, i);
    }

    private static Runnable newInstance(LargePictureActivity largePictureActivity, int i) {
        return new LargePictureSwitchRunnable(largePictureActivity, i);
    }

    private LargePictureSwitchRunnable(LargePictureActivity largePictureActivity, int i) {
        this.activity = largePictureActivity;
        this.index = i;
    }

    @Override
    public void run() {
        this.activity.showSaveResult(this.index);
    }
}
