/*
 * Shows a list of addresses with name, phone, detail and a checkbox marking the default, and
 * reports default, edit and delete taps to an AddressActionListener. The default flags live in
 * checkedStates, keyed by position. setSelectedPosition and setSelectedAddressId replace the list
 * and rewrite those flags, removeItem shifts them, and bindItemView reads them to style each row.
 * Tap handlers are attached at bind time, so setListener must be called before rows are bound for
 * their taps to be reported.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AddressVo;

import com.evlador.library.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManageRecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AddressVo> addresses;
    /**
     * Default flag per list position, not per address id. A position with no entry counts as not
     * default. Removing an item shifts the keys after it down by one.
     */
    private Map<Integer, Boolean> checkedStates;
    /**
     * Null until setListener is called. While it is null, bound rows get no tap handlers at all.
     */
    private AddressActionListener listener;

    /**
     * Each callback receives the item and the position that were captured when the row was bound.
     */
    public interface AddressActionListener {
        void onDefaultChange(AddressVo addressVo, int position, boolean isDefault);

        void onEdit(AddressVo addressVo, int position, boolean isDefault);

        void onDelete(AddressVo addressVo, int position);
    }

    public AddressManageRecycleViewAdapter(Context context, List<AddressVo> addresses) {
        this.context = context;
        this.addresses = addresses;
        this.checkedStates = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((AddressViewHolder) holder, position);
    }

    /**
     * The row view is inflated without attaching it to the parent, because RecyclerView attaches
     * it itself.
     */
    public AddressViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        AddressViewHolder viewHolder = new AddressViewHolder(view);
        return viewHolder;
    }

    public void bindItemView(AddressViewHolder holder, final int position) {
        // A null entry skips all binding, so a recycled row keeps showing whatever it was last
        // bound with.
        final AddressVo vo = addresses.get(position);
        if (vo != null) {
            holder.nameView.setText(vo.getAddressee());
            holder.phoneView.setText(vo.getMobile());
            holder.detailView.setText(vo.getAddressDetail());

            // a position without a stored state is treated as not default
            holder.defaultCheckBox.setOnCheckedChangeListener(null);
            // The old listener was cleared just above so that the setChecked calls below don't
            // fire a handler that the recycled holder carried over from its previous row.
            if (Boolean.TRUE.equals(checkedStates.get(position))) {
                holder.defaultCheckBox.setText("默认地址");
                holder.defaultCheckBox.setTextColor(context.getResources().getColor(R.color.red));
                holder.defaultCheckBox.setChecked(true);
            } else {
                // Storing false here means the edit handler later finds an entry for this position
                // when it unboxes the flag.
                checkedStates.put(position, false);
                holder.defaultCheckBox.setText("设为默认");
                holder.defaultCheckBox.setTextColor(context.getResources().getColor(R.color.t_gray70));
                holder.defaultCheckBox.setChecked(false);
            }

            if (this.listener != null) {
                holder.defaultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only a change to checked is reported. Unchecking the box is never passed
                        // to the listener.
                        if (isChecked) {
                            listener.onDefaultChange(addresses.get(position), position, isChecked);
                        }
                    }
                });
                holder.editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEdit(addresses.get(position), position, checkedStates.get(position));
                    }
                });
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.debug("调用了delete");
                        listener.onDelete(addresses.get(position), position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if (addresses != null && !addresses.isEmpty()) {
            return addresses.size();
        } else {
            return 0;
        }
    }

    /**
     * Position -1 clears every flag; any other value makes only that index true. For 4 addresses
     * and position 2 the flags become {0:false, 1:false, 2:true, 3:false}. Keys at or beyond the
     * new list size are left in place.
     */
    public void setSelectedPosition(List<AddressVo> addresses, int position) {
        this.addresses = addresses;
        if (position == -1) {
            for (int i = 0; i < addresses.size(); i++) {
                checkedStates.put(i, false);
            }
        } else {
            for (int j = 0; j < addresses.size(); j++) {
                if (position == j) {
                    checkedStates.put(j, true);
                } else {
                    checkedStates.put(j, false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every address whose id equals addressId, so duplicate ids are all marked true. An id
     * of 0 stops the loop on its first pass, which leaves the flags unchanged while the list is
     * still replaced.
     */
    public void setSelectedAddressId(List<AddressVo> addresses, long addressId) {
        this.addresses = addresses;
        for (int i = 0; i < addresses.size(); i++) {
            if (addressId != 0) {
                if (addressId == addresses.get(i).getAddressId()) {
                    checkedStates.put(i, true);
                } else {
                    checkedStates.put(i, false);
                }
            } else {
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The list shrinks by one and checkedStates is reindexed. Flags after position move down by
     * one index.
     */
    public void removeItem(int position) {
        // For [A, B, C] with flags {0:false, 1:false, 2:true}, removeItem(0) leaves [B, C]. The
        // loop then copies keys 1 and 2 down one place, giving {0:false, 1:true}. A missing key is
        // copied as false.
        addresses.remove(position);
        for (int i = position; i < addresses.size(); i++) {
            checkedStates.put(i, Boolean.TRUE.equals(checkedStates.get(i + 1)));
        }
        // After the shift, the old last key equals the new size and is stale, so it is dropped.
        checkedStates.remove(addresses.size());
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * Looks up the row's views once per inflate, so binding doesn't search the layout again.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView detailView;
        public TextView editView;
        public TextView deleteView;
        public AppCompatCheckBox defaultCheckBox;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.address_name);
            phoneView = (TextView) itemView.findViewById(R.id.address_tell);
            detailView = (TextView) itemView.findViewById(R.id.address_detail);
            editView = (TextView) itemView.findViewById(R.id.address_edit);
            deleteView = (TextView) itemView.findViewById(R.id.address_delete);
            defaultCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.address_default);
        }
    }

    /**
     * Rows that were bound before this call keep no tap handlers until they are bound again.
     */
    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }
}
