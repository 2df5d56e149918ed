/*
 * Shows FAQ entries as rows of title and content. Rows are recycled: the xUtils-injected holder is
 * stored as the row's tag on first inflation and read back after that.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.FAQModel;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FaqAdapter extends BaseAdapter {
    private List<FAQModel> faqs;
    private Context context;
    /**
     * Overwritten on every getView call, so it only refers to the row bound last.
     */
    private FaqViewHolder holder;
    public FaqAdapter(Context context, List<FAQModel> faqs) {
        this.context=context;
        this.faqs=faqs;
    }

    @Override
    public int getCount() {
        return faqs.size();
    }

    @Override
    public Object getItem(int position) {
        return faqs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Injection and tagging happen only for a fresh row; recycled rows reuse the holder in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lvitem_faq, null);
            holder = new FaqViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else {
            holder = (FaqViewHolder)convertView.getTag();
        }

        holder.titleView.setText(faqs.get(position).getTitle());
        holder.contentView.setText(faqs.get(position).getContent());

        return convertView;
    }

    class FaqViewHolder {
        @ViewInject(R.id.itemfaq_tv_title) private TextView titleView;
        @ViewInject(R.id.itemfaq_tv_content) private TextView contentView;
    }

}
