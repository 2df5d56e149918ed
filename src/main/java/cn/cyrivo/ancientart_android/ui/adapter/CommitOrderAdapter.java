/*
 * Shows one row per collection in the committed order, with image, name, bid price and
 * specification, and for some order time types a discounted price with the original struck
 * through. setOrderInfo must run before binding. It keeps the response and takes its collection
 * list as the row source. The discount type and the click target are read from the response's
 * order list at the same position, so that list needs an entry for every row. Tapping a row logs
 * an analytics event and then, by order type, opens the collection detail screen, shows a toast or
 * opens a seckill web page.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.OrderCollectionVo;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderVo;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.web.WebNotitleActivity;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommitOrderAdapter extends RecyclerView.Adapter {
    private OrderInforResponse orderInfo;
    private List<OrderCollectionVo> collectionVos = new ArrayList<>();
    private Context context;

    public CommitOrderAdapter(Context context) {
        this.context = context;
    }

    public void setOrderInfo(OrderInforResponse orderInfoo) {
        this.orderInfo = orderInfoo;
        // The response's list replaces the empty default and is used as is; getItemCount reads it,
        // and nothing here notifies the adapter.
        collectionVos = orderInfoo.getCollectionVos();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ItemViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multicommitorder, parent, false);
        return new ItemViewHolder(root);
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        ImageLoader.loadImageWithThumbnail(holder.imageView, collectionVos.get(position).getImgUrl(), R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);
        holder.nameView.setText(collectionVos.get(position).getCollectionName());
        holder.priceView.setText("¥ " + (collectionVos.get(position).getBidPrice()));
        holder.sizeView.setText(collectionVos.get(position).getSpecification());
        BigDecimal d = new BigDecimal(0);

        // These constants come from the double constructor, so each holds the double's exact
        // binary value rather than exactly 0.98; setScale(2, ROUND_HALF_UP) on each product rounds
        // the result to cents.
        BigDecimal d1 = new BigDecimal(0.98);
        BigDecimal d2 = new BigDecimal(0.99);
        BigDecimal d3 = new BigDecimal(1);
        BigDecimal d4 = new BigDecimal(1.01);
        long createdTime = new Date().getTime() - Long.parseLong(orderInfo.getOrderVos().get(position).getCreateDate());
        // Types "1", "2" and "4" show (bidPrice - priceDown) times 0.98, 0.99 and 1.01 and strike
        // through the original price; "3" hides the discounted price; null or any other value
        // leaves the discounted price as it was. Example: 1000 and 100 give 882.00, 891.00 and 909.00.
        String s = orderInfo.getOrderVos().get(position).getSetOrderTimeType();
        // Holders are recycled, so the strike-through is cleared before the type check; otherwise
        // a row bound after a discounted one would keep a struck price even for type "3".
        holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (s != null) {
            if (s.equals("1")) {
                BigDecimal s1 = new BigDecimal(collectionVos.get(position).getBidPrice()).subtract(new BigDecimal(collectionVos.get(position).getPriceDown()));
                holder.discountPriceView.setText("¥ " + (s1.multiply(d1).setScale(2, BigDecimal.ROUND_HALF_UP)));
                holder.discountPriceView.setVisibility(View.VISIBLE);
                holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else if (s.equals("2")) {
                BigDecimal s1 = new BigDecimal(collectionVos.get(position).getBidPrice()).subtract(new BigDecimal(collectionVos.get(position).getPriceDown()));

                holder.discountPriceView.setText("¥ " + (s1.multiply(d2).setScale(2, BigDecimal.ROUND_HALF_UP)));
                holder.discountPriceView.setVisibility(View.VISIBLE);
                holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (s.equals("3")) {
                holder.discountPriceView.setVisibility(View.GONE);

            } else if (s.equals("4")) {
                BigDecimal s1 = new BigDecimal(collectionVos.get(position).getBidPrice()).subtract(new BigDecimal(collectionVos.get(position).getPriceDown()));

                holder.discountPriceView.setText("¥ " + (s1.multiply(d4).setScale(2, BigDecimal.ROUND_HALF_UP)));
                holder.discountPriceView.setVisibility(View.VISIBLE);
                holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // The lambda captures the bind-time position, which onOrderClick uses to index both the
        // order list and the collection list.
        holder.sanchayLayout.setOnClickListener(view -> onOrderClick(position, view));

    }

    final void onOrderClick(int position, View view) {
        // The analytics event is sent on every tap, before the order type is checked, including
        // types that open nothing.
        MobclickAgent.onEvent(context, "COMMIT_ORDER_SANCHAY_DETAIL");
        if (orderInfo.getOrderVos().get(position).getOrderType() == 1) {
            // Type 1 opens CollectionDetailActivity with -1 and the row's collection id as bundle
            // arguments.
            ActivityNavigator.start(context, CollectionDetailActivity.class, CollectionDetailActivity.createBundle(-1, collectionVos.get(position).getCollectionId()));
        } else if (orderInfo.getOrderVos().get(position).getOrderType() == 2) {
            // Type 2 is an offline order; only a short toast saying so is shown.
            ToastUtil.showShort("该订单为线下订单");
        } else if (orderInfo.getOrderVos().get(position).getOrderType() == 3) {
            // 秒杀专场
            String url = WebNotitleActivity.defaultUrl + "id="+orderInfo.getOrderVos().get(position).getSeckillId() + "&collection_id="+ orderInfo.getOrderVos().get(position).getSeckillCollectionId() +"&caller=native";
            Logger.debug("url");
            // The url built above appends id, collection_id and caller=native to
            // WebNotitleActivity.defaultUrl, and these params are what the web page screen is
            // started with.
            WebPageParams params = new WebPageParams(url , "", true);
            ActivityNavigator.start(context, WebNotitleActivity.class, WebNotitleActivity.createArguments(params));

        } else {
            // Any other order type only logs an error, and nothing opens.
            Logger.error("订单orderType不是1,2,3类型  orderTpye=" + orderInfo.getOrderVos().get(position).getOrderType());
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the collection list, not the order list.
        return collectionVos.size();
    }
}
