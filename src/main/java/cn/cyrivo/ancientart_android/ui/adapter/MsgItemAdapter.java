/*
 * Shows RMMsgItemBean messages in a ListView: each row gets an unread or read icon, the title, the
 * content and a time label. getView stores the row's holder in the shared holder field and then
 * calls bindRelativeTime, which writes through that same field, so binding depends on getView
 * setting it first. bindRelativeTime falls back to formatDate for messages more than three days
 * old.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.RMMsgItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@SuppressLint({"SimpleDateFormat"})
public class MsgItemAdapter extends BaseAdapter {

    private Context context;
    // Used as passed; prependItem adds to it, so it must be a list that accepts add.
    private List<RMMsgItemBean> items;

    class MsgItemViewHolder {
        @ViewInject(R.id.msg_tv_title)
        private TextView titleText;
        @ViewInject(R.id.msg_tv_content)
        private TextView contentText;
        @ViewInject(R.id.msg_tv_readstate)
        private TextView readStateText;
        @ViewInject(R.id.msg_tv_time)
        private TextView timeText;
        @ViewInject(R.id.msg_iv_msgicon)
        private ImageView iconView;
    }
    // Shared by getView and bindRelativeTime; it points at the holder of the row currently being
    // bound.
    private MsgItemViewHolder holder;
    public MsgItemAdapter(Context context, List<RMMsgItemBean> items) {
        this.context = context;
        this.items = items;
    }

    // Swaps the backing list without notifying; the ListView shows the new items only after
    // notifyDataSetChanged.
    public void setItems(List<RMMsgItemBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Inserts at index 0 so the newest message appears at the top, then notifies so the list
    // redraws at once.
    public void prependItem(RMMsgItemBean item){
        this.items.add(0,item);
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_msgitem, null);
            holder = new MsgItemViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MsgItemViewHolder) convertView.getTag();
        }
        // A false isRead picks msg_unread and a true one picks msg_readed, set as the icon's
        // background.
        if(!items.get(position).isRead()){
            holder.iconView.setBackgroundResource(R.drawable.msg_unread);

        } else {
            holder.iconView.setBackgroundResource(R.drawable.msg_readed);
        }

        holder.contentText.setText(items.get(position).getContent());

        String title =items.get(position).getTitle();
        holder.titleText.setText(title);

        // Must stay after the holder assignment above, because bindRelativeTime writes into the
        // shared holder field.
        bindRelativeTime(items.get(position).getTime());

        return convertView;
    }
    // Formats an epoch-millisecond value as year, month, day and hour:minute with Chinese date
    // characters; a new SimpleDateFormat per call keeps the formatter local.
    private String formatDate(long d){
        Date date = new Date(d);
        SimpleDateFormat dateformatter =new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        String s =dateformatter.format(date);
        Date now = new Date();
        now.compareTo(date);
        return s;
    }
    // Shows the elapsed time as relative text, or the full date once it is more than three days old
    private void bindRelativeTime(long t){

        // Splits the elapsed milliseconds into whole days, leftover hours and leftover minutes;
        // for a message 2 h 30 min old, cd is 9,000,000, cd_d is 0, cd_h is 2, cd_m is 30, and the
        // label becomes "2小时前".
        Date d = new Date(t);
        Date now = new Date();
        long cd= now.getTime() - d.getTime();
        long cd_d = cd/(24*60*60*1000);
        long cd_h = (cd - cd_d*24*60*60*1000)/(3600*1000);
        long cd_m = (cd - cd_d*24*60*60*1000 - cd_h*3600*1000)/(60*1000);

        // Under one hour, up to 3 minutes shows "刚刚" and more shows the minute count; 1 to 3 whole
        // days show the day count. A timestamp under an hour in the future gives zero or negative
        // minutes and also shows "刚刚".
        if (cd_d==0)
            if (cd_h == 0)
                if (cd_m <=3)
                    holder.timeText.setText("刚刚");
                else holder.timeText.setText(""+cd_m+"分钟前");
            else
                holder.timeText.setText(""+cd_h+"小时前");
        else if (cd_d<=3){
            holder.timeText.setText(""+cd_d+"天前");
        } else {
            String dfString = formatDate(t);
            holder.timeText.setText(dfString);
        }
    }
}
