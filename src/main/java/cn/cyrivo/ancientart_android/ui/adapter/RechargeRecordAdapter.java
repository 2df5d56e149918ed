/*
 * Shows one of two record lists, red-packet entries or balance detail entries, in the same
 * three-field row. Each setter makes its list the active one, nulls the other and sets the row
 * count. getItem and getView pick the source by whether redPacketList is null. The amount is
 * colored red when its text starts with a minus sign and blue otherwise.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AmountsDetailVo;
import cn.cyrivo.ancientart_android.model.AmountsRedPacketData;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 充值记录
 */

public class RechargeRecordAdapter extends BaseAdapter {
    private Context context;
    private List<AmountsRedPacketData> redPacketList;
    private List<AmountsDetailVo> detailList;
    private RechargeRecordHolder holder;
    /**
     * Starts at zero and changes only in the setters, so rows appear only after setRedPacketData
     * or setDetailData is called, whatever lists the constructor received.
     */
    private int count = 0;
    public RechargeRecordAdapter(Context context, List<AmountsRedPacketData> redPacketList, List<AmountsDetailVo> detailList) {
        this.context = context;
        this.redPacketList = redPacketList;
        this.detailList = detailList;

    }
    public void setRedPacketData(List<AmountsRedPacketData> redPacketList) {
        // Nulling the other list is what switches getItem and getView to this source.
        this.detailList = null;
        this.redPacketList = redPacketList;
        count = redPacketList.size();
    }
    public void setDetailData(List<AmountsDetailVo> detailList) {
        this.redPacketList = null;
        this.detailList = detailList;
        count = detailList.size();
    }

    @Override
    public int getCount() {
        return count;
    }
    @Override
    public Object getItem(int position) {
        return  redPacketList != null ? redPacketList.get(position) : detailList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_rechargerecord, null);
            holder = new RechargeRecordHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else{
            holder = (RechargeRecordHolder)convertView.getTag();
        }
        String money;
        String date;
        String type;
        if (redPacketList != null) {
            AmountsRedPacketData redPacket = redPacketList.get(position);
            // Red-packet amounts and dates go through String.valueOf, while the detail branch uses
            // its getters' strings as they are.
            money = String.valueOf(redPacket.getAmounts());
            date = String.valueOf(redPacket.getDate());
            redPacket.getRedPacketType();
            type = redPacket.getTitle();
        }else {
            AmountsDetailVo detail = detailList.get(position);
            money = detail.getAmounts();
            date = detail.getDate();
            detail.getDetailType();
            type = detail.getTitle();
        }
        holder.typeView.setText(type);
        holder.dateView.setText(date);
        holder.moneyView.setText(money);
        // The sign test reads the first character of the amount text, so money must be non-empty;
        // e.g. "-50" turns red and "50" turns blue.
        if (money.substring(0, 1).equals("-"))
            holder.moneyView.setTextColor(Color.RED);
        else
            holder.moneyView.setTextColor(Color.BLUE);
        return convertView;
    }
    /**
     * Fields are filled by xUtils injection from the annotated ids.
     */
    class RechargeRecordHolder{
        @ViewInject(R.id.arr_tv_type) private TextView typeView;
        @ViewInject(R.id.arr_tv_date) private TextView dateView;
        @ViewInject(R.id.arr_tv_money) private TextView moneyView;
    }
}
