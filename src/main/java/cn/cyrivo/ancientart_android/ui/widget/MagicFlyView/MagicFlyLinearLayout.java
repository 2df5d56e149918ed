/*
 * A LinearLayout that draws flying bitmaps over its children. startFlying picks one of the added
 * bitmaps at random, asks FlyEffectFactory for an effect sized to the last measured width and
 * height, and runs a ValueAnimator that uses that effect as its evaluator. Each frame's ValueState
 * is stored in activeStates under its update listener's key and a redraw is requested.
 * dispatchDraw paints every stored state after the children, and the entry is dropped when the
 * animation ends or is cancelled. Several flights can run at once.
 */
package cn.cyrivo.ancientart_android.ui.widget.MagicFlyView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 支持飞行特效的布局
 */
public class MagicFlyLinearLayout extends LinearLayout
{

    //动画时间
    private int animDuration;
    //宽高
    private int measuredHeight;
    private int measuredWidth;
    //特效风格
    private int flyStyle;
    //初始位置
    private Rect srcRect;
    //结束位置
    private Rect dstRect;
    //画笔
    private Paint paint;
    //外界设置需要飞行的bitmap
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    //需要处理的bitmap
    private SparseArray<ValueState> activeStates = new SparseArray<ValueState>();

    public MagicFlyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public MagicFlyLinearLayout(Context context)
    {
        this(context, null);
    }

    public MagicFlyLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * 读取飞行风格和飞行时长属性，并初始化绘制用的对象
     */
    private void initAttributes(Context context, AttributeSet attrs)
    {
        // Styleable indices 0 and 1 are read as style and duration; with no attribute set, the
        // style is 0 (ascend) and the duration 4000 ms. The TypedArray must be recycled after
        // reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MagicFlyLinearLayout);

        //拿到属性
        flyStyle = a.getInt(0, 0);
        animDuration = a.getInt(1, 4000);
        a.recycle();
        srcRect = new Rect();
        dstRect = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 清空需要飞行的bitmap
     */
    public void clearBitmaps()
    {
        bitmaps.clear();
        // Running flights keep drawing, because each stored state holds its own bitmap reference.
        postInvalidate();
    }

    /**
     * 添加需要飞的bitmap
     */
    public void addBitmap(Bitmap bitmap)
    {
        // No redraw here; the list is only read when the next flight starts.
        bitmaps.add(bitmap);
    }

    /**
     * 设置需要飞行的bitmap
     */
    public void addBitmapResource(int resId)
    {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
        bitmaps.add(bitmap);
    }


    private class FlyStarter implements Runnable
    {

        @Override
        public void run()
        {
            Random random = new Random();
            // nextInt throws when the list is empty, so at least one bitmap must be added before
            // startFlying.
            int position = random.nextInt(bitmaps.size());
            // The size is taken once, when the flight starts, so a later re-measure does not move
            // a running flight.
            FlyEffect flyEffect = FlyEffectFactory.createEffect(flyStyle, measuredWidth,
                    measuredHeight, bitmaps.get(position));

            // 通过动画，在过程中，产生中间的属性值，和一个过渡的绘制类
            ValueAnimator valueAnimator = ValueAnimator.ofObject(flyEffect, flyEffect.getStartState(), flyEffect.getEndState());

            valueAnimator.setDuration(animDuration);
            // The effect receives the accelerated fraction, so motion starts slowly and speeds up
            // toward the end.
            valueAnimator.setInterpolator(new AccelerateInterpolator());

            // 监听每个动画值的更新
            StateUpdateListener stateUpdateListener = new StateUpdateListener();
            valueAnimator.addUpdateListener(stateUpdateListener);
            // 监听动画结束事件
            valueAnimator.addListener(new RemoveStateOnEndListener(stateUpdateListener.hashCode()));
            valueAnimator.start();
        }
    }

    public void startFlying()
    {
        FlyStarter flyStarter = new FlyStarter();
        // Before the first measure both sizes are 0, so the start is posted to the view's queue to
        // run after layout has had a chance to set them.
        if (measuredHeight <= 0 && measuredWidth <= 0)
        {
            //直接watch(post)
            post(flyStarter);
        } else
        {
            flyStarter.run();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached so that flights started later use the size from the latest measure pass.
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        // Drawn after super, so the bitmaps appear above the child views.
        for (int i = 0; i < activeStates.size(); i++)
        {
            ValueState valueState = activeStates.valueAt(i);
            if (valueState != null)
            {
                //拿到初始位置
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = valueState.bitmap.getWidth();
                srcRect.bottom = valueState.bitmap.getHeight();
                //设置缩放位置
                dstRect.left = (int) valueState.pointF.x;
                dstRect.top = (int) valueState.pointF.y;
                dstRect.right = dstRect.left + (int) (valueState.scale * valueState.bitmap.getWidth());
                dstRect.bottom = dstRect.top + (int) (valueState.scale * valueState.bitmap.getHeight());
                paint.setAlpha(valueState.alpha);
                canvas.drawBitmap(valueState.bitmap, srcRect, dstRect, paint);
            }
        }
    }

    /**
     * 值改变动画监听
     */
    private class StateUpdateListener implements ValueAnimator.AnimatorUpdateListener
    {

        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            // Inside this inner class hashCode() is the listener's own, giving one stable key per
            // animation; each frame replaces the previous state stored under that key.
            activeStates.put(hashCode(), (ValueState) animation.getAnimatedValue());
            // 绘制
            postInvalidate();
        }
    }

    /**
     * 动画结束后处理
     */
    private class RemoveStateOnEndListener extends AnimatorListenerAdapter
    {
        private int key;

        public RemoveStateOnEndListener(int key)
        {
            this.key = key;
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            // Removing the key drops the bitmap from the next redraw. Cancel is handled the same
            // way, so a cancelled flight is not left in the map.
            activeStates.remove(key);
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {
            activeStates.remove(key);
        }
    }
}
