/*
 * Extends HorizontalScrollView so that an optional listener is called on every computeScroll pass,
 * which the framework runs while a scroll or fling animation advances, letting the owner react to
 * each scroll step.
 */
package cn.cyrivo.ancientart_android.ui.widget.horizontalscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Description: 重写HorizontalScrollView实现监听
 */

public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context)
    {
        super(context );
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs );
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle );
    }

    private OnComputeScrollListener onComputeScrollListener;

    @Override
    public void computeScroll() {
        // Runs the parent's step first, so the listener sees the scroll position already moved for
        // this frame.
        super.computeScroll();
        if(null != onComputeScrollListener) {
            onComputeScrollListener.onComputeScroll(this);
        }
    }

    public void setOnComputeScrollListener(OnComputeScrollListener onComputeScrollListener) {
        this.onComputeScrollListener = onComputeScrollListener;
    }

    interface OnComputeScrollListener {
        void onComputeScroll(View view);
    }

}
