/*
 * Keeps one child per adapter item, all laid out in the same centred square. placeChildren spreads
 * them by translation and scale, based on the selected position and the current drag. Touch moves
 * update drag and call placeChildren. On release the gesture either counts as a tap or turns the
 * drag distance into a new selection, and then drag is reset. getChildDrawingOrder makes nearer
 * pictures draw over farther ones.
 */
package cn.cyrivo.ancientart_android.ui.widget.gallery.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;

import cn.cyrivo.ancientart_android.ui.widget.gallery.TwoWayAdapterView;

/**
 * Cover flow: the selected picture in the middle at full size, its neighbours smaller and
 * half hidden behind it. Dragging sideways moves the pictures; on release the one nearest the
 * middle is selected. A tap on the middle picture is an item click, a tap on another selects it.
 */
public class CoverFlow extends TwoWayAdapterView<Adapter> {
    /**
     * Finger travel in px up to which a gesture still counts as a tap and the parent may still
     * intercept it.
     */
    private final int touchSlop;
    private Adapter adapter;
    /**
     * downX is where the finger went down. drag is the current horizontal distance from there; it
     * is added to every picture's translation and is zero outside a gesture.
     */
    private float downX, drag;

    public CoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without this the framework does not call getChildDrawingOrder and draws the children in
        // index order.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Builds every item's view at once with no recycling, so each child index equals its
        // adapter position.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        setSelection(adapter.getCount() > 0 ? 0 : INVALID_POSITION);
        requestLayout();
    }

    private int itemSize() {
        // Square side: the height, but no more than 3/5 of the width. 1000 × 500 gives 500 and a
        // spacing of 300.
        return Math.min(getMeasuredHeight(), getMeasuredWidth() * 3 / 5);
    }

    /** Distance between the centres of two neighbouring pictures. */
    private float spacing() {
        return itemSize() * 0.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets this view's own measured size first, which itemSize then reads to size the
        // children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int spec = MeasureSpec.makeMeasureSpec(itemSize(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = itemSize(), left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(left, top, left + size, top + size);
        }
        // Layout puts every child in the centre; placeChildren then moves them apart by
        // translation only.
        placeChildren();
    }

    private void placeChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = (i - getSelectedItemPosition()) * spacing() + drag;
            // Scale falls from 1 at the centre to 0.7 at one spacing away and stays 0.7 beyond.
            float scale = 1 - 0.3f * Math.min(1f, Math.abs(offset) / spacing());
            child.setTranslationX(offset);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        invalidate();
    }

    /** Draws the pictures farthest from the middle first, so the selected one is on top. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // With nothing selected (-1), this counts from child 0.
        int selected = Math.max(0, getSelectedItemPosition());
        int farLeft = selected, farRight = childCount - 1 - selected;
        // Walk from the farthest pictures inwards, alternating sides.
        int drawn = 0;
        // With 5 children and item 1 selected, farLeft is 1 and farRight is 3, so the order is 4,
        // 3, 0, 2, 1.
        for (int distance = Math.max(farLeft, farRight); distance > 0; distance--) {
            if (distance <= farLeft && drawn++ == i) {
                return selected - distance;
            }
            if (distance <= farRight && drawn++ == i) {
                return selected + distance;
            }
        }
        return selected;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag = event.getX() - downX;
                // Once the drag passes the slop, the parent can no longer take the gesture.
                if (Math.abs(drag) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                placeChildren();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int selected = getSelectedItemPosition();
                // Only an up within the slop is a tap; a cancel always takes the drag branch.
                if (Math.abs(drag) <= touchSlop && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Maps the tap's X to a picture by counting spacings from the centre: width
                    // 1000, spacing 300 and x 700 give round(0.67) = 1, the next picture.
                    int tapped = selected + Math.round((event.getX() - getWidth() / 2f) / spacing());
                    if (tapped == selected) {
                        performItemClick(getChildAt(selected), selected, adapter.getItemId(selected));
                    } else if (tapped >= 0 && tapped < getChildCount()) {
                        setSelection(tapped);
                    }
                } else {
                    // Dragging left (negative) brings later pictures in: drag −400 with spacing
                    // 300 gives round(−1.33) = −1, so the selection moves up by one, clamped to
                    // the item range.
                    setSelection(Math.max(0, Math.min(getChildCount() - 1, selected - Math.round(drag / spacing()))));
                }
                // Reset before placing, so the pictures snap to the new selection.
                drag = 0;
                placeChildren();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
