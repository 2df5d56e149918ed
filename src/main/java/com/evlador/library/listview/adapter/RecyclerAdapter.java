package com.evlador.library.listview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The type Recycler adapter.
 * 一个常用的 adapter的底层实现
 * <p/>
 * 包括在正常的adapter的生命周期中，正确显示数据，以及能够增加数据，移除数据，还有一些基本的headerView, footView的增删
 * @param <VH>
 * @param <T>
 */
public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter
        implements DataAdapter<T> {
    /**
     * The constant DEFAULT_VIEW_TYPE.
     */
    public static final int DEFAULT_VIEW_TYPE = 0x99;
    /**
     * The constant SECONDARY_VIEW_TYPE.
     */
    public static final int SECONDARY_VIEW_TYPE = 0x88;

    private static final String TAG = RecyclerAdapter.class.getSimpleName();
    /**
     * Adapter positions run headers, then data, then footers. With 1 header, 3 items and 1 footer,
     * positions 1 to 3 are data 0 to 2, and position 4 is the footer.
     */
    protected List<T> data;
    private final List<TypedHolder> headers;
    private final List<TypedHolder> footers;
    protected Context context;

    /**
     * Instantiates a new Recycler adapter.
     *
     * @param context the context
     */
    public RecyclerAdapter(Context context) {
        this.context = context;
        headers = new ArrayList<>();
        footers = new ArrayList<>();
        data = new ArrayList<>();
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Gets data size.
     *
     * @return the data size
     */
    public int getDataSize() {
        // data is protected and may be replaced by subclasses, so a null list counts as 0.
        return data == null ? 0 : data.size();
    }

    public int getItemCount() {
        return headers.size() + getDataSize() + footers.size();
    }

    public int getItemViewType(int position) {
        // Header and footer types come from their TypedHolder. Data rows ask getDataViewType with
        // both the adapter position and the data position.
        return position < headers.size() ? headers.get(position).viewType :
                position >= headers.size() + getDataSize()
                        ? footers.get(position - (headers.size() + getDataSize())).viewType : getDataViewType(position, position - headers.size());
    }

    /**
     * 获取数据Viewtype.
     *
     * @param position     the position
     * @param dataPosition the data position
     * @return the data view type
     */
    public int getDataViewType(int position, int dataPosition) {
        // The default gives every data row type 0. Data types must differ from header and footer
        // types, because onCreateViewHolder matches those first.
        return super.getItemViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A header or footer type maps to one stored holder, which is returned as it is instead of
        // being created.
        Iterator iterator = this.headers.iterator();

        TypedHolder t;
        while (iterator.hasNext()) {
            t = (TypedHolder) iterator.next();
            if (t.viewType == viewType) {
                return (VH) t.holder;
            }
        }

        iterator = this.footers.iterator();

        while (iterator.hasNext()) {
            t = (TypedHolder) iterator.next();
            if (t.viewType == viewType) {
                return (VH) t.holder;
            }
        }

        return this.createItemHolder(viewGroup, viewType);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound. Header and footer holders keep whatever their owner put in
        // them.
        if (position >= this.headers.size() &&
                position < this.getItemCount() - this.footers.size()) {
            this.bindItemHolder((VH) holder, position - this.headers.size());
        } else if (position < this.headers.size()) {
        }

    }

    public abstract VH createItemHolder(ViewGroup viewGroup, int viewType);

    /**
     * Bind item holder.
     *
     * @param viewHolder     the view holder
     * @param dataPosition the data position
     */
    public abstract void bindItemHolder(VH viewHolder, int dataPosition);

    /**
     * Add header.
     *
     * @param headerType   the header type
     * @param headerHolder the header holder
     */
    public void addHeader(int headerType, VH headerHolder) {
        TypedHolder holder = new TypedHolder(headerType, headerHolder);
        this.headers.add(holder);
        this.notifyItemInserted(this.headers.size() - 1);
    }

    /**
     * Remove headers.
     * 删除headerViewType
     * @param headerType the header type
     */
    public void removeHeaders(int headerType) {
        // Matches are collected first so the headers list is not changed while it is being
        // scanned.
        ArrayList headersToRemove = new ArrayList();

        int i;
        for (i = 0; i < this.headers.size(); ++i) {
            TypedHolder pos = (TypedHolder) this.headers.get(i);
            if (pos.viewType == headerType) {
                headersToRemove.add(pos);
            }
        }

        // The update clause runs after each body, so notifyItemRemoved gets the index the header
        // had just before it was removed.
        for (Iterator iterator = headersToRemove.iterator(); iterator.hasNext(); this.notifyItemRemoved(i)) {
            TypedHolder h = (TypedHolder) iterator.next();
            i = this.headers.indexOf(h);
            this.headers.remove(h);
        }
    }

    /**
     * Remove header.
     *
     * @param header the header
     */
    public void removeHeader(TypedHolder header) {
        int headerTypedHolder = this.headers.indexOf(header);
        if (headerTypedHolder >= 0) {
            this.headers.remove(headerTypedHolder);
            this.notifyItemRemoved(headerTypedHolder);
        }
    }

    /**
     * Add footer.
     * 添加footView
     * @param footerType   the footer type
     * @param footerHolder the footer holder
     */
    public void addFooter(int footerType, VH footerHolder) {
        TypedHolder holder = new TypedHolder(footerType, footerHolder);
        this.footers.add(holder);
        this.notifyItemInserted(this.getItemCount() - 1);
    }

    /**
     * Remove footers.
     * 删除 footview
     * @param footerType the footer type
     */
    public void removeFooters(int footerType) {
        ArrayList footersToRemove = new ArrayList();

        int i;
        for (i = 0; i < this.footers.size(); ++i) {
            TypedHolder pos = (TypedHolder) this.footers.get(i);
            if (pos.viewType == footerType) {
                footersToRemove.add(pos);
            }
        }

        // Same order as in removeHeaders: the removed footer's index, offset by the header and
        // data counts.
        for (Iterator iterator = footersToRemove.iterator(); iterator.hasNext(); this.notifyItemRemoved(this.headers
                .size() + this.getDataSize() + i)) {
            TypedHolder h = (TypedHolder) iterator.next();
            i = this.footers.indexOf(h);
            this.footers.remove(h);
        }

    }

    /**
     * Remove footer.
     *
     * @param footer the footer
     */
    public void removeFooter(TypedHolder footer) {
        int footerTypedHolder = this.footers.indexOf(footer);
        if (footerTypedHolder >= 0) {
            this.footers.remove(footerTypedHolder);
            this.notifyItemRemoved(footerTypedHolder + (this.headers.size() + this.getDataSize()));
        }
    }

    /**
     * Gets header.
     *
     * @param position the position
     * @return the header
     */
    public TypedHolder getHeader(int position) {
        // Returns null for a position past the end instead of throwing.
        return this.headers != null && this.headers.size() > position ?
                (TypedHolder) this.headers.get(position) : null;
    }

    /**
     * Gets footer.
     *
     * @param position the position
     * @return the footer
     */
    public TypedHolder getFooter(int position) {
        return this.footers != null && this.footers.size() > position ?
                (TypedHolder) this.footers.get(position) : null;
    }

    /**
     * 给adapter新赋
     *
     * @param items
     */
    @Override
    public void setItems(List<T> items) {
        // Items are copied into data, so later changes to the caller's list are not seen.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 一次添加数据.
     *
     * @param items
     */
    @Override
    public void addItems(List<T> items) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(items);
        this.notifyDataSetChanged();
    }

    private int toAdapterPosition(int dataPosition) {
        return headers.size() + dataPosition;
    }

    /**
     * 一次添加1条数据.
     *
     * @param item
     */
    public void appendItem(T item) {
        if (data == null) {
            data = new ArrayList<T>();
        }
        data.add(item);
        this.notifyDataSetChanged();
    }

    /**
     * 在某个index添加1条数据.
     *
     * @param index
     * @param item
     */
    @Override
    public void addItem(int index, T item) {
        // An index equal to the size appends, and larger indexes are ignored. Inserting at 2 into
        // 5 items leaves 6 items and marks 4 rows changed, starting at that item.
        if (index <= data.size()) {
            data.add(index, item);
            notifyItemInserted(toAdapterPosition(index));
            if (index != data.size() - 1) {
                notifyItemRangeChanged(toAdapterPosition(index), data.size() - index);
            }
        }
    }

    /**
     * 删除一条数据.
     *
     * @param index the index
     */
    public void removeItem(int index) {
        // Removing index 1 from 4 items leaves 3 and marks 2 rows changed, starting at adapter
        // position headers + 1.
        if (index < data.size()) {
            data.remove(index);
            notifyItemRemoved(toAdapterPosition(index));
            if (index != data.size() - 1) {
                notifyItemRangeChanged(toAdapterPosition(index), data.size() - index);
            }
        }
    }

    /**
     * 删除全部数据.
     */
    @Override
    public void clearItems() {
        if (data != null) {
            // Notifies only when something was actually removed.
            if (data.size() != 0) {
                data.clear();
                this.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新某一条数据
     *
     * @param pos
     * @param item
     */
    @Override
    public void setItem(int pos, T item) {
        // pos must be below the size. Otherwise nothing changes and nothing is notified.
        if (data.size() - 1 >= pos) {
            data.set(pos, item);
            notifyItemChanged(toAdapterPosition(pos));
            if (pos != data.size() - 1) {
                notifyItemRangeChanged(toAdapterPosition(pos), data.size() - pos);
            }
        }
    }

    /**
     * 删除一定范围数据
     *
     * @param start
     * @param len
     */
    public void removeRange(int start, int len) {
        // start + len must not pass the end. With 10 items, start 7 and len 3 is accepted but len
        // 4 is not.
        if (data != null && data.size() > start && data.size() >= start + len) {
            data.subList(start, start + len).clear();
            notifyItemRangeRemoved(toAdapterPosition(start), len);
        }
    }

    /**
     * These footer hooks do nothing here. PullZoomLoadMoreAdapter routes them to its load-more
     * footer.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void hideLoadMore() {
    }

    @Override
    public void showLoadError(int error) {
    }

    @Override
    public int getTotalCount() {
        // Counts headers and footers too. getDataCount counts data rows only.
        return this.getItemCount();
    }

    @Override
    public int getDataCount() {
        return getDataSize();
    }

    /**
     * The type Typed holder.
     * item holder的一个抽象
     *
     * @param <V> the type parameter
     */
    public static class TypedHolder<V extends RecyclerView.ViewHolder> {
        /**
         * The View type.
         */
        public final int viewType;
        /**
         * The Holder.
         */
        public final V holder;

        /**
         * Instantiates a new Typed holder.
         *
         * @param viewType the view type
         * @param holder   the holder
         */
        public TypedHolder(int viewType, V holder) {
            this.viewType = viewType;
            this.holder = holder;
        }
    }
}
