/*
 * Lists bids in rows of the shared bid-record layout, showing the member name, the bid time and
 * the price with a currency sign in front. Rows are recycled through a holder stored in each row's
 * tag, whose fields xUtils injects by view id.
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

/**
 * 竞价列表
 */
public class BidRecordListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null once constructed, because getCount calls size() on it directly.
     */
    private List<BidDetailVo> bids = null;
    /**
     * Holds only the holder of the most recently bound row; each row keeps its own in its tag.
     */
    private BidRecordListViewHolder holder;

    public BidRecordListAdapter(Context context, List<BidDetailVo> bids) {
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
            holder = new BidRecordListViewHolder();
            // Injection runs once per inflated row; recycled rows reuse the holder in their tag.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BidRecordListViewHolder) convertView.getTag();
        }
        holder.nameView.setText(bids.get(position).getMemberName());
        holder.dateView.setText(bids.get(position).getBidTime());
        // A bid price of 2500 is shown as the fullwidth yen sign, a space, then 2500.
        holder.bidPriceView.setText("\uffe5 " + bids.get(position).getBidPrice());
        return convertView;
    }

    class BidRecordListViewHolder {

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
