/* Stand-in for FlexibleAdapter 5.0.0-rc1 (eu.davidea.flexibleadapter.common, not served): a smooth
 * scroller that stops with the target item at the top. */
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class TopSnappedSmoothScroller extends LinearSmoothScroller {
    private final RecyclerView.LayoutManager layoutManager;

    public TopSnappedSmoothScroller(Context context, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider
                ? ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(targetPosition)
                : null;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
