package cn.cyrivo.ancientart_android.ui.bid.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.BidCollectionVos;
import cn.cyrivo.ancientart_android.model.ExUsrBidDetailVos;
import cn.cyrivo.ancientart_android.model.MyBidResponse;
import cn.cyrivo.ancientart_android.ui.bid.bean.TreeBean;
import cn.cyrivo.ancientart_android.ui.bid.holder.BaseTelecomHolder;
import cn.cyrivo.ancientart_android.ui.bid.holder.ExpandListener;
import cn.cyrivo.ancientart_android.ui.bid.holder.LeafViewHolder;
import cn.cyrivo.ancientart_android.ui.bid.holder.TrunkHolder;
import cn.cyrivo.ancientart_android.ui.mine.BidDetailActivity;

import com.evlador.library.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one flat list: each trunk row is followed by its leaf rows once expanded, and each
 * item's getType() picks its row layout.
 */
public class TreeAdapter extends RecyclerView.Adapter {

    BidClickListener bidClickListener;

    private CountChangeListener countChangeListener;

    private Context context;
    private List<MyBidResponse> bidList;
    private List<ExUsrBidDetailVos> bidDetails;
    private List<ExUsrBidDetailVos> allBidDetails;
    private List<BidCollectionVos> bidCollections;
    private LayoutInflater inflater;
    private boolean enabled = true;

    private ExpandListener expandListener = new ExpandListener() {

        @Override
        public void onExpand(MyBidResponse bean) {
            // lastIndexOf matches by equals(). The bean must be in bidList, or pos is -1 and
            // get(-1) throws.
            int pos = bidList.lastIndexOf(bean);
            // Builds one new leaf per BidCollectionVos of this trunk and stores the list on the
            // trunk.
            List<MyBidResponse> children = buildChildren(pos);
            bidList.get(pos).setMyBidResponses(children);

            if (children != null && children.size() != 0) {
                // insert in reverse order at pos + 1 so the children keep their original order
                for (int i = children.size() - 1; i > -1; i--) {
                    insertItem(children.get(i), pos + 1);
                }
                // the rows go in while a row is bound: the list takes them up after this layout pass
                new Handler(Looper.getMainLooper()).post(TreeAdapter.this::notifyDataSetChanged);

                // 是否是最后一个元素展开
                if (pos == bidList.size() - 2 && countChangeListener != null) {
                    // pos + children.size() is the index of the last inserted child.
                    countChangeListener.onCountChanged(children.size() + pos);
                }
            }
        }

        @Override
        public void onCollapse(MyBidResponse bean) {
        }
    };

