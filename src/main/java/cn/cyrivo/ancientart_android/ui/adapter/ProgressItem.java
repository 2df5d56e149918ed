/*
 * Loading-row item for a FlexibleAdapter list: it names the progress_item layout, builds a
 * ProgressViewHolder around it together with the adapter, and binds nothing because the spinner
 * needs no data.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.cyrivo.ancientart_android.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * 该类负责在recycleview加载时显示一个进度条
 */

public class ProgressItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindProgressViewHolder(adapter, (ProgressViewHolder) holder, position, payloads);

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createProgressViewHolder(adapter, inflater, parent);

    }

    @Override
    public boolean equals(Object o) {
        // Equality is by identity, so two separately created progress items never count as the
        // same item to the adapter.
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.progress_item;
    }

    public ProgressViewHolder createProgressViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // Inflated against the parent without attaching, so the layout's size attributes resolve
        // against the RecyclerView while the RecyclerView adds the view itself.
        return new ProgressViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);

    }

    public void bindProgressViewHolder(FlexibleAdapter adapter, ProgressViewHolder holder, int position, List payloads) {
        //no-op
    }

    //多类型的recycleview，声明每个item中viewholder的子类即可，实现把item与viewholder联系起来
    public static class ProgressViewHolder extends FlexibleViewHolder {

        /**
         * Looked up once when the holder is built; binding never touches it.
         */
        public ProgressBar progressBar;
        public ProgressViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }
    }
}
