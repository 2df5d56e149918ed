/*
 * Lists auction collections under one header row, using a single item layout for both. Position 0
 * shows only the header text, and each later position shows collection position-1 with its name,
 * prices, image and a time or state line. displayMode, timeText and headerText are shared by all
 * rows and are replaced together through setData. The price label and price text depend on each
 * collection's auction state string.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

import com.evlador.library.glide.ImageLoader;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PreExhibitAdapter extends BaseAdapter{
    private Context context;
    private List<CollectionVO> collections;
    private PreExhibitHolder holder;
    /**
     * A value of 1 shows the start time taken from timeText on every row; any other value shows
     * each collection's auction state.
     */
    private int displayMode = 0;
    private String timeText;
    private String headerText;
    public PreExhibitAdapter(Context context, List<CollectionVO> collections,int displayMode,String timeText,String title) {
        this.context = context;
        this.collections = collections;
        this.displayMode = displayMode;
        this.timeText = timeText;
        this.headerText = title;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after it.
     */
    public void setData(List<CollectionVO> collectionVOs,int displayMode,String timeText,String title) {
        this.collections = collectionVOs;
        this.displayMode = displayMode;
        this.timeText = timeText;
        this.headerText = title;
    }
    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still shows one row.
        return collections.size() + 1;
    }
    @Override
    public Object getItem(int position) {
        Object obj;
        // Position 0 returns an empty string rather than a collection; later positions are shifted
        // down by one.
        if (position == 0)
            obj = "";
        else
            obj = collections.get(position - 1);
        return obj;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int collectionIndex = position - 1;
        if (convertView == null) {
            holder = new PreExhibitHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_preexhibit_item, null);
            x.view().inject(holder,convertView);
            convertView.setTag(holder);
        } else {
            holder = (PreExhibitHolder)convertView.getTag();
        }
        // Each branch sets the visibility of all three views, so a recycled view switching between
        // header and item shows the right parts.
        if (position == 0) {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            holder.firstItemLayout.setVisibility(View.GONE);
            holder.tipView.setText(headerText);
        } else {
            holder.tipView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.firstItemLayout.setVisibility(View.VISIBLE);
            String state = collections.get(collectionIndex).getAuctionState();
            bindState(state);
            String name = collections.get(collectionIndex).getCollectionName();
            String currentPrice;
            // A missing price is shown as "0" before currency formatting.
            if(collections.get(collectionIndex).getCurrentPrice()!=null){
                currentPrice = NumberFormatUtils.toPlainNumber(collections.get(collectionIndex).getCurrentPrice().toString());
            }else{
                currentPrice="0";
            }
            String startPrice;
            if(collections.get(collectionIndex).getStartPrice()!=null){
                startPrice =  NumberFormatUtils.toPlainNumber(collections.get(collectionIndex).getStartPrice().toString());
            }else{
                startPrice="0";
            }
            String iconUrl = collections.get(collectionIndex).getPicUrl();
            holder.currentPriceView.setText(NumberFormatUtils.formatWholeCurrency(currentPrice));
            holder.startPriceView.setText(NumberFormatUtils.formatWholeCurrency(startPrice));
            holder.nameView.setText(name);
            // An empty or null URL sets the default drawable directly, so a recycled view does not
            // keep an older image.
            if(!"".equals(iconUrl)&&iconUrl!=null){
                ImageLoader.loadImageWithThumbnail(holder.iconView,iconUrl, R.drawable.mine_defaulthead,R.drawable.mine_defaulthead);
            } else {
                holder.iconView.setImageResource(R.drawable.mine_defaulthead);
            }
            String auctionState = collections.get(collectionIndex).getAuctionState();
            // Sold items label the price as the deal price; 流拍 items get the start-price label and
            // "---" replaces the current price; 预展中 and 未拍卖 items label it as the current price.
            // The state must be non-null, since equals is called on it.
            if (auctionState.equals("已卖出")) { // 已卖出
                holder.currentPriceLabel.setText("成交价格:");
            } else if (auctionState.equals("流拍")){
                holder.currentPriceLabel.setText("起拍价格:");
                holder.currentPriceView.setText("---");
            } else if (auctionState.equals("预展中") | auctionState.equals("未拍卖")){
                holder.currentPriceLabel.setText("当前价格:");
            }
        }
        return convertView;
    }
    class PreExhibitHolder {
        @ViewInject(R.id.api_v_divideline) private View divider;
        @ViewInject(R.id.api_tv_curpricet) private TextView currentPriceLabel;
        @ViewInject(R.id.api_tv_tip) private TextView tipView;
        @ViewInject(R.id.api_tv_curprice) private TextView currentPriceView;
        @ViewInject(R.id.api_tv_name) private TextView nameView;
        @ViewInject(R.id.api_tv_auctiontime) private TextView auctionTimeView;
        @ViewInject(R.id.api_tv_startprice) private TextView startPriceView;
        @ViewInject(R.id.api_tv_auctionTime_n) private TextView auctionTimeLabel;
        @ViewInject(R.id.api_ll_firstitem) private LinearLayout firstItemLayout;
        @ViewInject(R.id.api_iv_icon) private ImageView iconView;
    }
    /**
     * Fills the time/state line of the row currently held in holder, so it must run after holder
     * is set in getView.
     */
    private void bindState(final String state) {
        switch (displayMode) {
            case 1:
                // 开拍时间
                holder.auctionTimeLabel.setText("开拍时间:");
                // Truncates the shared field itself to its first 16 characters; later calls cut it
                // to the same length again, and timeText needs at least 16 characters or substring
                // throws.
                timeText = timeText.substring(0,16);
                holder.auctionTimeView.setText(timeText);
                break;
            default:
                holder.auctionTimeLabel.setText("当前状态:");
                holder.auctionTimeView.setText(state);
                break;
        }
    }
}
