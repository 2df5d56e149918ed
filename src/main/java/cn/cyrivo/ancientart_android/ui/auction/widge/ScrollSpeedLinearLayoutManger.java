/*
 * LinearLayoutManager whose smooth scrolls run at a tunable speed: each smoothScrollToPosition
 * builds a LinearSmoothScroller whose per-pixel time comes from scrollSpeedFactor, and
 * updateScrollSpeed or refreshScrollSpeed rescale that factor by screen density. Exceptions from
 * the layout pass are printed instead of thrown.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import eu.davidea.flexibleadapter.common.TopSnappedSmoothScroller;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private Context context;
    /**
     * Divided by density to give the per-pixel time; starts at 0.05.
     */
    private float scrollSpeedFactor = 0.05f;
    private RecyclerView.SmoothScroller smoothScroller;

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        this.smoothScroller = new TopSnappedSmoothScroller(context, this);
    }

    public ScrollSpeedLinearLayoutManger(Context context) {
        this(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // A new scroller per call, so a factor changed between calls applies to the next scroll.
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(
                                targetPosition);
                    }

                    // Time per pixel is factor / density: the default 0.05 at density 2 gives
                    // 0.025 ms, and after refreshScrollSpeed it is 2 × 0.05 / 2 = 0.05 ms on any
                    // screen.
                    @Override protected float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                        //This returns the milliseconds it takes to
                        //scroll one pixel.
                        return scrollSpeedFactor / displayMetrics.density;
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the parent layout pass is printed and swallowed rather than
        // propagated to the RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateScrollSpeed() {
        // Multiplies the current factor, so repeated calls compound: at density 2, 0.05 becomes
        // 0.1, then 0.2.
        this.scrollSpeedFactor = context.getResources().getDisplayMetrics().density * scrollSpeedFactor;
    }

    public void refreshScrollSpeed() {
        // Starts from the fixed base of 0.05, so repeated calls give the same value.
        this.scrollSpeedFactor = context.getResources().getDisplayMetrics().density * 0.05f;
    }
}
