/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served): a RecyclerView that
 * asks its OnLoadMoreListener for more when scrolled down to the end. */
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * This stub draws no load-more footer, unlike LoadingViewFinal's RecyclerViewFinal, which shows
 * one while loading and when nothing more remains.
 */
public class RecyclerViewFinal extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    private boolean hasLoadMore = true;
    private boolean loading;

    public RecyclerViewFinal(Context context) {
        super(context);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1) && hasLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.loadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
    }

    public void onLoadMoreComplete() {
        loading = false;
    }
}
