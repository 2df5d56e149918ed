/*
 * Lists coupon tickets with a title, amount, validity range and a background chosen by amount.
 * getItemViewType returns the standard type for every position, so only the standard branch ever
 * runs and binds data. getViewTypeCount still reports three types to the list view. Rows reuse a
 * CouponViewHolder injected by xUtils and kept as the row's tag.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.utils.helpers.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CouponsAdapter extends BaseAdapter {
    private static final int TYPE_STANDARD = 0;
    private static final int TYPE_COMPACT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_FOOTER_ALT = 2;
    /**
     * Works out to 3, the number of recycling pools the list view keeps, one per type value 0 to
     * 2.
     */
    private static final int TYPE_COUNT = TYPE_FOOTER + 1;
    
    private Context context;
    private List<CouponsResponse.TicketPublishes> tickets = new ArrayList<>();
    private OrderReminderResponse reminder;


    /**
     * Keeps the caller's list in place of the empty list from the field initializer, so later
     * changes to that list show up after a redraw.
     */
    public CouponsAdapter(Context context, List<CouponsResponse.TicketPublishes> tickets) {
        this.tickets=tickets;
        this.context = context;
    }
    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder = null;
        if (convertView == null) {
            // Both the standard and compact types inflate the same layout and holder; any other
            // type leaves the holder null and the view unset.
            switch (getItemViewType(position)) {
                case TYPE_STANDARD:
                    holder = new CouponViewHolder();
                    convertView = View.inflate(context, R.layout.adapter_coupons_reminder_one, null);
                    x.view().inject(holder, convertView);
                    convertView.setTag(holder);
                    break;
                case TYPE_COMPACT:
                    holder = new CouponViewHolder();
                    convertView = View.inflate(context, R.layout.adapter_coupons_reminder_one, null);
                    x.view().inject(holder, convertView);
                    convertView.setTag(holder);
                    break;
                default:
                    holder = null;
                    break;
            }
        } else {
            // A recycled row already carries its holder as its tag, so it is only cast back.
            switch (getItemViewType(position)) {
                case TYPE_STANDARD:
                    holder = (CouponViewHolder)convertView.getTag();
                    break;
                case TYPE_COMPACT:
                    holder = (CouponViewHolder)convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // Only the standard type binds data; any other type would return the row unchanged.
        switch (getItemViewType(position)) {
            case TYPE_STANDARD:
                holder.costTitleView.setText(tickets.get(position).getRemark());
                holder.costView.setText(tickets.get(position).getMoney());
                // The start and end strings are parsed as decimal longs before formatting, so a
                // non-numeric value throws NumberFormatException. The trailing "-" makes the two
                // dates read as a range.
                holder.startView.setText(DateUtils.formatDate(Long.valueOf(tickets.get(position).getStartValidity()).longValue()) + "-");
                holder.endView.setText(DateUtils.formatDate(Long.valueOf(tickets.get(position).getEndValidity()).longValue()));
                // An amount of "500" gets the coupon_500 background, while every other amount,
                // "100" included, gets red_coupon_100_2. equals is called on the amount itself, so
                // a null amount throws.
                if (tickets.get(position).getMoney().equals("500")) {
                    holder.layout.setBackgroundResource(R.drawable.coupon_500);
                } else if (tickets.get(position).getMoney().equals("100")) {
                    holder.layout.setBackgroundResource(R.drawable.red_coupon_100_2);
                } else{
                    holder.layout.setBackgroundResource(R.drawable.red_coupon_100_2);
                }
                break;
            default:
                break;

        }
        return convertView;
    }
    /**
     * Must cover every value getItemViewType can return, which here is only 0.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Returns the standard type for every position, whatever the ticket holds.
     */
    @Override
    public int getItemViewType(int position) {
            return TYPE_STANDARD;
    }


    class CouponViewHolder {
        @ViewInject(R.id.tv_coupons_cost_title) private TextView costTitleView;
        @ViewInject(R.id.tv_coupons_start) private TextView startView;
        @ViewInject(R.id.tv_coupons_end) private TextView endView;
        @ViewInject(R.id.tv_coupons_cost) private TextView costView;
        @ViewInject(R.id.ly_coupons) private LinearLayout layout;

    }
    class CouponPriceViewHolder {
        @ViewInject(R.id.tv_coupons_start) private TextView startView;
        @ViewInject(R.id.tv_coupons_end) private TextView endView;
        @ViewInject(R.id.tv_coupons_cost) private TextView costView;
    }

}
