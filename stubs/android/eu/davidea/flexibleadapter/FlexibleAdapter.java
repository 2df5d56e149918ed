/* Stand-in for FlexibleAdapter 5.0.0-rc1 (eu.davidea.flexibleadapter, not served): a RecyclerView
 * adapter over IFlexible items, each making and binding its own holder (view type = layout). Section
 * headers of added items are shown above them once; the endless scroll appends a progress item and asks
 * the EndlessScrollListener for the next page when the last rows are bound; rows fade in when shown.
 * Headers show inline in the list (they are not pinned at the top). */
package eu.davidea.flexibleadapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface EndlessScrollListener {
        /** The last load brought no new items. */
        void noMoreLoad(int newItemsSize);

        void onLoadMore(int lastPosition, int currentPage);
    }

    public interface OnItemClickListener {
        boolean onItemClick(int position);
    }

    public interface OnUpdateListener {
        void onUpdateEmptyView(int size);
    }

    public OnItemClickListener mItemClickListener;
    public OnUpdateListener mUpdateListener;
    private final List<T> items;
    private final SparseArray<T> itemsByType = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EndlessScrollListener endlessListener;
    private T progressItem;
    private int endlessThreshold = 1;
    private int endlessPage = 1;
    private boolean endlessLoading;
    private boolean displayHeaders, stickyHeaders, animateOnScrolling, animateOnReverseScrolling;
    private int lastAnimatedPosition = -1;

    public FlexibleAdapter(List<T> items, Object listeners) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        addListener(listeners);
    }

    /** Takes the object as OnItemClickListener and/or OnUpdateListener, whichever it implements. */
    public FlexibleAdapter<T> addListener(Object listener) {
        if (listener instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listener;
        }
        if (listener instanceof OnUpdateListener) {
            mUpdateListener = (OnUpdateListener) listener;
            mUpdateListener.onUpdateEmptyView(getMainItemCount());
        }
        return this;
    }

    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        // Here the flag only makes addItems insert section headers, as setDisplayHeadersAtStartUp
        // does, and sets up no sticky-header layer, unlike FlexibleAdapter.
        stickyHeaders = sticky;
        return this;
    }

    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        this.displayHeaders = displayHeaders;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnScrolling(boolean enabled) {
        animateOnScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animateOnReverseScrolling = enabled;
        return this;
    }

    public FlexibleAdapter<T> setEndlessScrollListener(EndlessScrollListener listener, T progressItem) {
        endlessListener = listener;
        this.progressItem = progressItem;
        return this;
    }

    /** How many rows from the end binding starts the next load. */
    public FlexibleAdapter<T> setEndlessScrollThreshold(int threshold) {
        endlessThreshold = threshold;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    private int getMainItemCount() {
        int n = 0;
        for (T item : items) {
            if (item != progressItem && !(item instanceof IHeader)) {
                n++;
            }
        }
        return n;
    }

    private void updateEmptyView() {
        if (mUpdateListener != null) {
            mUpdateListener.onUpdateEmptyView(getMainItemCount());
        }
    }

    /** Inserts the items at position (kept inside the list, before the progress item), each new
     * section header in front of its first item when headers are shown. */
    @SuppressWarnings("unchecked")
    public void addItems(int position, List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int end = progressIndex() >= 0 ? progressIndex() : items.size();
        position = Math.max(0, Math.min(position, end));
        List<T> toAdd = new ArrayList<>();
        for (T item : newItems) {
            if ((displayHeaders || stickyHeaders) && item instanceof ISectionable) {
                IHeader header = ((ISectionable) item).getHeader();
                if (header != null && !items.contains(header) && !toAdd.contains(header)) {
                    toAdd.add((T) header);
                }
            }
            toAdd.add(item);
        }
        items.addAll(position, toAdd);
        notifyItemRangeInserted(position, toAdd.size());
        updateEmptyView();
    }

    public void removeRange(int positionStart, int itemCount) {
        int start = Math.max(0, positionStart);
        int count = Math.min(itemCount, items.size() - start);
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (items.remove(start) == progressItem) {
                endlessLoading = false;
            }
        }
        notifyItemRangeRemoved(start, count);
        updateEmptyView();
    }

    public void clear() {
        items.clear();
        endlessLoading = false;
        endlessPage = 1;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
        updateEmptyView();
    }

    /** Ends a load-more: drops the progress item and appends the new items, if any. */
    public void onLoadMoreComplete(List<T> newItems) {
        endlessLoading = false;
        int index = progressIndex();
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
        int size = newItems == null ? 0 : newItems.size();
        if (size > 0) {
            endlessPage++;
            addItems(items.size(), newItems);
        } else {
            updateEmptyView();
            if (endlessListener != null) {
                endlessListener.noMoreLoad(size);
            }
        }
    }

    private int progressIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == progressItem) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        itemsByType.put(item.getLayoutRes(), item);
        return item.getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemsByType.get(viewType).createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        T item = items.get(position);
        item.bindViewHolder(this, holder, position, payloads);
        if (animateOnScrolling && (position > lastAnimatedPosition || animateOnReverseScrolling)) {
            View view = holder.itemView;
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300).start();
        }
        lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
        if (endlessListener != null && progressItem != null && item != progressItem && !endlessLoading
                && position >= getItemCount() - endlessThreshold) {
            endlessLoading = true;
            // Posted: the list may not change while the RecyclerView is laying out.
            handler.post(() -> {
                if (!endlessLoading) {
                    return;
                }
                int last = items.size() - 1;
                if (progressIndex() < 0) {
                    items.add(progressItem);
                    notifyItemInserted(items.size() - 1);
                }
                endlessListener.onLoadMore(last, endlessPage);
            });
        }
    }
}
