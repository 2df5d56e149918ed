/* Stand-in for LoadingViewFinal 1.0.1 (cn.finalteam.loadingviewfinal, not served): a ListView that asks
 * its OnLoadMoreListener for more when scrolled to the end, with a footer showing the load-more state. */
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewFinal extends ListView {
    private final TextView footer;
    private OnLoadMoreListener loadMoreListener;
    private boolean hasLoadMore = true;
    private boolean noLoadMoreHideView;
    private boolean loading;

    public ListViewFinal(Context context) {
        this(context, null);
    }

    public ListViewFinal(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewFinal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new TextView(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setGravity(Gravity.CENTER);
        FrameLayout box = new FrameLayout(context);
        box.addView(footer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(box, null, false);
        updateFooter();
        setOnScrollListener(new OnScrollListener() {
            private int state = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                state = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (state != SCROLL_STATE_IDLE && total > 0 && first + visible >= total) {
                    startLoadMore();
                }
            }
        });
    }

    private void startLoadMore() {
        if (hasLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            updateFooter();
            loadMoreListener.loadMore();
        }
    }

    private void updateFooter() {
        footer.setText(loading ? "加载中…" : hasLoadMore ? "上拉加载更多" : "没有更多了");
        footer.setVisibility(!hasLoadMore && !loading && noLoadMoreHideView ? View.GONE : View.VISIBLE);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        updateFooter();
    }

    /** With true, the footer is hidden once there is nothing more to load. */
    public void setNoLoadMoreHideView(boolean hide) {
        noLoadMoreHideView = hide;
        updateFooter();
    }

    public void onLoadMoreComplete() {
        loading = false;
        updateFooter();
    }
}
