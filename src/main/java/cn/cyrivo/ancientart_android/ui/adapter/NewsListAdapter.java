/*
 * Shows one title per News item in a ListView, inflating adapter_news_list and reusing an injected
 * NewsViewHolder kept in each row's tag.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.News;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewsListAdapter extends BaseAdapter{

    private Context context;
    private List<News> news;

    class NewsViewHolder{
        @ViewInject(R.id.tv_news_title)
        private TextView titleText;
    }
    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    private NewsViewHolder holder;
    public NewsListAdapter(Context context, List<News> news) {
        this.news = news;
        this.context = context;
    }

    /**
     * Replaces the backing list without notifying; the ListView picks up the change only after
     * notifyDataSetChanged.
     */
    public void setItems(List<News> news) {
        this.news = news;
    }

    @Override
    public int getCount() {
        return this.news.size();
    }

    @Override
    public Object getItem(int i) {
        return this.news.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        // New rows are inflated and injected once; recycled rows take their holder from the tag,
        // so only the title is set on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_news_list, null);
            holder = new NewsViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder)convertView.getTag();
        }

        // The index must be within the current list; getCount reports the same list's size, so the
        // ListView only asks for valid positions.
        News n = news.get(i);
        String title = n.getTitle();
        holder.titleText.setText(title);

        return convertView;
    }
}
