/*
 * Draws the full grey circle first, then the grade's coloured arc over it, clockwise from the top.
 * setGrade stores both values and invalidates to redraw. maxGrade is kept at least 1, so the sweep
 * never divides by zero. A grade above maxGrade is clamped to a full circle.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.VipGradleConfig;

/**
 * Ring drawn round the member's head picture: a grey track, and an arc in the grade's colour that
 * covers grade / maxGrade of the circle.
 */
public class RivHeadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int grade;
    private int maxGrade = 1;

    public RivHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setGrade(int grade, int maxGrade) {
        this.grade = grade;
        this.maxGrade = Math.max(1, maxGrade);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 4 dp. The oval is inset by half a stroke so the whole line stays inside
        // the view bounds.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(getResources().getColor(R.color.widget_line));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(VipGradleConfig.getVipColor(grade));
        // For example, grade 2 with maxGrade 5 sweeps 360 * 2 / 5 = 144 degrees, starting at -90,
        // which is the top.
        canvas.drawArc(oval, -90, 360f * Math.min(grade, maxGrade) / maxGrade, false, paint);
    }
}
