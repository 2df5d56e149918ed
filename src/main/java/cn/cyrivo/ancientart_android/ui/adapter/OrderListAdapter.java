/*
 * Shows OrderListVo orders in a ListView, one adapter_order row each, with order number, state
 * text, collection name, specification, price and image. The injected OrderViewHolder is kept in
 * the row tag and in the shared holder field. Every view is rebound on each getView call, so
 * recycled rows show the current order.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.OrderListVo;

import com.evlador.library.glide.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderListAdapter extends BaseAdapter {

    private Context context;

    private List<OrderListVo> orders;

    class OrderViewHolder{
        @ViewInject(R.id.ao_tv_ordernum)
        private TextView orderNoText;
        @ViewInject(R.id.ao_tv_state)
        private TextView stateText;
        @ViewInject(R.id.ao_tv_name)
        private TextView nameText;
        @ViewInject(R.id.ao_tv_size)
        private TextView sizeText;
        @ViewInject(R.id.ao_tv_price)
        private TextView priceText;
        @ViewInject(R.id.ao_iv_image)
        private ImageView imageView;
    }

    /**
     * Set by getView to the holder of the row currently being bound.
     */
    private OrderViewHolder holder;

    public OrderListAdapter(Context context, List<OrderListVo> orders){
        this.context = context;
        this.orders = orders;
    }

    /**
     * Replaces the list without notifying; the ListView shows it only after notifyDataSetChanged.
     */
    public void setItems(List<OrderListVo> orders) {
        this.orders = orders;
    }
    @Override
    public int getCount() {
        return this.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return this.orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // New rows are inflated and injected once; recycled rows reuse the holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order, null);
            holder = new OrderViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder)convertView.getTag();
        }

        OrderListVo l = orders.get(position);
        String c_orderno = l.getOrderNo();
        l.getOrderStateType();
        String c_stypeStr = l.getOrderStateTypeStr();
        String c_name = l.getCollectionName();
        String c_sizeStr = l.getSpecification();
        // The charge is turned into text so BigDecimal can parse it below; text that does not read
        // as a number makes new BigDecimal throw NumberFormatException.
        String c_price = l.getCharge() + "";
        String i = l.getImgUrl();

        holder.nameText.setText(c_name);
        holder.orderNoText.setText(c_orderno);
        // Rounds to two decimals half-up, so a charge of 12.345 shows "¥ 12.35" and 10 shows "¥
        // 10.00".
        holder.priceText.setText("¥ "+ new BigDecimal(c_price).setScale(2,BigDecimal.ROUND_HALF_UP));
        holder.sizeText.setText(c_sizeStr);
        // Passes mine_defaulthead for both drawable arguments along with the order's image URL.
        ImageLoader.loadImageWithThumbnail(holder.imageView, i,
                R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);
        holder.stateText.setText(c_stypeStr);

        return convertView;
    }
}
