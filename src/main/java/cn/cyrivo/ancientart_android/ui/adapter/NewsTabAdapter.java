/*
 * Lists NewsTab items with position 0 drawn as a large header and every later position as a
 * compact list row, each from its own layout and holder. getItemViewType and getViewTypeCount keep
 * the two row kinds apart, so a recycled view comes back with the holder type its position
 * expects. Both kinds load the tab image, show its title and open NewsActivity on click, passing
 * the tab's content as "url" and its title as "title". The header also shows today's date rather
 * than any date from the item.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.NewsTab;
import cn.cyrivo.ancientart_android.ui.auction.NewsActivity;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewsTabAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_LIST = 1;
    private static final int VIEW_TYPE_RESERVED = 2;
    private Context context;
    /**
     * Used as passed; its size is the row count and index 0 is the header.
     */
    private List<NewsTab> tabs;
    public NewsTabAdapter(Context context, List<NewsTab> tabs) {

        this.tabs = tabs;
        this.context = context;
    }

    /**
     * Replaces the list without notifying; the ListView redraws only after notifyDataSetChanged.
     */
    public void setItems(List<NewsTab> tabs) {
        this.tabs = tabs;
    }
    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public Object getItem(int i) {
        return this.tabs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The two types, header and list, match the two values getItemViewType returns, so the
     * ListView keeps a separate recycle pool for each.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For a 5-item list, position 0 is VIEW_TYPE_HEADER and positions 1 to 4 are
        // VIEW_TYPE_LIST; an empty list has no header.
        return position==0 ? VIEW_TYPE_HEADER: VIEW_TYPE_LIST;

    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Only the holder matching this position's type gets set; the other stays null and is not
        // read in that case.
        NewsHeaderHolder headerHolder = null;
        NewsNormalHolder normalHolder = null;

        // A new view is inflated from the layout for its type and injected, and its holder goes
        // into the tag so the recycled path can cast it back.
        if (convertView == null) {
            switch (getItemViewType(i)){
                case VIEW_TYPE_HEADER:
                    headerHolder = new NewsHeaderHolder();
                    convertView = View.inflate(context, R.layout.adapter_news_tab_header, null);
                    x.view().inject(headerHolder, convertView);
                    convertView.setTag(headerHolder);
                    break;
                case VIEW_TYPE_LIST:
                    normalHolder = new NewsNormalHolder();
                    convertView = View.inflate(context, R.layout.adapter_news_tab_list, null);
                    x.view().inject(normalHolder, convertView);
                    convertView.setTag(normalHolder);
                    break;
            }
        } else {
            // The ListView returns views of the same type, so the tag cast here matches the holder
            // class for that type.
            switch (getItemViewType(i)){
                case VIEW_TYPE_HEADER:
                    headerHolder = (NewsHeaderHolder) convertView.getTag();
                    break;
                case VIEW_TYPE_LIST:
                    normalHolder = (NewsNormalHolder) convertView.getTag();
                    break;
            }
        }

        switch (getItemViewType(i)){
            case VIEW_TYPE_HEADER:
                // Formats the current time as year-month-day, so the header date follows the day
                // the list is drawn, not the tab's data.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                long currentTime = (new Date()).getTime();
                String currentDate = simpleDateFormat.format((currentTime));
                headerHolder.dateText.setText(currentDate);
                headerHolder.titleText.setText(tabs.get(i).getTitle());
                // Passes mine_defaulthead for both drawable arguments along with the tab's image
                // URL.
                ImageLoader.loadImageWithThumbnail(headerHolder.imageView, tabs.get(i).getImageUrl(),
                        R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);
                // The listener is replaced on every bind, so a recycled header opens the tab at
                // its current position i, which the anonymous class captures.
                headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", tabs.get(i).getContent());
                        bundle.putString("title", tabs.get(i).getTitle());
                        ActivityNavigator.startActivity(context, NewsActivity.class, bundle);
                    }
                });
                break;
            case VIEW_TYPE_LIST:
                // List rows show no date, only the title and image.
                normalHolder.titleText.setText(tabs.get(i).getTitle());
                ImageLoader.loadImageWithThumbnail(normalHolder.imageView, tabs.get(i).getImageUrl(),
                        R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);

                // As with the header, replaced on each bind so a click uses this row's position.
                normalHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", tabs.get(i).getContent());
                        bundle.putString("title", tabs.get(i).getTitle());
                        ActivityNavigator.startActivity(context, NewsActivity.class, bundle);
                    }
                });
                break;
        }

        return convertView;
    }

    class NewsHeaderHolder{

        @ViewInject(R.id.tv_news_title1)
        private TextView titleText;

        @ViewInject(R.id.img_news_tab1)
        private ImageView imageView;

        @ViewInject(R.id.tv_news_date_tab)
        private TextView dateText;

        @ViewInject(R.id.rl_news_header)
        private RelativeLayout headerLayout;
    }

    class NewsNormalHolder {
        @ViewInject(R.id.tv_news_title2)
        private TextView titleText;

        @ViewInject(R.id.img_news_tab2)
        private ImageView imageView;

        @ViewInject(R.id.ly_news_normal)
        private LinearLayout layout;
    }
}
