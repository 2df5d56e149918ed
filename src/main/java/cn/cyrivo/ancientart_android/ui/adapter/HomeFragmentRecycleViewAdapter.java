/*
 * Holds screenings for a RecyclerView whose first two positions are reserved rows, with the
 * screenings counted after them. Position 0 is the banner row that setBanners refreshes.
 * setScreenings and clearScreenings report their changes so the list view follows the screening
 * list.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrivo.ancientart_android.model.ScreeningListVo;
import cn.cyrivo.ancientart_android.ui.widget.ad.AdItem;

import java.util.List;

public class HomeFragmentRecycleViewAdapter extends RecyclerView.Adapter {
    private List<ScreeningListVo> screenings;
    private Context context;

    private List<AdItem> banners;

    public HomeFragmentRecycleViewAdapter(List<ScreeningListVo> st_data, Context context) {
        this.screenings = st_data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindItem(final ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The two fixed rows always count: no screenings gives 2, and 5 screenings give 7.
        if (screenings == null || screenings.isEmpty())
            return 2;
        return screenings.size() + 2;
    }

    /**
     * Screening rows start at position 2. The list must be non-null; all rows are refreshed, as
     * the count may change.
     */
    public void setScreenings(List<ScreeningListVo> st_data) {
        this.screenings = st_data;
        notifyDataSetChanged();
    }

    public void clearScreenings() {
        // The size must be read before clear() empties the shared list; the removal is then
        // reported starting at position 2, the first screening row. The list must be non-null.
        int count = screenings.size();
        this.screenings.clear();
        notifyItemRangeRemoved(2, count);
    }

    public void setBanners(List<AdItem> banners) {
        // Only row 0 is refreshed, since the banners affect no other position.
        this.banners = banners;
        notifyItemChanged(0);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
