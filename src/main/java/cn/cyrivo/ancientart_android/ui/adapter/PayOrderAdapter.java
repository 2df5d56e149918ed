/*
 * Shows payable orders with a per-row selection toggle and a link to each order's detail.
 * Selection lives in checkedMap, a position-to-Boolean map supplied by the caller and changed in
 * place by onCheckClick. After each change onCheckClick reports the new state through
 * OnItemCheckListener and redraws the list. getView binds the order fields and attaches small
 * listener objects that call back into onDetailClick and onCheckClick with the row's position. The
 * detail path branches on the order type to open a collection page, show a toast or open a web
 * page.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.OrderListVo;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.mine.PayOrderListActivity;
import cn.cyrivo.ancientart_android.ui.web.WebNotitleActivity;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PayOrderAdapter extends BaseAdapter{
    private Context context;
    private List<OrderListVo> orders;
    private PayOrderListActivity activity;
    private PayOrderHolder holder;
    /**
     * Keys are list positions; every position shown needs an entry, since getView and onCheckClick
     * unbox the value directly and a missing key throws NullPointerException.
     */
    private  Map<Integer, Boolean> checkedMap;
    private OnItemCheckListener listener;
    public void setOnItemCheckListener(OnItemCheckListener listener){

        this.listener = listener;
    }

    /**
     * Told after a row's selection flips, with the row position and its new state.
     */
    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean checked);
    }

    public PayOrderAdapter(Context context, List<OrderListVo> orders, PayOrderListActivity activity, Map<Integer, Boolean> checkedMap) {
        this.context = context;
        this.orders = orders;
        this.activity = activity;

        this.checkedMap=checkedMap;

    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Replaces the whole selection map and redraws so every row's mark follows the new map.
     */
    public void setCheckedMap(Map<Integer,Boolean> checkedMap){
        this.checkedMap=checkedMap;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_payorder,null);
            holder = new PayOrderHolder();
            x.view().inject(holder,convertView);
            convertView.setTag(holder);
        }else{
            holder = (PayOrderHolder) convertView.getTag();
        }
        //设置绑定的数据

        if(checkedMap.get(position)){
            holder.payCheckView.setBackgroundResource(R.drawable.mydata_choose);
        }else{
            holder.payCheckView.setBackgroundResource(R.drawable.mydata_unchoose);
        }

        OrderListVo orderListVo = orders.get(position);

        String strOrderId  = orderListVo.getOrderNo();
        orderListVo.getOrderStateType();
        orderListVo.getOrderStateTypeStr();
        String collectionName             = orderListVo.getCollectionName();
        String specification   = orderListVo.getSpecification();
        String charge        =""+ orderListVo.getCharge();
        String collectionImg   = orderListVo.getImgUrl();
        holder.nameView.setText(collectionName);
        holder.orderNumView.setText(strOrderId);
        // The charge is turned into text and then into a BigDecimal, so rounding works on its
        // decimal digits: 12.345 becomes 12.35 and 7 becomes 7.00.
        BigDecimal bigPrice = new BigDecimal(charge);
        holder.priceView.setText("¥ "+bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
        holder.sizeView.setText(specification);
        ImageLoader.loadImageWithThumbnail(holder.imageView,collectionImg, R.drawable.mine_defaulthead,R.drawable.mine_defaulthead);

        //点击跳转到详情，ll的点击事件
        holder.detailLayout.setOnClickListener(PayOrderDetailClickListener.create(this,position, position));
        holder.orderNumLayout.setOnClickListener(PayOrderCheckClickListener.create(this,position));
        return convertView;
    }
    //订单详情的点击事件
    final void onDetailClick(int position, int subPosition, View view) {
        // The analytics event is sent before branching, so every detail tap is counted, including
        // unknown order types.
        MobclickAgent.onEvent(context,"COMMIT_ORDER_SANCHAY_DETAIL");
        // Type 1 opens the collection detail screen with the "collectionId" extra; type 2 only
        // shows a toast saying it is an offline order; type 3 builds a web URL from the seckill id
        // and seckill collection id with caller=native; any other type is only logged.
        if(orders.get(position).getOrderType() == 1){
            Intent intent = new Intent(context,CollectionDetailActivity.class);
            intent.putExtra("collectionId",orders.get(position).getCollectionId());
            context.startActivity(intent);
        }else if(orders.get(position).getOrderType() == 2){
            ToastUtil.showShort("该订单为线下订单");
        }else if(orders.get(position).getOrderType() == 3 ){
            String url = WebNotitleActivity.defaultUrl+"id="+orders.get(subPosition).getSeckillId()+"&"+
                    "collection_id="+orders.get(subPosition).getSeckillCollectionId()+"&caller="+"native";
            Logger.log("url");
            WebPageParams webParams = new WebPageParams(url, "", true);
            ActivityNavigator.startActivity(context, WebNotitleActivity.class, WebNotitleActivity.createArguments(webParams));
        }else{
            Logger.logError("订单orderType不是1,2,3类型  orderTpye="+orders.get(position).getOrderType());
        }
    }
    /**
     * Flips the stored Boolean for the position, tells the listener, and redraws; the redraw then
     * sets every visible row's check drawable from the map again.
     */
    final void onCheckClick(int position, View view) {
        if(checkedMap.get(position)){
            holder.payCheckView.setBackgroundResource(R.drawable.mydata_unchoose);
            checkedMap.put(position,false);
            if(listener!=null){
                listener.onItemChecked(position,false);
            }
        }else{
            holder.payCheckView.setBackgroundResource(R.drawable.mydata_choose);
            checkedMap.put(position, true);
            if(listener!=null){
                listener.onItemChecked(position, true);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Fields are filled by xUtils injection from the annotated ids.
     */
    class PayOrderHolder{
        @ViewInject(R.id.apo_tv_name)               private TextView nameView;
        @ViewInject(R.id.apo_tv_size)               private TextView sizeView;
        @ViewInject(R.id.apo_tv_price)              private TextView priceView;
        @ViewInject(R.id.apo_tv_ordernum)          private TextView orderNumView;
        @ViewInject(R.id.apo_iv_image)              private ImageView imageView;
        @ViewInject(R.id.apo_ll_detail)             private LinearLayout detailLayout;
        @ViewInject(R.id.apo_cb_pay)                private TextView payCheckView;
        @ViewInject(R.id.apo_ly_ordenum)             private LinearLayout orderNumLayout;

    }
}
