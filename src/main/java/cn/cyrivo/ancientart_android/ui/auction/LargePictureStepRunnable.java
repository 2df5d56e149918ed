/*
 * Packs a LargePictureActivity and an int index into a Runnable, so that writeImageToFile runs
 * with that index whenever and wherever the Runnable is run.
 */
package cn.cyrivo.ancientart_android.ui.auction;


final class LargePictureStepRunnable implements Runnable {
    private final LargePictureActivity activity;
    /**
     * Fixed when create is called; if the shown item later changes, run still passes the stored
     * value, such as 2.
     */
    private final int index;

    public static Runnable create(LargePictureActivity largePictureActivity, int i) {
        return new LargePictureStepRunnable(largePictureActivity, i);
    }

    private static Runnable newInstance(LargePictureActivity largePictureActivity, int i) {
        return new LargePictureStepRunnable(largePictureActivity, i);
    }

    private LargePictureStepRunnable(LargePictureActivity largePictureActivity, int i) {
        this.activity = largePictureActivity;
        this.index = i;
    }

    @Override
    public void run() {
        this.activity.writeImageToFile(this.index);
    }
}
