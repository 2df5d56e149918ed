/*
 * Draws a vertical list of text items from an ArrayWheelAdapter and lets the user drag through it.
 * Touch moves go to scrollBy, which shifts offset. Each time offset passes half a row, scrollBy
 * steps currentItem through setCurrentItem, so the changing listeners hear every step. On release,
 * settle animates offset back to zero and then calls the overridable onScrollingFinished. onDraw
 * reads currentItem and offset together, so each change to them is followed by invalidate.
 */
package cn.cyrivo.ancientart_android.ui.widget.addrpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.cyrivo.ancientart_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It shows visibleItems rows with the current item in the middle band;
 * dragging moves the current item one row per row height, telling the changing listeners at
 * each step, and on release the wheel settles on the nearest row.
 */
public class WheelView extends View {
    /**
     * Listeners are called in the order they were added; one added twice hears each change twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height in pixels, 36 dp: at density 2 it is 72 px, and the text is 32 px.
     */
    private final int itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    /** How far the rows are dragged off their places, in px (positive = down). */
    private float offset;
    /**
     * Touch Y of the previous event; each ACTION_MOVE scrolls by the difference from it, not from
     * the down point.
     */
    private float lastY;
    /**
     * Kept so the next ACTION_DOWN can stop a running settle before the finger takes over offset.
     */
    private ValueAnimator settleAnimator;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(getResources().getColor(R.color.widget_line));
        linePaint.setStrokeWidth(density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Only the drag offset is reset; currentItem keeps its value across adapters.
        offset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range items are ignored; a change is told to the changing listeners.
     */
    public void setCurrentItem(int index) {
        // Also ignored while no adapter is set, so an index given before setViewAdapter has no
        // effect.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        offset = 0;
        invalidate();
        if (old != index) {
            // Iterates over a copy, so a listener may add listeners during the callback without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /** Called when a drag has settled on an item. */
    protected void onScrollingFinished() {
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleItems rows, e.g. 5 × 72 = 360 px, which the parent's spec may
        // reduce.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        // Draws one row beyond the visible ones on each side, so rows sliding in during a drag are
        // already drawn. With 5 visible, half is 3, and items currentItem-3 to currentItem+3 are
        // drawn, clipped to the adapter's range.
        int half = visibleItems / 2 + 1;
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count() - 1, currentItem + half); i++) {
            float y = center + (i - currentItem) * itemHeight + offset;
            // 0 on the centre line and 1 at half+0.5 rows away (3.5 rows for 5 visible) or
            // farther.
            float distance = Math.min(1f, Math.abs(y - center) / (itemHeight * (half + 0.5f)));
            // Dark within 0.5/half of that span, 0.583 rows for half 3. Since offset never exceeds
            // half a row, the middle row stays dark throughout a drag.
            textPaint.setColor(distance < 0.5f / half ? 0xFF333333 : 0xFF999999);
            // Fades from full alpha at the centre to 255 × 0.3 ≈ 76 at the edge of the span.
            textPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            // Shifting the baseline by half of descent+ascent centres the glyphs vertically on y.
            canvas.drawText(adapter.getItemText(i).toString(), getWidth() / 2f,
                    y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the view declines the gesture, so the events go elsewhere.
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the settle so its updates do not overwrite offset under the finger.
                // Cancelling still runs its onAnimationEnd, so onScrollingFinished fires for the
                // interrupted settle.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                // Keeps a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                // Returning true on down is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // currentItem is already the row nearest the centre, because offset never exceeds
                // half a row; settling only slides it into the band.
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the rows by dy; each half row passed steps the current item, and the ends stop it.
     */
    private void scrollBy(float dy) {
        offset += dy;
        // Positive offset means the rows moved down, so the item above takes the centre. With 72
        // px rows, offset 40 becomes -32 and currentItem drops by one. A fast move can step
        // several rows in one call.
        while (offset > itemHeight / 2f && currentItem > 0) {
            offset -= itemHeight;
            setCurrentKeepingOffset(currentItem - 1);
        }
        while (offset < -itemHeight / 2f && currentItem < count() - 1) {
            offset += itemHeight;
            setCurrentKeepingOffset(currentItem + 1);
        }
        // At the first or last item the loops stop stepping, and this clamp keeps the rows from
        // being dragged more than half a row past the end.
        offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
        invalidate();
    }

    private void setCurrentKeepingOffset(int index) {
        // setCurrentItem zeroes offset; restoring it keeps the rows under the finger instead of
        // jumping.
        float keep = offset;
        setCurrentItem(index);
        offset = keep;
    }

    private void settle() {
        // Starts from wherever the drag left offset, within ±half a row, and eases it to zero in
        // 150 ms.
        settleAnimator = ValueAnimator.ofFloat(offset, 0);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            offset = (Float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onScrollingFinished();
            }
        });
        settleAnimator.start();
    }
}
