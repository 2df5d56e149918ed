/*
 * Builds one list of order reminders in two groups, each group preceded by a header row whose
 * title carries that group's size. The constructor flattens the response into reminderItems.
 * getItemViewType tells headers from orders only by the outTime values -1 and -2, so every later
 * method depends on that encoding. getView inflates or recycles a header or order layout by type
 * and binds the titles. For orders it also starts a countdown whose end time is fixed on first
 * bind in endTimes, and tapping an order row opens the order commit screen.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse.TipDetail;
import cn.cyrivo.ancientart_android.ui.mine.CommitOrderActivity;
import cn.cyrivo.ancientart_android.ui.widget.counttime.CountDownTextView;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderReminderAdapter extends BaseAdapter {
    /**
     * View type ids; they must stay within 0..TYPE_COUNT-1 because the list's recycler keeps one
     * scrap heap per type index.
     */
    private static final int TYPE_ONE_DAY_HEADER = 0;
    private static final int TYPE_THREE_DAY_HEADER = 1;
    private static final int TYPE_ORDER = 2;
    private static final int TYPE_COUNT = 3;
    private static final int TYPE_ORDER_FALLBACK = 2;
    private OrderReminderResponse      response;
    private TipDetail                  oneDayTip        = new TipDetail();
    private TipDetail                  threeDayTip      = new TipDetail();
    private List<TipDetail>            reminderItems    = new ArrayList<>();
    /**
     * Maps each order object, by identity rather than equals, to the elapsedRealtime instant its
     * countdown ends, so scrolling a row away and back does not restart the timer.
     */
    private Map<TipDetail, Long>       endTimes         = new IdentityHashMap<>();
    private Context                    context;

    public OrderReminderAdapter(Context context,
                                OrderReminderResponse response) {
        this.response = response;
        this.context = context;
        // Headers are added only for non-empty groups, giving the order one-day header, one-day
        // orders, three-day header, three-day orders; e.g. 2 one-day and 0 three-day orders give 3
        // rows.
        if(response.data.inOneDaysList.size()!=0){
            oneDayTip.orderTitle = "您有98折订单：" + response.data.inOneDaysList.size() + "单";
            // The negative outTime marks this entry as a header for getItemViewType; header rows
            // get no click handler in getView.
            oneDayTip.outTime = -1L;
            oneDayTip.orderId = "0";
            reminderItems.add(oneDayTip);
        }
        reminderItems.addAll(response.getData().inOneDaysList);
        if(response.data.inThreeDaysList.size()!=0){
            threeDayTip.orderTitle = "您有99折订单：" + response.data.inThreeDaysList.size()+ "单";
            threeDayTip.outTime = -2L;
            threeDayTip.orderId = "0";
            reminderItems.add(threeDayTip);
        }
        reminderItems.addAll(response.getData().inThreeDaysList);
    }

    @Override
    public int getCount() {
        return reminderItems.size();
    }

    @Override
    public Object getItem(int position) {
        return reminderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // An order whose own outTime is -1 or -2 would also be shown as a header, so those values
        // are reserved for the two header entries.
        if(reminderItems.get(position).outTime==-1)
            return TYPE_ONE_DAY_HEADER;
        else if(reminderItems.get(position).outTime==-2)
            return TYPE_THREE_DAY_HEADER;
        else
            return TYPE_ORDER;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReminderHeaderHolder headerHolder = null;
        ReminderItemHolder itemHolder = null;
        // Because getViewTypeCount is declared, the recycler hands back a convertView only of the
        // same view type, so each tag is cast to the holder class that matches the type.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TYPE_ONE_DAY_HEADER:
                case TYPE_THREE_DAY_HEADER:
                    headerHolder = new ReminderHeaderHolder();
                    convertView = View.inflate(context,
                            R.layout.adapter_order_reminder_header, null);
                    x.view().inject(headerHolder, convertView);
                    convertView.setTag(headerHolder);
                    break;
                case TYPE_ORDER: {
                    itemHolder = new ReminderItemHolder();
                    convertView = View.inflate(context,
                            R.layout.adapter_order_reminder, null);
                    x.view().inject(itemHolder, convertView);
                    convertView.setTag(itemHolder);
                }
            }
        } else {
            switch (getItemViewType(position)) {
                case TYPE_ONE_DAY_HEADER:
                case TYPE_THREE_DAY_HEADER:
                    headerHolder = (ReminderHeaderHolder) convertView.getTag();
                    break;
                case TYPE_ORDER:
                    itemHolder = (ReminderItemHolder) convertView.getTag();
            }
        }
        switch (getItemViewType(position)) {
            case TYPE_ONE_DAY_HEADER:
                if(null != reminderItems.get(position).orderTitle){
                    headerHolder.titleView.setText(reminderItems.get(position).orderTitle);
                }
                break;
            case TYPE_THREE_DAY_HEADER:
                if(null != reminderItems.get(position).orderTitle){
                    headerHolder.titleView.setText(reminderItems.get(position).orderTitle);
                }
                break;
            case TYPE_ORDER: {
                if(null != reminderItems.get(position).orderTitle){
                    itemHolder.titleView.setText(reminderItems.get(position).orderTitle + ": ");
                }
                // An outTime of zero means no countdown is started for this row.
                if(0 != reminderItems.get(position).outTime){
                    Long endTime = endTimes.get(reminderItems.get(position));
                    if(endTime == null){
                        // outTime is added to the millisecond elapsedRealtime clock, so it is read
                        // as milliseconds remaining; e.g. outTime 60000 at elapsed 1,000,000
                        // stores 1,060,000, and a later rebind reuses that end instead of granting
                        // a full minute again.
                        endTime = SystemClock.elapsedRealtime() + reminderItems.get(position).outTime;
                        endTimes.put(reminderItems.get(position), endTime);
                    }
                    long outTime = endTime;
                    // only start the countdown once per order bound to this view
                    if(itemHolder.countDownView.getTag() != reminderItems.get(position)){
                        itemHolder.countDownView.setTag(reminderItems.get(position));
                        // Counts countdown starts over the adapter's life and logs the running
                        // total.
                        startedCount++;
                        Logger.logWithTag("SampleUserTest",startedCount+"");
                        itemHolder.countDownView.setTimeInFuture(outTime);
                        itemHolder.countDownView.setAutoDisplayText(true);
                        itemHolder.countDownView.setTimeFormat(20);
                        itemHolder.countDownView.start();
                        itemHolder.countDownView.setOnCountDownListener(new CountDownTextView.OnCountDownListener() {
                            @Override
                            public void onTick(CountDownTextView countDownTextView, long millisLeft) {}

                            @Override
                            public void onFinish(CountDownTextView countDownTextView) {
                                // The view stays bound to this order, so the check above will
                                // not start a countdown on this view again.
                                countDownTextView.setText("结束");
                            }
                        });
                    }
                }
                // A new listener is set on every bind so a recycled row opens the order at its
                // current position; the order id is passed with "N" appended.
                itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            ActivityNavigator.startActivity(context, CommitOrderActivity.class, CommitOrderActivity.buildArgs(reminderItems.get(position).orderId + "N"));
                    }
                });
                break;
            }
        }
        return convertView;
    }

    /**
     * Changed only when a countdown starts, and read only for the log line.
     */
    int startedCount = 0;

    /**
     * Fields are filled by xUtils injection from the annotated view ids of the inflated layout.
     */
    class ReminderItemHolder {
        @ViewInject(R.id.tv_order_reminder_title)           private TextView        titleView;
        @ViewInject(R.id.tv_order_reminder_outtime)         private CountDownTextView    countDownView;
        @ViewInject(R.id.ly_order_reminder)                 private LinearLayout    itemLayout;
    }
    class ReminderHeaderHolder {
        @ViewInject(R.id.tv_order_reminder_header)          private TextView        titleView;
    }
}
