/*
 * Animates by redrawing itself. While running, each onDraw draws two 100-degree arcs opposite each
 * other, advances the angle by 10 degrees and asks for another frame. stop() clears the flag, so
 * the next draw returns without drawing or rescheduling, and the loop ends. The colour is white
 * unless setLoadingColor changes it.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: two arcs turning round a circle while started.
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private float angle;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        // The stroke is a twelfth of the shorter side, at least 2 px; a 48 px view gets 4 px. The
        // oval is then inset by a full stroke.
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, angle, 100, false, paint);
        canvas.drawArc(oval, angle + 180, 100, false, paint);
        // The modulo keeps the angle between 0 and 350, so at one step per frame the arcs turn
        // once every 36 frames.
        angle = (angle + 10) % 360;
        // Scheduling the next frame from inside onDraw is what keeps the spin going.
        postInvalidateOnAnimation();
    }
}
