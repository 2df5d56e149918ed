/*
 * Shows a list of bids, one row each with the bidder's member name, the bid time and the bid price
 * as plain text. xUtils fills the holder's annotated fields from the inflated row once, and the
 * holder is kept in the row's tag, so recycled rows skip the lookup.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.BidDetailVo;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BidRecordAdapter extends BaseAdapter {

    private Context context;
    private List<BidDetailVo> bids;
    /**
     * Holds only the last holder bound; each row's own holder is kept in its tag.
     */
    private BidRecordViewHolder holder;


    public BidRecordAdapter(Context context, List<BidDetailVo> bids) {
        this.context = context;
        this.bids = bids;
    }

    @Override
    public int getCount() {
        return bids.size();
    }

    @Override
    public Object getItem(int position) {
        return bids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bidrecord, null);
            holder = new BidRecordViewHolder();
            // Matches each @ViewInject id to a field, so the layout must contain all three ids,
            // since getView writes to every field.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BidRecordViewHolder) convertView.getTag();
        }

        String nickName = bids.get(position).getMemberName();
        String date = bids.get(position).getBidTime();
        // Concatenation turns the price into text with no currency sign or formatting, unlike
        // BidRecordListAdapter, which puts a sign in front.
        String bidPrice = bids.get(position).getBidPrice() + "";

        holder.bidPriceView.setText(bidPrice);
        holder.dateView.setText(date);
        holder.nameView.setText(nickName);
        return convertView;
    }

    class BidRecordViewHolder {

        //nickname
        @ViewInject(R.id.abr_tv_nickname)
        private TextView nameView;

        //date
        @ViewInject(R.id.abr_tv_date)
        private TextView dateView;

        //出价金额
        @ViewInject(R.id.abr_tv_bidmoney)
        private TextView bidPriceView;

    }

}
