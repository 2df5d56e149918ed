/* Stand-in for FlexibleAdapter 5.0.0-rc1 (eu.davidea.flexibleadapter, not served): a header item, not selectable. */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractHeaderItem<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH> implements IHeader<VH> {

    public AbstractHeaderItem() {
        setSelectable(false);
    }
}
