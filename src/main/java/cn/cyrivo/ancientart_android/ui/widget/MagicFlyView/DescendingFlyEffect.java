/*
 * Drops one bitmap from just above the top edge to just below the bottom edge along a cubic Bezier
 * curve, serving as the evaluator a ValueAnimator calls each frame. Two random control points are
 * fixed in the constructor, the first in the upper half and the second in the lower half. The
 * start and end states each supply a random x. Size and opacity stay constant for the whole
 * flight.
 */
package cn.cyrivo.ancientart_android.ui.widget.MagicFlyView;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.Random;

public class DescendingFlyEffect extends FlyEffect
{

    // 控制点
    private PointF controlPointF1;
    private PointF controlPointF2;

    /**
     * @param width  宽
     * @param height 高
     */
    public DescendingFlyEffect(int width, int height, Bitmap bitmap)
    {
        super(width, height, bitmap);
        // Control point y values range over the view height minus the bitmap height, split at the
        // midpoint; a view 1000 high with a bitmap 100 high gives 0..450 and 450..900.
        int totalHeight = getHeight() - getBitmap().getHeight();

        int middle = totalHeight / 2;
        // 上半部分
        controlPointF1 = randomPoint(0, middle);

        // 下半部分
        controlPointF2 = randomPoint(middle, totalHeight);
    }

    /**
     * 根据Y范围，求一个随机点
     */
    private PointF randomPoint(int rangeFrom, int rangeTo)
    {
        PointF pointF = new PointF();
        Random random = new Random();
        // The view must be wider than the bitmap, or nextInt receives a non-positive bound and
        // throws.
        pointF.x = random.nextInt(getWidth() - getBitmap().getWidth());
        pointF.y = randomInt(rangeFrom, rangeTo);
        return pointF;
    }

    private int randomInt(int mix, int max)
    {
        Random random = new Random();
        // With mix 0 the modulus is max + 1, so the result is just nextInt(max), 0..max-1; a
        // middle of 0 makes nextInt throw.
        return random.nextInt(max) % (max - mix + 1) + mix;
    }

    // ValueAnimator会调用此方法，来求过渡属性，我们这里的过渡属性就是ValueSate
    public ValueState interpolate(float t, ValueState startValue, ValueState endValue)
    {
        //t 取值范围 0~1

        float one_t = 1 - t;
        ValueState state = new ValueState();

        // Cubic Bezier weights: at t = 0 only the start point counts and at t = 1 only the end
        // point; t = 0.5 gives weights 0.125, 0.375, 0.375, 0.125.
        PointF pointF = new PointF();
        // 三次贝塞尔曲线
        pointF.x = one_t * one_t * one_t * startValue.pointF.x
                +  3 * one_t * one_t * t * controlPointF1.x
                + 3 * one_t * t * t * controlPointF2.x
                + t * t * t * endValue.pointF.x;

        pointF.y = one_t * one_t * one_t * startValue.pointF.y
                + 3 * one_t * one_t * t * controlPointF1.y
                + 3 * one_t * t * t * controlPointF2.y
                + t * t * t * endValue.pointF.y;

        state.pointF = pointF;
        // Unlike the ascending effect, scale and alpha are fixed, so only the position changes
        // from frame to frame.
        state.scale = 1.0f;
        state.alpha = 255;
        state.bitmap = getBitmap();
        return state;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue)
    {
        return interpolate(fraction, (ValueState) startValue, (ValueState) endValue);
    }

    @Override
    public ValueState getStartState()
    {
        ValueState startValue = new ValueState();
        startValue.bitmap = getBitmap();
        startValue.alpha = 255;
        startValue.scale = 1.0f;
        // A y of minus the bitmap height puts the whole bitmap above the view when the flight
        // starts.
        startValue.pointF = new PointF(
                new Random().nextInt(getWidth()),
                -getBitmap().getHeight());
        return startValue;
    }

    @Override
    public ValueState getEndState()
    {
        ValueState endValue = new ValueState();
        endValue.bitmap = getBitmap();
        endValue.alpha = 255;
        endValue.scale = 1.0f;
        // A y equal to the view height puts the top-left on the bottom edge, so the bitmap ends
        // just out of sight.
        endValue.pointF = new PointF(
                new Random().nextInt(getWidth()),
                getHeight());
        return endValue;
    }
}
