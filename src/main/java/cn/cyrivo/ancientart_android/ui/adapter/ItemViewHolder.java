/*
 * Caches the views of one RecyclerView item row, looked up once by id when the holder is created,
 * so binding code writes to the fields directly.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public TextView sizeView;
    public TextView discountPriceView;
    /**
     * Each public field is set once in the constructor; findViewById gives null for any id the
     * item layout lacks.
     */
    public LinearLayout sanchayLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.item_iv_image);
        nameView = (TextView) itemView.findViewById(R.id.item_tv_name);
        priceView = (TextView) itemView.findViewById(R.id.item_tv_price);
        sizeView = (TextView) itemView.findViewById(R.id.item_tv_size);

        sanchayLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_sanchay);
        discountPriceView = (TextView) itemView.findViewById(R.id.item_tv_price_discount);
    }
}
