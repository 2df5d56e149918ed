/* Stand-in for FlexibleAdapter 5.0.0-rc1 (eu.davidea.viewholders, not served): a holder whose row click
 * goes to the adapter's OnItemClickListener. */
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final FlexibleAdapter mAdapter;
    protected final boolean stickyHeader;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        mAdapter = adapter;
        this.stickyHeader = stickyHeader;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (mAdapter != null && mAdapter.mItemClickListener != null && position != RecyclerView.NO_POSITION) {
            // The listener's boolean result is ignored here, unlike FlexibleAdapter, where true
            // toggles the row's activation.
            mAdapter.mItemClickListener.onItemClick(position);
        }
    }
}
