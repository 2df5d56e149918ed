/*
 * Drives a ListView of shipping addresses in which the row whose entry in a position-keyed map is
 * true shows the default-marked button. The constructor seeds that map from a start index, and
 * setSelectedPosition or setSelectedAddressId rebuild it against a fresh list and then redraw.
 * Button taps are not applied here: they go to the AddressActionListener, which has to call one of
 * those setters for the display to change.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AddressVo;
import cn.cyrivo.ancientart_android.ui.mine.AddressManageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class AddressAdapter extends BaseAdapter {
    private List<AddressVo> addresses;
    private Context context;
    /**
     * Scratch reference that getView reassigns on every call; it only holds the holder of the row
     * being bound at that moment.
     */
    private AddressViewHolder addressHolder;
    private AddressManageActivity activity;
    /**
     * 记录每一项是否为选中（默认）状态
     */
    private Map<Integer, Boolean> checkedStates;
    private AddressActionListener listener;

    /**
     * Example: three addresses with defaultView 1 give {0:false, 1:true, 2:false}; a defaultView
     * of -1 or past the end leaves every row false.
     */
    @SuppressLint("UseSparseArrays")
    public AddressAdapter(Context cxt, List<AddressVo> addressInfoList,
                          int defaultView, AddressManageActivity activity) {
        super();
        this.context = cxt;
        addresses = addressInfoList;
        this.activity = activity;
        // 只有defaultView对应的项为选中，其余为未选中
        checkedStates = new HashMap<>();
        for (int i = 0; i < addresses.size(); i++) {
            if (defaultView == i)
                checkedStates.put(i, true);
            else
                checkedStates.put(i, false);
        }
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and rewrites the states for positions 0 to size-1: -1 clears them all,
     * otherwise only that position is true. Keys left from a longer earlier list stay in the map
     * but are never read, because getCount follows the new list size.
     */
    public void setSelectedPosition(List<AddressVo> addressInfoList, int position) {
        addresses = addressInfoList;
        if (position == -1) {
            for (int i = 0; i < addresses.size(); i++) {
                checkedStates.put(i, false);
            }
        } else {
            for (int i = 0; i < addresses.size(); i++) {
                if (position == i)
                    checkedStates.put(i, true);
                else
                    checkedStates.put(i, false);
            }
        }
        //通知数据改变
        notifyDataSetChanged();
    }

    /**
     * Marks each address whose getAddressId equals id, so two addresses sharing that id would both
     * be marked. An id of 0 leaves the loop on its first pass, so every stored state stays as it
     * was, while the new list is still swapped in and redrawn.
     */
    public void setSelectedAddressId(List<AddressVo> addressInfoList, long id) {
        addresses = addressInfoList;
        for (int i = 0; i < addresses.size(); i++) {
            if (id != 0) {
                if (id == addresses.get(i).getAddressId())
                    checkedStates.put(i, true);
                else
                    checkedStates.put(i, false);
            } else
                break;
        }
        //通知数据改变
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
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated with a null parent, so the inflater applies no layout params from the row's
            // root.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_addrmanage, null);
            // 建立holder 绑定控件
            addressHolder = new AddressViewHolder();
            // xUtils fills the @ViewInject fields of the holder from this view; the tag lets a
            // recycled row skip inflation and injection.
            org.xutils.x.view().inject(addressHolder, view);
            view.setTag(addressHolder);
        } else {
            addressHolder = (AddressViewHolder) view.getTag();
        }
        // A position with no entry yet (setSelectedAddressId with id 0 on a longer list) is unchecked.
        if (Boolean.TRUE.equals(checkedStates.get(position))) {
            addressHolder.defaultButton.setBackgroundResource(R.drawable.addrmanage_default);
        } else {
            addressHolder.defaultButton.setBackgroundResource(R.drawable.addrmanage_undefault);
        }
        String consignee = addresses.get(position).getAddressee();
        String mobile = addresses.get(position).getMobile();
        String addressDetail = addresses.get(position).getAddressDetail();
        addressHolder.nameView.setText(consignee);
        addressHolder.addressView.setText(addressDetail);
        addressHolder.phoneView.setText(mobile);

        // Listeners are set again on every bind because a recycled row may now show another
        // position; each lambda captures the position at bind time. The edit button's tap is
        // routed to onDeleteClicked.
        addressHolder.editButton.setOnClickListener(v -> onDeleteClicked(position, v));
        addressHolder.defaultButton.setOnClickListener(
                v -> onDefaultClicked(position, v));
        return view;
    }


    /**
     * Reports the row's stored state from before the tap; nothing here flips it, so the listener
     * chooses the new state and must call a setter to refresh the buttons.
     */
    final void onDefaultClicked(int groupPosition, View view) {
        if (listener != null) {
            listener.onDefaultChanged(groupPosition, checkedStates.get(groupPosition));
        }
    }

    final void onDeleteClicked(int position, View view) {
        if (listener != null) {
            listener.onDeleteRequested(position);
        }
    }

    /**
     * Its fields are filled only by the inject call in getView, so a holder built any other way
     * has null views.
     */
    class AddressViewHolder {
        @ViewInject(R.id.aam_tv_name)
        private TextView nameView;
        @ViewInject(R.id.aam_tv_phone)
        private TextView phoneView;
        @ViewInject(R.id.aam_tv_detailaddr)
        private TextView addressView;
        @ViewInject(R.id.aam_cb_default)
        private Button defaultButton;
        @ViewInject(R.id.aam_iv_edit)
        private Button editButton;
    }

    public interface AddressActionListener {
        void onDeleteRequested(int position);

        void onDefaultChanged(int position, boolean checked);
    }
}
