/*
 * Sticky section header for a FlexibleAdapter list of past screenings, built from one Exhibition.
 * Its identity is the screening id copied from that exhibition, and the adapter's item comparisons
 * rely on equals over that id. Binding writes a title from the first space-separated part of the
 * exhibition's start time and colours it, and the holder stretches the header across every column
 * of a staggered grid.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.Exhibition;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ScreeningStickyHeader extends eu.davidea.flexibleadapter.items.AbstractHeaderItem {

    /**
     * Copied once in the constructor; setScreeningId changes equality without touching the
     * exhibition.
     */
    private long screeningId;
    private Exhibition exhibition;
    private Context context;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindScreeningHeaderViewHolder(adapter, (ScreeningHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createScreeningHeaderViewHolder(adapter, inflater, parent);
    }

    public ScreeningStickyHeader(Context context, Exhibition exhibition) {
        screeningId = exhibition.getScreeningId();
        this.exhibition = exhibition;
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        // Two headers built from different Exhibition objects that share a screening id count as
        // equal.
        return o instanceof ScreeningStickyHeader && getScreeningId() == ((ScreeningStickyHeader) o).getScreeningId();
    }

    public long getScreeningId() {
        return screeningId;
    }

    public void setScreeningId(long screeningId) {
        this.screeningId = screeningId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_night_sticky_header;
    }

    public ScreeningHeaderViewHolder createScreeningHeaderViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new ScreeningHeaderViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindScreeningHeaderViewHolder(FlexibleAdapter adapter, ScreeningHeaderViewHolder holder, int position, List payloads) {
        // Only the text before the first space is kept: a start time "A B" yields "A，往日盛典", and a
        // value with no space is used whole. The exhibition's start time must not be null.
        String title = exhibition.getStartTime().split(" ")[0] + "，往日盛典";
        holder.titleView.setText(title);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.lyState3));
    }

    @Override
    public String toString() {
        return "ScreeningStickyHeader[" +
                "id=" + screeningId +
                ", title=" +
                "]";
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data labels may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    static class ScreeningHeaderViewHolder extends FlexibleViewHolder {

        private TextView titleView;

        public ScreeningHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            titleView = (TextView) view.findViewById(R.id.recycler_instagram_header_item_name);

            // Under a StaggeredGridLayoutManager the header takes the full row width instead of
            // one column; other layout managers leave the params alone.
            if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }

    }
}