    /**
     * This is static, so it is shared by every TreeAdapter and holds whichever trunk holder was
     * bound last.
     */
    public static TrunkHolder lastTrunkHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from createHolder is a BaseTelecomHolder, so the cast holds.
        bindHolder((BaseTelecomHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The list is kept as given, not copied. Expanding a trunk inserts into the caller's list.
     */
    public TreeAdapter(Context context, List<MyBidResponse> list) {
        this.context = context;
        this.bidList = list;
        this.inflater = LayoutInflater.from(context);
    }

    public List<ExUsrBidDetailVos> getAllBidDetails() {
        return allBidDetails;
    }

    /**
     * Both fields start as the full set. setBidDetails can later replace bidDetails alone.
     */
    public void setAllBidDetails(List<ExUsrBidDetailVos> allBidDetails) {
        this.allBidDetails = allBidDetails;
        this.bidDetails = allBidDetails;
    }

    public void setBidDetails(List<ExUsrBidDetailVos> bidDetails) {
        this.bidDetails = bidDetails;
    }

    public void setBidList(List<MyBidResponse> mBidList) {
        this.bidList = mBidList;
        notifyDataSetChanged();
    }

    /**
     * Any view type other than TYPE_LEAF gets the trunk layout.
     */
    public BaseTelecomHolder createHolder(ViewGroup parent, int viewType) {
        BaseTelecomHolder holder;
        switch (viewType) {
            case TreeBean.TYPE_TRUNK:
                holder = new TrunkHolder(context, inflater.inflate(R.layout.trunk_item, parent, false)); // 父节点
                break;
            case TreeBean.TYPE_LEAF:
                holder = new LeafViewHolder(context, inflater.inflate(R.layout.child_item, parent, false)); // 子节点
                break;
            default:
                holder = new TrunkHolder(context, inflater.inflate(R.layout.trunk_item, parent, false));
                break;
        }
        return holder;
    }

    /**
     * position is captured by the click listeners below, which read bidList at that index when
     * clicked.
     */
    public void bindHolder(BaseTelecomHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case TreeBean.TYPE_TRUNK:
                lastTrunkHolder = (TrunkHolder) holder;
                lastTrunkHolder.bind(bidList.get(position), position, expandListener);
                // Binding an unexpanded trunk performs its click. That runs onExpand and inserts
                // its children, so every trunk expands the first time it is bound.
                if (!bidList.get(position).isExpand()) {
                    lastTrunkHolder.triggerClick();
                }
                break;
            case TreeBean.TYPE_LEAF:
                final LeafViewHolder leafViewHolder = (LeafViewHolder) holder;
                leafViewHolder.bindData(bidList.get(position), position);
                // INVISIBLE keeps the badge's space in the layout, so the row does not shift.
                if (!bidList.get(position).isReaded()) {
                    leafViewHolder.unreadCount.setVisibility(View.VISIBLE);
                } else {
                    leafViewHolder.unreadCount.setVisibility(View.INVISIBLE);
                }
                leafViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bidClickListener != null) {
                            bidClickListener.onBidClick(position, bidList.get(position).getLastBidId(), bidList.get(position).getScreenCollectionId(),
                                    bidList.get(position).getBidTimeValue());
                        }
                        bidCollections = new ArrayList<>();
                        BidCollectionVos vos = new BidCollectionVos();
                        vos.colectionName = "hello";
                        bidCollections.add(vos);
                        leafViewHolder.unreadCount.setVisibility(View.INVISIBLE);
                        bidList.get(position).setReaded(true);
                        // isBand drives LeafViewHolder.bindData. true shows the price section and
                        // recent bids, false hides them.
                        bidList.get(position).setBand(!bidList.get(position).isBand());

                        if (bidDetails != null) {
                        }

                        // Rebinds this row so bindData redraws it with the new read and band
                        // state.
                        notifyItemChanged(position);
                    }
                });

                ((LeafViewHolder) holder).moreBid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String screenCollectionId = bidList.get(position).getScreenCollectionId();
                        String bidTimeValue = bidList.get(position).getBidTimeValue();
                        ActivityNavigator.startActivity(context, BidDetailActivity.class, BidDetailActivity.createArguments(screenCollectionId, bidTimeValue));
                    }
                });
                break;
        }
    }

    public void setCountChangeListener(CountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    @Override
    public int getItemCount() {
        return bidList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's stored type is the view type. In bindHolder, only TYPE_TRUNK and TYPE_LEAF
        // are bound.
        return bidList.get(position).getType();
    }

    @NonNull
    private List<MyBidResponse> buildChildren(int position) {
        List<MyBidResponse> childList = new ArrayList<MyBidResponse>();
        for (int i = 0; i < bidList.get(position).getBidCollectionVos().size(); i++) {
            MyBidResponse child = new MyBidResponse();
            // The collection name goes into bitDate, which is the text LeafViewHolder ends up
            // showing as the name.
            child.setBitDate(bidList.get(position).getBidCollectionVos().get(i).colectionName);
            child.setGetColectionPicUrl(bidList.get(position).getBidCollectionVos().get(i).getGetColectionPicUrl());
            child.setStartPrice(bidList.get(position).getBidCollectionVos().get(i).getStartPrice());
            child.setLastBidPrice(bidList.get(position).getBidCollectionVos().get(i).getLastBidPrice());
            child.setUnreadCnt(bidList.get(position).getBidCollectionVos().get(i).getUnreadCnt());
            child.setReaded(bidList.get(position).getBidCollectionVos().get(i).isReaded());
            child.setScreenCollectionId(bidList.get(position).getBidCollectionVos().get(i).getScreenCollectionId());
            child.setBidTimeValue(bidList.get(position).getBidCollectionVos().get(i).getBidTimeValue());
            child.setLastBidId(bidList.get(position).getBidCollectionVos().get(i).getLastBidId());

            if (child.getExUsrBidDetailVosList() != null && child.getExUsrBidDetailVosList().size() != 0) {
                child.getExUsrBidDetailVosList().clear();
            }

            child.setExUsrBidDetailVosList(bidList.get(position).getBidCollectionVos().get(i).getExUsrBidDetialVos());
            // New leaves start collapsed.
            child.setBand(false);
            child.setType(TreeBean.TYPE_LEAF);
            // Each leaf holds the trunk's whole collection list, not only its own entry.
            child.setBidCollectionVos(bidList.get(position).getBidCollectionVos());
            childList.add(child);
        }
        return childList;
    }

    public void setBidClickListener(BidClickListener bidClickListener) {
        this.bidClickListener = bidClickListener;
    }

    public interface BidClickListener {
        public void onBidClick(int position, String lastBidId, String screenId, String bidTime);
    }

    public interface CountChangeListener {
        /**
         * Receives the index of the last inserted child.
         */
        public void onCountChanged(int pos);
    }

    // Inserts a new item into the list at the given position
    public void insertItem(MyBidResponse bean, int position) {
        bidList.add(position, bean);
    }

    // Removes the selected item from the RecyclerView
    protected void removeItem(int position) {
        bidList.remove(position);
        notifyItemRemoved(position);
    }
}
