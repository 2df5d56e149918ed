/*
 * Shows bid records as rows of nickname, full bid time and price after a yuan sign. Rows are
 * recycled: on first inflation xUtils injects the holder's views and the holder is stored as the
 * row's tag, and later binds read it back from the tag.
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
import cn.cyrivo.ancientart_android.model.ExUsrBidDetailVos;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BidRecordAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Shared across calls and overwritten by each getView, so it only refers to the most recently
     * bound row.
     */
    private RecordViewHolder holder;
    private List<ExUsrBidDetailVos> records=null;
    
    public BidRecordAdapter2(Context context,List<ExUsrBidDetailVos> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is injected and tagged; a recycled row already carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bidrecord, null);
            holder = new RecordViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else {
            holder = (RecordViewHolder)convertView.getTag();
        }
        holder.nicknameView.setText(records.get(position).getExceedUsrName());
        holder.dateView.setText(records.get(position).getBitTiem());
        // The price is shown as the raw string after the prefix, with no number formatting.
        holder.priceView.setText("￥ "+records.get(position).getBitPrice());
        return convertView;
    }

    class RecordViewHolder {
        @ViewInject(R.id.abr_tv_nickname) private TextView nicknameView;
        @ViewInject(R.id.abr_tv_date) private TextView dateView;
        @ViewInject(R.id.abr_tv_bidmoney) private TextView priceView;
    }


}
