/*
 * Lists coupon groups in a ListView, one row per MyCouponsResponse.TicketGroup, inflating
 * adapter_my_coupons_reminder_one and binding it through an xUtils-injected CouponViewHolder kept
 * in the row's tag. Every position reports VIEW_TYPE_GROUP, so getView only takes its group
 * branches. Each row shows the remark, price, count and validity range, and picks a background
 * from the money value. The constructor's list is used as given, so its size is the row count.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CouponAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_GROUP = 0;
    private static final int VIEW_TYPE_TICKET = 1;
    private static final int VIEW_TYPE_PLACEHOLDER=2;
    private static final int VIEW_TYPE_RESERVED = 2;
    private static final int VIEW_TYPE_FOOTER=3;

    private Context context;
    private OrderReminderResponse reminder;


    private List<MyCouponsResponse.TicketGroup> groups = new ArrayList<>();
    private List<MyCouponsResponse.Ticket> tickets = new ArrayList<>();
    private List<MyCouponsResponse.Ticket> pendingTickets = new ArrayList<>();
    private List<MyCouponsResponse.Ticket> usedTickets = new ArrayList<>();

    /**
     * The groups list passed here replaces the empty default and is read directly by getCount,
     * getItem and getView, so a null list fails on the first getCount.
     */
    public CouponAdapter(Context context, List<MyCouponsResponse.TicketGroup> groups) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_GROUP;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null unless a branch below sets it; since every position is a group row, both the
        // new-view and recycled paths assign it before binding.
        CouponViewHolder holder = null;
        if (convertView == null)
        {
            // A new row is inflated, its annotated fields are filled by x.view().inject, and the
            // holder goes into the tag so a recycled row can skip inflation and injection.
            switch (getItemViewType(position)){
                case VIEW_TYPE_GROUP:
                    holder =new CouponViewHolder();
                    convertView = View.inflate(context, R.layout.adapter_my_coupons_reminder_one, null);
                    x.view().inject(holder,convertView);
                    convertView.setTag(holder);
                    break;
                case VIEW_TYPE_TICKET:
                        holder = new CouponViewHolder();
                        convertView = View.inflate(context, R.layout.adapter_my_coupons_reminder_one,null);
                        x.view().inject(holder,convertView);
                        convertView.setTag(holder);
                        break;
            }

        } else {
                // Recycled rows take the holder stored in their tag instead of looking their views
                // up again.
                switch (getItemViewType(position)) {
                    case VIEW_TYPE_GROUP:
                        holder = (CouponViewHolder) convertView.getTag();
                        break;
                    case VIEW_TYPE_TICKET:
                        holder = (CouponViewHolder)convertView.getTag();
                        break;
                    case VIEW_TYPE_RESERVED:
                        break;
                }

        }

        switch(getItemViewType(position)){
            case VIEW_TYPE_GROUP:
                holder.titleText.setText(groups.get(position).getRemark());
                // Prefixes the ¥ sign to the money value, so a value of 100 shows as ¥100.
                holder.costText.setText("\u00A5" + groups.get(position).getMoney());
                // Appends the unit 张 to the count, so a count of 3 shows as "3张".
                holder.numText.setText(groups.get(position).getCount() + "张");
                // The start date ends with "-" and the end date follows in its own view, so the
                // two read as one range; both validity values pass through Long.valueOf before
                // DateUtils.formatDate.
                holder.startText.setText(DateUtils.formatDate(Long.valueOf(groups.get(position).getStartValidity())) +"-");
                holder.endText.setText(DateUtils.formatDate(Long.valueOf(groups.get(position).getEndValidity())));
                // Only a money value equal to "500" gets coupon_500; "100" and every other value
                // get red_coupon_100_2.
                if (groups.get(position).getMoney().equals("500")) {
                    holder.layout.setBackgroundResource(R.drawable.coupon_500);
                } else if(groups.get(position).getMoney().equals("100")) {
                    holder.layout.setBackgroundResource(R.drawable.red_coupon_100_2);
                } else {
                    holder.layout.setBackgroundResource(R.drawable.red_coupon_100_2);
                }
                break;
        }
        return convertView;
    }

    class CouponViewHolder{
        @ViewInject(R.id.tv_coupons_cost_title)
        private TextView titleText; //标题
        @ViewInject(R.id.tv_coupons_start)
        private TextView startText;   //起始时间
        @ViewInject(R.id.tv_coupons_end)
        private TextView endText; //结束时间
        @ViewInject(R.id.tv_coupons_cost)
        private TextView costText; //优惠券价格
        @ViewInject(R.id.tv_coupons_num)
        private TextView numText; //此种优惠券数量
        @ViewInject(R.id.ly_coupons)
        private LinearLayout layout;

    }
    /**
     * Declares only the start, end and cost views, using the same ids as CouponViewHolder.
     */
    class CouponSimpleHolder{
        @ViewInject(R.id.tv_coupons_start)
        private TextView startText;   //起始时间
        @ViewInject(R.id.tv_coupons_end)
        private TextView endText; //结束时间
        @ViewInject(R.id.tv_coupons_cost)
        private TextView costText; //优惠券价格

    }
}
