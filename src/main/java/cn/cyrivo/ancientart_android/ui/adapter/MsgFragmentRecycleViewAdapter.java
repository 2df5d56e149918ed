/*
 * Swipeable RecyclerView list of message items: each bind picks a read or unread icon, shows
 * either the msg field parsed from the content's JSON or the raw content, and adds a relative time
 * stamp. Taps pass through a throttled RxBinding stream to the item listener, and the swipe-out
 * delete area closes open rows and then reports the position and message id to the delete
 * listener. The list given to the constructor or to setMessages is the same list that
 * appendMessages, clearMessages and removeItem change, so the caller shares it with the adapter.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.RMMsgItemBean;
import cn.cyrivo.ancientart_android.model.RongMessage;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MsgFragmentRecycleViewAdapter extends RecyclerSwipeAdapter {
    private Context context;
    private List<RMMsgItemBean> messages;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;
    /**
     * One Gson instance is reused by every bind to parse message content.
     */
    private Gson gson;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns holders from createMsgViewHolder, so this cast
        // always holds.
        bindMsgViewHolder((MsgViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMsgViewHolder(parent, viewType);
    }

    public MsgFragmentRecycleViewAdapter(Context context, List<RMMsgItemBean> msgs) {
        this.context = context;
        messages = msgs;
        gson = new Gson();
    }


    public MsgViewHolder createMsgViewHolder(ViewGroup parent, int viewType) {
        return new MsgViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_msgitem, parent, false));
    }


    /**
     * The click and delete handlers read the holder's adapter position at click time, so they act
     * on the index the row has when tapped.
     */
    public void bindMsgViewHolder(MsgViewHolder holder, final int position) {
        // 数据加载
        RongMessage msgModel = null;
        if (!messages.get(position).isRead()) {
            holder.iconView.setBackgroundResource(R.drawable.msg_unread);
        } else {
            holder.iconView.setBackgroundResource(R.drawable.msg_readed);
        }


        // If Gson throws or returns null, msgModel stays null and the raw content string is
        // displayed instead.
        try {
            msgModel = gson.fromJson(messages.get(position).getContent(), RongMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.contentView.setText(msgModel == null ? messages.get(position).getContent() : msgModel.getMsg());
        holder.titleView.setText(messages.get(position).getTitle());
        holder.timeView.setText(formatRelativeTime(messages.get(position).getTime()));
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        // 点击防抖：500毫秒内只响应第一次点击
        com.jakewharton.rxbinding.view.RxView.clicks(holder.lineLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no item listener set, a tap does nothing at all, not even close an
                        // open swipe.
                        if (itemClickListener != null) {
                            // A tap on a row that is swiped open only closes it; the item listener
                            // fires only for a closed row.
                            if(holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open)
                            {
                                holder.swipeLayout.close(true);
                            }else {
                                // Reading the position at tap time, and skipping NO_POSITION while
                                // the row is being removed, keeps the reported item matched to the
                                // current list.
                                int pos = holder.getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION) {
                                    itemClickListener.onItemClick(messages.get(pos), pos);
                                }
                            }
                        }
                    }
                });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (deleteListener != null && pos != RecyclerView.NO_POSITION) {
                    // The row is dropped from the swipe item manager's shown set and all open rows
                    // are closed before the listener runs, so no row is left swiped open when the
                    // list changes.
                    mItemManger.removeShownLayouts(holder.swipeLayout);
                    mItemManger.closeAllItems();
                    // The id is read from the list at click time, for the holder's current
                    // adapter position.
                    deleteListener.onDelete(pos, messages.get(pos).getMsgId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows before messages are set.
        return messages == null || messages.isEmpty() ? 0 : messages.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    public void removeItem(int position) {
        // Only an index from 0 to count-1 on a non-empty list is removed from the shared list.
        if (messages != null && !messages.isEmpty() && position >= 0 && position < getItemCount()) {
            messages.remove(position);
        }
        notifyItemRemoved(position);
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView readStateView;
        public TextView timeView;
        public ImageView iconView;
        public SwipeLayout swipeLayout;
        public LinearLayout deleteView;
        public LinearLayout lineLayout;

        public MsgViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.msg_tv_title);
            contentView = (TextView) itemView.findViewById(R.id.msg_tv_content);
            readStateView = (TextView) itemView.findViewById(R.id.msg_tv_readstate);
            timeView = (TextView) itemView.findViewById(R.id.msg_tv_time);
            iconView = (ImageView) itemView.findViewById(R.id.msg_iv_msgicon);
            deleteView = (LinearLayout) itemView.findViewById(R.id.msg_delete);
            lineLayout = (LinearLayout) itemView.findViewById(R.id.msg_linearLayout);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.msg_swipe_layout);

        }
    }

    public interface OnDeleteListener {
        void onDelete(int position, long msgId);
    }

    public interface OnItemClickListener {
        void onItemClick(RMMsgItemBean item, int position);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * 刷新msg列表
     */
    public void setMessages(List<RMMsgItemBean> msgList) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        messages = msgList;
        notifyDataSetChanged();
    }

    /**
     * 加载后续的消息到消息列表
     */
    public void appendMessages(List<RMMsgItemBean> msgList) {
        if (msgList != null && !msgList.isEmpty()) {
            // Adds to the stored list in place, so that list must accept additions; a null or
            // empty batch causes no redraw.
            messages.addAll(msgList);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空消息列表
     */
    public void clearMessages() {
        if (messages != null && !messages.isEmpty()) {
            // Empties the shared list in place; nothing happens when it is already null or empty.
            messages.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * 格式化相对时间
     */
    private String formatRelativeTime(long time) {
        Date formatTime = new Date(time);
        Date currentTime = new Date();
        // The gap is split into whole days, leftover hours and leftover minutes. Example: 2 h 30
        // min ago gives day 0, hour 2 and returns "2小时前"; 5 min ago gives "5分钟前"; 2 min ago gives
        // "刚刚".
        long intervalMilli = currentTime.getTime() - formatTime.getTime();
        long day = intervalMilli / (1000 * 60 * 60 * 24);
        long hour = (intervalMilli - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = (intervalMilli - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
        if (day == 0) {
            if (hour == 0) {
                if (min <= 3)
                    return "刚刚";
                else return min + "分钟前";
            } else return hour + "小时前";
        } else {
            // Up to three whole days shows a day count; four days or more falls back to the
            // absolute format.
            if (day <= 3)
                return day + "天前";
            else return formatAbsoluteTime(time);
        }

    }

    /**
     * 格式化绝对时间
     */
    private String formatAbsoluteTime(long time) {
        Date formatTime = new Date(time);
        // Formats with the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        String value = sdf.format(formatTime);
        Date curTime = new Date();
        int flag = curTime.compareTo(formatTime);
        return value;
    }

}
