/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served): pull-to-refresh
 * container. Pulling the content down past the header's height and letting go starts a refresh through
 * the OnRefreshListener; onRefreshComplete() slides the content back. */
package cn.finalteam.loadingviewfinal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;
    private static final float RESISTANCE = 1.7f;

    private final PtrIndicator indicator = new PtrIndicator();
    private final List<PtrUIHandler> handlers = new ArrayList<>();
    private final int touchSlop;
    private View header;
    private OnRefreshListener listener;
    private byte status = PTR_STATUS_INIT;
    private boolean dragging;
    private float downY, lastY;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With more than two children the library's PtrFrameLayout throws an
        // IllegalStateException. This stub then takes no header at all, and content() falls back
        // to the first child.
        if (header == null && getChildCount() == 2) {
            header = getChildAt(0);
        }
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(view);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    /** Ends a running refresh; without one it does nothing. */
    public void onRefreshComplete() {
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        status = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : handlers) {
            h.onUIRefreshComplete(this);
        }
        animateTo(0, true);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (header != null) {
            measureChild(header, widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        View content = content();
        if (content != null) {
            measureChild(content, widthSpec, heightSpec);
        }
        int h = header == null ? 0 : header.getMeasuredHeight();
        // The library's default refresh offset is 1.2 times the header height. Here it is the
        // header height itself, or 60dp when there is no header or it measures zero.
        indicator.offsetToRefresh = h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + indicator.currentPosY;
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return track(e) || (isEnabled() && e.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    private boolean track(MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                if (!dragging && y - downY > touchSlop && status == PTR_STATUS_INIT && canPull()) {
                    dragging = true;
                    lastY = y;
                    status = PTR_STATUS_PREPARE;
                    for (PtrUIHandler h : handlers) {
                        h.onUIRefreshPrepare(this);
                    }
                }
                if (dragging) {
                    moveTo(Math.max(0, indicator.currentPosY + Math.round((y - lastY) / RESISTANCE)));
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return dragging;
    }

    private boolean canPull() {
        View content = content();
        // Without a listener, this stub still lets the content be pulled down whenever it is at
        // its top. The library decides whether a pull may start only through the listener's
        // checkCanDoRefresh, so with no listener nothing is pulled.
        if (listener != null) {
            return listener.checkCanDoRefresh(this, content, header);
        }
        return content == null || !content.canScrollVertically(-1);
    }

    private void release() {
        if (indicator.isOverOffsetToRefresh() && listener != null) {
            status = PTR_STATUS_LOADING;
            animateTo(indicator.offsetToRefresh, false);
            for (PtrUIHandler h : handlers) {
                h.onUIRefreshBegin(this);
            }
            listener.onRefreshBegin(this);
        } else {
            animateTo(0, true);
        }
    }

    private void animateTo(int target, boolean resetAtEnd) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(indicator.currentPosY, target).setDuration(200);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        if (resetAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    status = PTR_STATUS_INIT;
                    for (PtrUIHandler h : handlers) {
                        h.onUIReset(PtrFrameLayout.this);
                    }
                }
            });
        }
        animator.start();
    }

    private void moveTo(int y) {
        int delta = y - indicator.currentPosY;
        indicator.lastPosY = indicator.currentPosY;
        indicator.currentPosY = y;
        if (delta == 0) {
            return;
        }
        if (header != null) {
            header.offsetTopAndBottom(delta);
        }
        View content = content();
        if (content != null) {
            content.offsetTopAndBottom(delta);
        }
        invalidate();
        for (PtrUIHandler h : handlers) {
            h.onUIPositionChange(this, dragging, status, indicator);
        }
    }
}
