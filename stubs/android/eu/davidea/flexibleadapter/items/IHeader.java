/* Stand-in for FlexibleAdapter 5.0.0-rc1 (eu.davidea.flexibleadapter, not served): a section header item. */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
