/*
 * Shows screenings in a RecyclerView, one Exhibition per row, each with its name, introduction,
 * start time and one featured collection item. The RecyclerAdapter base class hooks forward to
 * inflateViewHolder and bindItem. bindItem casts the base class's data entry to Exhibition and
 * hands it to the holder. The featured item is taken from the screening's collection list at the
 * index stored in idToPosition under the screening id.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.CollectionVO;
import cn.cyrivo.ancientart_android.model.Exhibition;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.listview.adapter.RecyclerAdapter;

import java.util.Map;

public class HistoryScreenAdapter extends RecyclerAdapter {

    /**
     * Maps a screening id to the index of the collection item to show; a missing entry makes the
     * lookup fail inside bindExhibition's try, and the item views are then left unchanged.
     */
    private Map<Long, Integer> idToPosition = null;


    public HistoryScreenAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context held by the base class and no parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_auctionitem, null));
    }

    public void bindItem(ViewHolder holder, int position) {
        // Every entry in data must be an Exhibition, or this cast throws ClassCastException.
        holder.bindExhibition((Exhibition) data.get(position), position);
    }

    /**
     * Per-position callbacks for a tap on a row or on its more, left and right controls.
     */
    public interface OnScreenActionListener {
        void onScreenItemClick(int position);

        void onScreenMoreClick(int position);

        void onScreenLeftClick(int position);

        void onScreenRightClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView areaView;          //展会名称
        private TextView introView;         //展会简介
        private TextView moreButton;        //更多按钮
        private LinearLayout leftLayout;
        private LinearLayout rightLayout;
        private LinearLayout childLayout;
        private ImageView iconView;
        private TextView priceView;         //当前价格
        private TextView nameView;          //藏品姓名
        private TextView yearsView;         //年代
        private TextView limitTimeView;
        private TextView otherAreaView;
        private TextView timeView;          //时间
        private LinearLayout timeLayout;    //时间布局


        public ViewHolder(View itemView) {
            super(itemView);
            areaView = (TextView) itemView.findViewById(R.id.aai_tv_area);
            introView = (TextView) itemView.findViewById(R.id.aai_tv_intro);
            moreButton = (TextView) itemView.findViewById(R.id.aai_btn_more);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.aai_ll_left);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.aai_ll_right);
            childLayout = (LinearLayout) itemView.findViewById(R.id.aai_layout_child);
            iconView = (ImageView) itemView.findViewById(R.id.aaic_iv_icon);
            priceView = (TextView) itemView.findViewById(R.id.aaic_tv_currentprice);
            nameView = (TextView) itemView.findViewById(R.id.aaic_tv_name);
            yearsView = (TextView) itemView.findViewById(R.id.aaic_tv_time);
            limitTimeView = (TextView) itemView.findViewById(R.id.aai_tv_limittime);
            otherAreaView = (TextView) itemView.findViewById(R.id.aai_otherarea);
            timeView = (TextView) itemView.findViewById(R.id.aai_tv_time);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.aai_ll_time);
        }


        /**
         * The screening views are set before the try, so they update even when the item lookup
         * fails; a startTime shorter than 16 characters throws before any view is set.
         */
        public void bindExhibition(Exhibition exhibition, int position) {
            String introduction = exhibition.getAboutScreen();
            exhibition.getQuantity();
            long exhibitionId = exhibition.getScreeningId();
            String areaName = exhibition.getScreeningName();
            // If startTime is in yyyy-MM-dd HH:mm:ss form, the first 16 characters keep the date
            // with hours and minutes, and characters 11 to 15, used for timeView, keep only HH:mm.
            String auctionTime = exhibition.getStartTime().substring(0, 16);
            limitTimeView.setText(auctionTime);
            // The time row is hidden and the limit-time label is styled white on grey on every
            // bind, so a recycled row does not keep other styling.
            timeLayout.setVisibility(View.GONE);
            limitTimeView.setBackgroundColor(Color.WHITE);
            limitTimeView.setTextColor(Color.GRAY);
            areaView.setText(areaName);
            introView.setText(introduction);
            try {
                // Any exception from here on, such as a missing map entry or an index past the end
                // of getCollectionVOs(), skips the remaining item views, which keep whatever a
                // recycled holder showed before.
                CollectionVO collectionVO = exhibition.getCollectionVOs().get(idToPosition.get(exhibitionId));
                String goodName = collectionVO.getCollectionName();
                String time = exhibition.getStartTime();
                collectionVO.getCollectionId();
                String years = collectionVO.getYears();
                yearsView.setText(years);

                nameView.setText(goodName);
                timeView.setText(time.substring(11, 16));
                // Without a picture URL, the default icon is set as the background rather than as
                // the image.
                if (collectionVO.getPicUrl() != null) {
                    ImageLoader.loadImageWithThumbnail(iconView, collectionVO.getPicUrl(),R.drawable.sanchaydetail_defaulticon,R.drawable.sanchaydetail_defaulticon);
                } else {
                    iconView.setBackgroundResource(R.drawable.sanchaydetail_defaulticon);
                }
                // Price formatting has its own catch, so a bad price leaves only the price text
                // unchanged; the other item views are already set by then.
                try {
                    String p = NumberFormatUtils.formatWholeCurrency(collectionVO.getCurrentPrice() + "");
                    priceView.setText(p);

                } catch (Exception e) {


                }
            } catch (Exception e) {
            }

        }
    }

}
