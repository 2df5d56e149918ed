/*
 * Moves one bitmap up the view along a cubic Bezier curve, acting as the evaluator that a
 * ValueAnimator calls with each animation fraction. The constructor fixes two random control
 * points for the life of the instance. getStartState and getEndState supply the curve's end
 * points, and interpolate blends them into a new ValueState for each frame. The bitmap starts low
 * in the horizontal centre and ends at a random x on the top edge, growing and fading as it goes.
 */
package cn.cyrivo.ancientart_android.ui.widget.MagicFlyView;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.Random;

public class AscendingFlyEffect extends FlyEffect
{


    // 控制点
    private PointF controlPointF1;
    private PointF controlPointF2;

    /**
     * @param width  宽
     * @param height 高
     */
    public AscendingFlyEffect(int width, int height, Bitmap bitmap)
    {
        super(width, height, bitmap);
        // Control point y values span the view height less the bitmap height, so a point used as a
        // top-left corner keeps the bitmap inside the view; e.g. height 1000 and bitmap 100 give
        // 900, split at 450.
        int totalHeight = getHeight() - getBitmap().getHeight();

        int middle = totalHeight / 2;
        // 下半部分
        controlPointF1 = randomPoint(middle, totalHeight);

        // 控制点限定在上半部分，保持头重脚轻
        controlPointF2 = randomPoint(0, middle);
    }

    /**
     * 根据Y范围，求一个随机点
     */
    private PointF randomPoint(int rangeFrom, int rangeTo)
    {
        PointF pointF = new PointF();
        Random random = new Random();
        // nextInt needs a positive bound, so the view must be wider than the bitmap; x falls in
        // [0, width - bitmap width).
        pointF.x = random.nextInt(getWidth() - getBitmap().getWidth());
        pointF.y = randomInt(rangeFrom, rangeTo);
        return pointF;
    }

    private int randomInt(int mix, int max)
    {
        Random random = new Random();
        // With mix 450 and max 900, nextInt(900) gives 0..899, the modulus 451 maps that to
        // 0..450, and the result is 450..900; max must be positive or nextInt throws.
        return random.nextInt(max) % (max - mix + 1) + mix;
    }

    // ValueAnimator会调用此方法，来求过渡属性，我们这里的过渡属性就是ValueSate
    public ValueState interpolate(float t, ValueState startValue, ValueState endValue)
    {
        //t 取值范围 0~1

        float one_t = 1 - t;
        // A fresh state is built on every call, so a state already stored by a listener is never
        // changed by a later frame.
        ValueState state = new ValueState();

        PointF pointF = new PointF();
        // 三次贝塞尔曲线
        pointF.x = one_t * one_t * one_t * startValue.pointF.x
                + 3 * one_t * one_t * t * controlPointF1.x
                + 3 * one_t * t * t * controlPointF2.x
                + t * t * t * endValue.pointF.x;

        pointF.y = one_t * one_t * one_t * startValue.pointF.y
                + 3 * one_t * one_t * t * controlPointF1.y
                + 3 * one_t * t * t * controlPointF2.y
                + t * t * t * endValue.pointF.y;

        state.pointF = pointF;
        // The start and end scale and alpha are not used here. Scale is 1 - (1 - t)^10, so it is
        // near 1 early (t = 0.5 gives about 0.999), while alpha falls linearly, to 127 at t = 0.5
        // and 0 at t = 1.
        state.scale = Math.abs((float) (1 - Math.pow(one_t, 10)));
        state.alpha = (int) (255 * one_t);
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
        startValue.scale = 0.1f;
        // Drawing treats this point as the top-left corner: it sits at the view's horizontal
        // centre and half a bitmap above the bottom edge.
        startValue.pointF = new PointF(
                getWidth() / 2,
                getHeight() - getBitmap().getHeight() / 2);
        return startValue;
    }

    @Override
    public ValueState getEndState()
    {
        ValueState endValue = new ValueState();
        endValue.bitmap = getBitmap();
        endValue.alpha = 0;
        endValue.scale = 1.0f;
        // Each call picks a new random x, so the value handed to the animator decides where the
        // flight ends.
        endValue.pointF = new PointF(
                new Random().nextInt(getWidth()),
                0);
        return endValue;
    }
}
