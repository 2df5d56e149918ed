/*
 * Shows life-service entries as label-and-icon items, built from two lists matched by position,
 * and answers every tap with a "not yet open" toast. The item count comes from labels alone, so
 * icons needs at least as many entries.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;

/**
 * 生活服务部分的适配器
 */
public class GmsLifeServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> labels;
    /**
     * Drawable resource ids; icons.get(position) must line up with labels.get(position).
     */
    private ArrayList<Integer> icons;

    public GmsLifeServiceAdapter(ArrayList<String> labels, ArrayList<Integer> icons, Context context) {
        this.labels = labels;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((LifeServiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public LifeServiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params and
        // leaves attaching the view to the RecyclerView.
        return new LifeServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_service, parent, false));
    }

    public void bindItem(final LifeServiceViewHolder holder, int position) {
        holder.titleView.setText(labels.get(position));
        holder.iconView.setImageResource(icons.get(position));

        // Every item gets the same toast, so the listener does not need the position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(context, "暂未开放，敬请期待");
            }
        });
    }

    @Override
    public int getItemCount() {
        // If icons is shorter than labels, bindItem throws IndexOutOfBoundsException at the first
        // position icons lacks.
        return labels.size();
    }

    public class LifeServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public RelativeLayout itemLayout;

        public LifeServiceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView
                    .findViewById(R.id.tv_life_service);
            iconView = (ImageView) itemView.findViewById(R.id.img_life_service);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_life_service);
        }
    }
}
