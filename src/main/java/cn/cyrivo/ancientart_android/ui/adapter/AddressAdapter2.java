/*
 * Backs a list of delivery addresses, styling each row with a default-mark background and a
 * chosen-mark visibility. A map keyed by list position holds one Boolean per row for the default
 * mark. The constructor seeds that map from an index, and updateSelectedIndex or updateSelectedId
 * rebuild it for a new list and then redraw. The chosen mark is separate: each row's address id,
 * turned into text, is compared with the id string given to the constructor. getView reads both,
 * so every position it draws needs an entry in the map.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AddressVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AddressAdapter2 extends BaseAdapter {

    private Context context;
    private List<AddressVo> addresses;
    private String selectedId;
    /**
     * Keys are list positions, not address ids, and true means the row gets the default
     * background; getView unboxes the value, so a missing position throws.
     */
    private Map<Integer, Boolean> checkedStates;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row bound most
     * recently.
     */
    private AddressViewHolder holder;

    @SuppressLint("UseSparseArrays")
	public AddressAdapter2(Context context, List<AddressVo> addresses,int index,String id) {
        this.context = context;
        this.addresses = addresses;
        this.selectedId=id;
        this.checkedStates=new HashMap<Integer, Boolean>();
        for (int i = 0; i < addresses.size(); i++) {
        	if(index==i){
        		checkedStates.put(i, true);
        		continue;
        	}
			checkedStates.put(i, false);
		}
    }

    public void updateSelectedIndex(List<AddressVo> addresses,int index){
        this.addresses=addresses;
    	// -1 means no row is marked as default.
    	if(index==-1){
    		for (int i = 0; i < addresses.size(); i++) {
    			checkedStates.put(i, false);
    		}
    	}else {
    		// Only positions 0 to size-1 are written, so entries left from a longer earlier list
    		// stay in the map, but getCount no longer reaches them.
    		for (int i = 0; i < addresses.size(); i++) {
    			if(index==i){
    				checkedStates.put(i, true);
    				continue;
    			}
    			checkedStates.put(i, false);
    		}
    	}

    	notifyDataSetChanged();
    }
    
    /**
     * 选中指定的地址id
     */
    public void updateSelectedId(List<AddressVo> addresses,long index){
        this.addresses=addresses;
    	for (int i = 0; i < addresses.size(); i++) {
			// An id of 0 keeps earlier states; rows without one are set to not default.
			if(index==0){
				if(!checkedStates.containsKey(i)){
					checkedStates.put(i, false);
				}
				continue;
			}
    		if(index==addresses.get(i).getAddressId()){//相等
				checkedStates.put(i, true);
			}else{
				checkedStates.put(i, false);//不相等全部设置为不默认
			}
		}
    	notifyDataSetChanged();
    }
    
    
    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_choosefetchaddr, null);
            holder = new AddressViewHolder();
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        }else {
            holder = (AddressViewHolder)convertView.getTag();
        }
        
        // Unboxes the stored flag, which relies on the constructor or an update method having
        // covered this position.
        if(checkedStates.get(position)){
        	holder.defaultView.setBackgroundResource(R.drawable.addrmanage_default);
        }else{
        	holder.defaultView.setBackgroundResource(R.drawable.addrmanage_undefault);
        }
        
        String name = addresses.get(position).getAddressee();
        String mobile = addresses.get(position).getMobile();
        String address = addresses.get(position).getAddressDetail();
        
        // Concatenating with "" turns the numeric id into text, so id 12 matches the string "12";
        // a null selectedId matches no row.
        if((addresses.get(position).getAddressId()+"").equals(selectedId)){
        	holder.choosedView.setVisibility(View.VISIBLE);
        }else{
        	holder.choosedView.setVisibility(View.GONE);
        }
    	
        holder.nameView.setText(name);
        holder.addressView.setText(address);
        holder.mobileView.setText(mobile);
        
        return convertView;
    }
    
    class AddressViewHolder {
    	@ViewInject(R.id.adapcfa_tv_name) private TextView nameView;
    	@ViewInject(R.id.choosefa_tv_addr) private TextView addressView;
    	@ViewInject(R.id.adapcfa_tv_mobile) private TextView mobileView;
    	@ViewInject(R.id.choosefa_tv_choosed) private TextView choosedView;
    	@ViewInject(R.id.choosefa_tv_default) private TextView defaultView;
    }
}
