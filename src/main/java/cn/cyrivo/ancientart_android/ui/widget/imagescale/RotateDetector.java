package cn.cyrivo.ancientart_android.ui.widget.imagescale;

import android.view.MotionEvent;

/**
 * Detects rotation gestures using 2 fingers.
 */
public class RotateDetector {
    private static final int MAX_ANGLE = 120;
    private OnRotateListener listener;
    private float pointerX0, pointerY0;
    private float pointerX1, pointerY1;
    private float currentSlope;
    private float lastSlope;

    /**
     * Creates a new RotateDetector with a specified rotation listener.
     * <p/>
     * Listener will receive callback {@link OnRotateListener#onRotate(float, float, float)}
     *
     * @param listener rotation callback listener
     */
    public RotateDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    /**
     * Send a motion event to the detector, so that it processes the event and calls
     * a listener events.
     *
     * @param event motion event
     */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastSlope = calculateSlope(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentSlope = calculateSlope(event);
                    double angle = Math.toDegrees(Math.atan(currentSlope)) -
                            Math.toDegrees(Math.atan(lastSlope));
                    if (Math.abs(angle) <= MAX_ANGLE) {
                        listener.onRotate((float)angle,(pointerX1+pointerX0)/2, (pointerY1+pointerY0)/2);
                    }

                    lastSlope = currentSlope;
                }
                break;
        }
    }

    private float calculateSlope(MotionEvent event) {
        pointerX0 = event.getX(0);
        pointerY0 = event.getY(0);
        pointerX1 = event.getX(1);
        pointerY1 = event.getY(1);

        return (pointerY1 - pointerY0) / (pointerX1 - pointerX0);
    }
}
