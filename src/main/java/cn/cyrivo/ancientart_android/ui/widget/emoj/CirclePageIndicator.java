/*
 * Draws a row of dots for a ViewPager's pages and follows its selection. setViewPager registers
 * this view as the pager's page-change listener and reads its current page. onPageSelected then
 * moves the filled dot and redraws. All three pager callbacks are forwarded to the one listener
 * set here. The page count is read from the pager's adapter at each measure and draw.
 */
package cn.cyrivo.ancientart_android.ui.widget.emoj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.cyrivo.ancientart_android.R;

/**
 * One dot per page of a ViewPager, the current page's dot filled. Page changes are passed on to
 * the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled dot; it is 0 until a pager is set.
     */
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp. Each dot takes a cell four radii wide: a diameter plus an equal gap.
        radius = 3 * context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(getResources().getColor(R.color.widget_text_light));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(R.color.widget_text_light));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The dot count, and so the width, now comes from this pager, hence a new layout pass.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        // No pager, or a pager without an adapter, counts as zero pages: nothing is drawn and only
        // the padding is measured.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants four radii per page and four radii of height: at radius 6 px, 5 pages ask for 120
        // × 24 px plus padding.
        setMeasuredDimension(resolveSize((int) (pageCount() * radius * 4 + getPaddingLeft() + getPaddingRight()), widthMeasureSpec),
                resolveSize((int) (radius * 4 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        // Centre of the first dot, which puts the row in the middle of the view: width 200 with 5
        // dots of radius 6 gives (200 − 120)/2 + 12 = 52.
        float left = (getWidth() - count * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * radius * 4, getHeight() / 2f, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
