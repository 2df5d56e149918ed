/*
 * Backs a ListView of recommended orders in which position 0 is a header row with its own layout
 * and no bound data, and each later position shows one order. The view type from getItemViewType
 * decides which layout is inflated and which holder class a reused view's tag is cast to. Sub rows
 * show member name, reward money rounded to two places, order number and order time.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.RecommendResponse;

import java.math.BigDecimal;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RecommendOrderAdapter extends BaseAdapter

{
	private List<RecommendResponse.RecommendOrderList> orders;
	private Context context;
	
	private static final int VIEW_TYPE_PARENT = 0;
	private static final int VIEW_TYPE_SUB = 1;
	private static final int VIEW_TYPE_EXTRA = 2;
	
	public RecommendOrderAdapter(Context context, List<RecommendResponse.RecommendOrderList> orders)
	{
		this.orders=orders;
		this.context = context;
	}
	
	/**
	 * Swaps the backing list for the one given to the constructor; nothing here triggers a redraw.
	 */
	public void setOrders(List<RecommendResponse.RecommendOrderList> orders) {
		this.orders = orders;
	}
	
	@Override
	public int getCount()
	{
		return orders.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return orders.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public int getViewTypeCount()  
    {  
        // Two matches the two values getItemViewType can return, and ListView uses this count to
        // keep a separate recycle pool per type.
        return 2; //返回全部视图类型的总量  
    }  
   
    /**
     * Only the first row is the parent type, so the order at index 0 is never shown as an order
     * row.
     */
    @Override  
    public int getItemViewType(int position)  
    {  
        //返回当前项的视图类型  
        return (position==0?VIEW_TYPE_PARENT:VIEW_TYPE_SUB);  
    }  
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Stays null for the parent row. It is only dereferenced in the sub case below, where one
		// of the two paths above has set it.
		OrderViewHolder holder = null;
		ParentViewHolder holderParent;
		if (convertView == null)
		{
			int type = getItemViewType(position);
			switch (type)
			{
				case VIEW_TYPE_PARENT:
					holderParent = new ParentViewHolder();
					convertView = View.inflate(context, R.layout.item_recommend_parent, null);
					x.view().inject(holderParent, convertView);
					convertView.setTag(holderParent);
					
					break;
				case VIEW_TYPE_SUB:
					holder = new OrderViewHolder();
					convertView = View.inflate(context, R.layout.item_recommend_sub, null);
					x.view().inject(holder, convertView);
					convertView.setTag(holder);
					
					break;
				case VIEW_TYPE_EXTRA:
					
					break;
			}
	
			
		}
		else
		{
			int type = getItemViewType(position);
			// ListView hands back a recycled view from the pool of the same type, so each cast
			// here matches the holder created for that type.
			switch (type)
			{
				case VIEW_TYPE_PARENT:
					holderParent = (ParentViewHolder) convertView.getTag();
					break;
				case VIEW_TYPE_SUB:
					holder = (OrderViewHolder) convertView.getTag();
					break;
	
				case VIEW_TYPE_EXTRA:
					break;
					
				default:
					break;
			}
		}

	        switch (getItemViewType(position)) {
	        case VIEW_TYPE_SUB:
	        	// rewardMoney is rounded half-up to two decimals, so 12.5 shows as "12.50" and 3
	        	// shows as "3.00".
	        	BigDecimal decimal = new BigDecimal(orders.get(position).rewardMoney);
				holder.nickname.setText(orders.get(position).memberName);
				holder.cost.setText(decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
				// The order number is shown after a fixed label.
				holder.num.setText("订单号：" + orders.get(position).orderNo);
				holder.date.setText(orders.get(position).orderTime);
	        	break;
			default:
				break;
			}
	        
        
       

        return convertView;
	}

	/**
	 * Empty because the header layout has nothing bound. It only marks a view as a parent row.
	 */
	class ParentViewHolder{
		
 	}
	
	class OrderViewHolder
	{

		@ViewInject(R.id.tv_order_nickname)
		private TextView nickname;

		@ViewInject(R.id.tv_order_num)
		private TextView num;

		@ViewInject(R.id.tv_order_date)
		private TextView date;

		@ViewInject(R.id.tv_order_cost)
		private TextView cost;

	}

}
