package cn.cyrivo.ancientart_android.ui.widget.imagescale;

/**
 * Callback used with {@link RotateDetector}.
 */
interface OnRotateListener {

    /**
     * Called when a rotation occurs. Callback contains the rotation angle in degrees, and the pivot point
     * between fingers
     *
     * @param rotationDegrees the rotation angle in degrees.
     * @param focusX x coordinate of pivot point
     * @param focusY y coordinate of pivot point
     */
    public void onRotate(float rotationDegrees, float focusX, float focusY);

}
