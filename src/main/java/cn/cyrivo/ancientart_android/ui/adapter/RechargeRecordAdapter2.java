/*
 * Lists freeze records, showing for each its screening name, a date that AppHelper.toMonthDay
 * derives from the creation date, and the frozen amount as text. The list is held by reference, so
 * the caller's later changes show after notifyDataSetChanged. Rows are recycled through a holder
 * in each view's tag, which xUtils fills once by injection.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.FreezeDetailVo;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RechargeRecordAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Only the last bound row's holder; nothing reads it outside getView.
     */
    private RechargeRecordViewHolder holder;
    private List<FreezeDetailVo> items;


    public RechargeRecordAdapter2(Context context, List<FreezeDetailVo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_rechargerecord, null);
            holder = new RechargeRecordViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RechargeRecordViewHolder) convertView.getTag();
        }
        FreezeDetailVo item = items.get(position);
        // Concatenation turns the amount into text as it is, with no currency sign.
        String money = item.getFreezeAmount() + "";
        String time = AppHelper.toMonthDay(item.getCreateDate());
        // All three views get new text on every bind, so a recycled row keeps no values from its
        // previous record.
        holder.typeView.setText(item.getScreeningName());
        holder.dateView.setText(time);
        holder.moneyView.setText(money);
        return convertView;
    }

    class RechargeRecordViewHolder {

        @ViewInject(R.id.arr_tv_type)
        private TextView typeView;

        @ViewInject(R.id.arr_tv_date)
        private TextView dateView;

        @ViewInject(R.id.arr_tv_money)
        private TextView moneyView;

    }

}
