/*
 * Shows the user's followed collections as swipeable rows, built on the swipe library's
 * RecyclerSwipeAdapter, with a delete view under each row. Binding fills in name, years, formatted
 * current price and image, then wires two taps. A tap on the content opens the item through
 * CollectionClickListener. A tap on the delete view closes swiped rows and hands the current
 * position and collection id to CollectionDeleteListener. The delete tap itself removes nothing
 * from the list; removeItem does that and notifies the removal.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.evlador.library.glide.ImageLoader;

import java.util.List;

public class ConcernRecycleViewAdapter extends RecyclerSwipeAdapter {
    /**
     * Held by reference: the constructor and setCollections store the caller's list, and
     * removeItem, addCollections and clearCollections change it in place.
     */
    private List<CollectionVO> collections;
    private Context context;
    private CollectionDeleteListener deleteListener;
    private CollectionClickListener clickListener;

    /**
     * Looks up each row view once, when the holder is created, so binding does no id lookups.
     */
    class ConcernViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timesView;
        public TextView priceView;
        public SwipeLayout swipeLayout;
        public ImageView imageView;
        public LinearLayout deleteView;
        public LinearLayout contentView;

        public ConcernViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.acl_tv_name);
            timesView = (TextView) v.findViewById(R.id.acl_tv_times);
            priceView = (TextView) v.findViewById(R.id.acl_tv_currprice);
            imageView = (ImageView) v.findViewById(R.id.acl_iv_iamge);
            deleteView = (LinearLayout) v.findViewById(R.id.dl_tv);
            contentView = (LinearLayout) v.findViewById(R.id.concern_content);
            swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe_layout);
        }
    }

    public interface CollectionDeleteListener {
        void onCollectionDelete(int position, long collectionId);
    }

    public interface CollectionClickListener {
        void onCollectionClick(long collectionId);
    }

    public ConcernRecycleViewAdapter(Context context, List<CollectionVO> collections) {
        this.context = context;
        this.collections = collections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createConcernViewHolder(parent, viewType);
    }


    public ConcernViewHolder createConcernViewHolder(final ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.adapter_concernlist, parent, false);
        return new ConcernViewHolder(root);
    }

    public void bindConcernItem(final ConcernViewHolder holder, final int position) {
        CollectionVO collectionVO = collections.get(position);
        String name = collectionVO.getCollectionName();
        String time = collectionVO.getYears();
        // Despite its name, price holds the picture URL and is what ImageLoader loads below.
        String price = collectionVO.getPicUrl();
        holder.nameView.setText(name);
        // The current price is turned into a string by concatenation and then passed through
        // AppHelper.formatTenThousand for display.
        String currPrice = ((collectionVO.getCurrentPrice()) + "");

        String s = AppHelper.formatTenThousand(currPrice);
        holder.priceView.setText(s);
        holder.timesView.setText(time);
        ImageLoader.loadImageWithThumbnail(holder.imageView, price, R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);
        // LayDown mode keeps the delete view fixed underneath while the content slides off it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // 添加点击事件
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // A tap on an open row goes to swipeLayout.close(true) and never reaches
                    // clickListener.
                    if (holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                        holder.swipeLayout.close(true);
                    } else {
                        // The adapter position is read at tap time instead of the bind-time
                        // position, so the right item opens after earlier rows were removed;
                        // NO_POSITION, during removal or a pending layout, makes the tap do
                        // nothing.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            clickListener.onCollectionClick(collections.get(adapterPosition).getCollectionId());
                        }
                    }
                }
            }
        });
        // 添加取消关注事件
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The mItemManger calls run before deleteListener, which gets the holder's
                    // current adapter position.
                    int adapterPosition = holder.getAdapterPosition();
                    // A second tap while the row is already leaving the list returns here without
                    // calling the listener.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mItemManger.removeShownLayouts(holder.swipeLayout);
                    mItemManger.closeAllItems();
                    deleteListener.onCollectionDelete(adapterPosition, collections.get(adapterPosition).getCollectionId());
                }
            }
        });
    }

    public void setDeleteListener(CollectionDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setClickListener(CollectionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Every row reports the same SwipeLayout id that the holder looks up, which the swipe library
     * uses to find each row's layout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }


    public void removeItem(int position) {
        // The bounds check keeps remove from throwing on a stale or negative position, or on a
        // null or empty list.
        if (collections != null && !collections.isEmpty() && position >= 0 && position < getItemCount()) {
            collections.remove(position);

        }
        notifyItemRemoved(position);
    }

    public void setCollections(List<CollectionVO> collections) {
        // Replaces the reference rather than copying it, then redraws every row.
        this.collections = collections;
        this.notifyDataSetChanged();
    }

    public void addCollections(List<CollectionVO> collections) {
        // Null or empty input returns early, so an empty page of results costs no redraw.
        if (collections == null || collections.isEmpty()) {
            return;
        }
        this.collections.addAll(collections);
        this.notifyDataSetChanged();
    }

    public void clearCollections() {
        // Clearing a null or already empty list skips the redraw.
        if (collections == null || collections.isEmpty()) {
            return;
        }
        this.collections.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return (collections == null || collections.isEmpty()) ? 0 : collections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindConcernItem((ConcernViewHolder) holder, position);
    }

}
