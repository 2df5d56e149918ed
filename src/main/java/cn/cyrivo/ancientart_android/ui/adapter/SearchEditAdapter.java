/*
 * Backs the suggestion dropdown of a search box with a fixed set of keywords and narrows them as
 * the user types. getFilter wraps the current list in an EditFilter. Its performFiltering runs on
 * Filter's worker thread and matches a one-character query whole, or each character of a longer
 * query separately. publishResults then runs on the main thread and swaps the matched list into
 * the adapter. A row whose text equals DELETE_ROW_MARKER shows the delete layout instead of a
 * name.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import com.evlador.library.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索界面(联想填框)的适配器
 */

public class SearchEditAdapter extends BaseAdapter implements Filterable {

    // 持有数据源
    private List<String> items;

    // 与此值相同的条目显示删除布局
    public static final String DELETE_ROW_MARKER = "\u00e3\u00c5\u2020\u00f9\u2026\u2022KT\u00fe\u00e7anV\u00d5\u00e3\u00b9\u00db&\u00a1\u00f5\u00be\u201c\u00f42\u00ed\u00f9U\u201c \u017eF\u00a6_ \u00ff\u201d\u2020mE\u00f0\u00fbUr\u00e1\u00cf=J\u00afT\u0178A\u2022\u00ccA\u00daRt\u00d3";

    // 上下文
    private Context context;

    // 构造函数
    public SearchEditAdapter(Context context) {
        this.context = context;
        initItems();
        Logger.log("SearchEditAdapter");
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows.
        return ((this.items == null || this.items.isEmpty()) ? 0 : this.items.size());
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    public String getItemText(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getCount() - 1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchEditViewHolder holder;
        // Creates one holder per inflated row and stores it in the tag; recycled rows reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_edit, null);
            holder = new SearchEditViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchEditViewHolder) convertView.getTag();
        }

        // Both views are set on every bind, so a recycled row never keeps the visibility of the
        // other state.
        if (DELETE_ROW_MARKER.equals(items.get(position))) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(items.get(position));
        }
        return convertView;
    }


    class SearchEditViewHolder {
        // 每个标签的ViewHolder

        public SearchEditViewHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.search_edit_name);
            deleteView = (LinearLayout) convertView.findViewById(R.id.search_edit_delete);
        }
        public TextView nameView;
        public LinearLayout deleteView;
    }

    @Override
    public Filter getFilter() {
        Logger.log("getFilter");
        // The filter captures the list as it is now; once a non-empty result has replaced items, a
        // later getFilter narrows only that smaller list.
        return new EditFilter(this.items);
    }

    class EditFilter extends Filter {
        public List<String> items;
        public EditFilter(List<String> items) {
            this.items = items;
            Logger.log("EditFilter");
        }
        @Override
        protected FilterResults performFiltering(CharSequence s) {
            FilterResults results = null;
            // A null query or an empty list returns null, which publishResults treats as a refresh
            // only.
            if (s != null) {
                Logger.log("过滤过程执行的线程名:"+Thread.currentThread().getName());
                FilterResults filterResults = new FilterResults();
                if(items!=null && !items.isEmpty()) {
                    // 单个字符时整体匹配
                    List<String> matched = items;
                    // An empty query leaves matched as the full list, so all keywords come back.
                    if (s.length() == 1) {
                        // Leaves this filter's own list whole, so a later query on the same filter
                        // searches all of it again.
                        matched = filterByText(items, s);
                    } else if (s.length() > 1) {// 多个字符时逐个字符匹配后合并
                        // Example: 年代 splits into 年 and 代; each matches 80年代, 90年代 and 年代, and the
                        // union holds those three once.
                        char[] chars = String.valueOf(s).toCharArray();
                        matched = filterByChars(items, chars);
                    }
                    // 抽取可见数据集合
                    filterResults.values = matched;
                    // The matched list may be empty; publishResults then keeps the old items.
                    filterResults.count = matched.size();
                    results = filterResults;
                }
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results == null) {
                notifyDataSetChanged();
            } else {
                if (results.values != null) {
                    List<String> results2 = (List<String>)results.values;
                    if(!results2.isEmpty()) {
                        // An empty match never replaces the items, so the dropdown keeps its last
                        // non-empty suggestions.
                        SearchEditAdapter.this.items = (List<String>) results.values;
                    }
                }
                // Refreshes even when nothing changed, so the dropdown redraws for each query.
                notifyDataSetChanged();
            }
        }

        // 正常的字符匹配
        private List<String> filterByText(List<String> items, CharSequence s) {
            List<String> temItems = new ArrayList<String>();
            for (String e : items) {
                // Case-insensitive substring test, so a query of A matches abc.
                if (e.toLowerCase().contains(String.valueOf(s).toLowerCase())) {
                    // Skips repeats, so a keyword present twice in items appears once.
                    if (!temItems.contains(e)) {
                        temItems.add(e);
                    }
                }
            }
            return temItems;
        }
        // 字符拆分
        private List<String> filterByChars(List<String> items, char[] chars) {
            List<String> temItemResults = new ArrayList<String>();
            for (char c : chars) {
                temItemResults.addAll(filterByText(items, String.valueOf(c)));// 拿到所有匹配的集合,有重复
            }
            // 去重
            HashSet<String> hashSet = new HashSet<String>(temItemResults);
            temItemResults.clear();
            temItemResults.addAll(hashSet);
            return temItemResults;
        }

    }

    // 初始化静态数据
    private void initItems() {
        // The capacity of 10 only presizes the list; five keywords are added.
        items = new ArrayList<String>(10);
        items.add("玉器");
        items.add("80年代");
        items.add("90年代");
        items.add("打火机");
        items.add("年代");
    }

    public List<String> getItems() {
        // Returns the live list, which publishResults may have replaced with a narrowed one.
        return items;
    }
}
