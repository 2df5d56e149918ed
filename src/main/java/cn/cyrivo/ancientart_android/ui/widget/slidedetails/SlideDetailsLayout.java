/*
 * Places the first two children as full-size pages one above the other and shifts both up by
 * offset, which alone decides what shows. onInterceptTouchEvent takes a vertical drag only when
 * the page under the finger cannot scroll further that way. onTouchEvent then moves offset with
 * the finger and, on release, calls moveTo. Every offset change goes through setOffset, whose
 * layout request makes onLayout apply it.
 */
package cn.cyrivo.ancientart_android.ui.widget.slidedetails;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each the size of this layout: the front page, and below it the
 * details. Pulling up at the end of the front page opens the details; pulling down at the top of
 * the details closes them. A pull of more than a fifth of the height switches, a shorter one
 * springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum SlideState {OPEN, CLOSE}

    private final int touchSlop;
    /**
     * Holds the target of the last moveTo, so during an animation it already reads the end state.
     */
    private SlideState state = SlideState.CLOSE;
    private OnSlideDetailsListener listener;
    /** How far the pages are moved up, 0 (closed) to the height (open). */
    private float offset;
    private float downX, downY, startOffset;
    /**
     * Kept so a later moveTo can cancel it; otherwise two animators would write offset in turn.
     */
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void setOpened(boolean smooth) {
        moveTo(SlideState.OPEN, smooth);
    }

    public void setClosed(boolean smooth) {
        moveTo(SlideState.CLOSE, smooth);
    }

    /**
     * State and listener change right away, not when the animation ends, and only when the target
     * differs, so springing back after a short pull notifies nobody.
     */
    private void moveTo(final SlideState target, boolean smooth) {
        if (animator != null) {
            animator.cancel();
        }
        // Before the first sizing getHeight() is 0, so an OPEN target lands at 0; onSizeChanged
        // then sets the real offset from state.
        float end = target == SlideState.OPEN ? getHeight() : 0;
        if (smooth) {
            animator = ValueAnimator.ofFloat(offset, end);
            animator.setDuration(300);
            animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
            animator.start();
        } else {
            setOffset(end);
        }
        if (state != target) {
            state = target;
            if (listener != null) {
                listener.onStateChanged(target);
            }
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Open pages stay shifted by the full new height: a layout open at 1920 and resized to
        // 1600 gets offset 1600.
        offset = state == SlideState.OPEN ? h : 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With height 1920 and offset 480, the front page spans -480 to 1440 and the details span
        // 1440 to 3360. Children past the second are not laid out.
        int top = -(int) offset;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, top, r - l, top + (b - t));
            top += b - t;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Short moves, and moves more sideways than vertical, stay with the children.
                if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(event.getX() - downX)) {
                    return false;
                }
                // Closed and pulling up: take the gesture once the front page, or the view under
                // the finger inside it, cannot scroll further towards its end. Its top is 0 here,
                // so the point needs no shift.
                if (state == SlideState.CLOSE && dy < 0) {
                    return !canScroll(getChildAt(0), 1, event.getX(), event.getY());
                }
                // Open and pulling down: the point is moved into the details' coordinates by their
                // top, and onSlideTop fires each time a move is taken here.
                if (state == SlideState.OPEN && dy > 0 && !canScroll(getChildAt(1), -1, event.getX(), event.getY() - getChildAt(1).getTop())) {
                    if (listener != null) {
                        listener.onSlideTop();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Start offset minus the finger's travel, kept between 0 and the height. At height
                // 1920, a 300 px pull up from closed gives 300.
                setOffset(Math.max(0, Math.min(getHeight(), startOffset - (event.getY() - downY))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With height 1920 the limit is 384: a 300 px pull springs back to the current
                // state, and a 400 px pull goes to the other one.
                boolean switchState = Math.abs(offset - startOffset) > getHeight() / 5f;
                SlideState other = state == SlideState.OPEN ? SlideState.CLOSE : SlideState.OPEN;
                moveTo(switchState ? other : state, true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Whether the view, or a view inside it under (x, y), can scroll further in the direction
     * (1 = towards the end, -1 = towards the top).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Adds the parent's scroll and subtracts the child's position: x 100, scrollX 0
                // and child left 40 give cx 60.
                float cx = x + view.getScrollX() - child.getLeft(), cy = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSlideDetailsListener {
        void onStateChanged(SlideState state);

        /** The user has started pulling the details back down from their top. */
        void onSlideTop();
    }
}
