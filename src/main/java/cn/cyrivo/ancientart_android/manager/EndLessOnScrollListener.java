/*
 * Abstract RecyclerView scroll listener that calls onLoadMore with a rising page number when the
 * list is scrolled near its last item. Each onScrolled reads the item counts from the given
 * LinearLayoutManager, clears the loading flag once the item count has grown, and then checks
 * whether the end is in view. After it triggers, it waits until the adapter reports more items
 * before it can trigger again.
 */
package cn.cyrivo.ancientart_android.manager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so scrolling before the first items arrive triggers nothing. It is cleared only
     * when the item count grows past previousTotal.
     */
    private boolean loading = true;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisiblePosition;
    private LinearLayoutManager layoutManager;


    public EndLessOnScrollListener(LinearLayoutManager manager) {
        this.layoutManager = manager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // If a load adds no items, this never passes and onLoadMore is not called again for
            // this listener.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Triggers when the items not yet passed are all on screen. For example, with 20 items, 5
        // visible and the first visible at position 15, 20 - 5 <= 15 holds, so onLoadMore(1) runs
        // because currentPage starts at 0. Scroll direction (dy) is not checked.
        if (!loading && (totalItemCount - visibleItemCount <= firstVisiblePosition)) {
            currentPage++;
            onLoadMore(currentPage);
            // Set after the callback so later scroll events do not ask for the same page twice
            // while it loads.
            loading = true;
        }

    }

    public abstract void onLoadMore(int currentPage);


}
