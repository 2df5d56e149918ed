/*
 * Lists the coupons that can be applied when an order is committed, each row with a checkbox, and
 * tracks one selected position. Every bind goes through the payload overload of onBindViewHolder
 * into updateCouponItem. An empty payload list fills the amount, the remark and the checkbox,
 * while a non-empty one only refreshes the checkbox. A row tap moves selectedPosition and reports
 * to CouponSelectListener the signed change in discount amount, not the new total. setOrderVos
 * separately records whether any order's bid price reaches 10000.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.model.OrderCollectionVo;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderVo;

import com.evlador.library.util.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CommitCouponsAdapter extends RecyclerView.Adapter {
    private List<OrderVo> orderVos;
    private List<OrderCollectionVo> collectionVos = new ArrayList<>();
    private List<CouponsResponse.Coupons> coupons = new ArrayList<>();
    private OrderInforResponse orderInfo;
    private boolean hasHighPriceItem = false;// 此订单是否有万元以上的藏品
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private Context context;
    /**
     * -1 means no coupon is selected; otherwise it is this row's index in coupons, and the click
     * handler reads it before overwriting it to compute the amount change.
     */
    private int selectedPosition = -1;
    CouponSelectListener couponSelectListener;

    // 选择优惠券接口更新金额
    public interface CouponSelectListener {
        public void onCouponSelected(int position, String couponId, String preferentialAmount);
    }

    public CommitCouponsAdapter(Context context) {
        this.context = context;
    }

    public void setOrderVos(List<OrderVo> orderVos) {
        this.orderVos = orderVos;
        for (int i = 0; i < orderVos.size(); i++) {
            // compareTo returns 0 or 1 when the price is at least 10000, so a bid of 10000.00 or
            // 12500 sets the flag; the loop only ever sets it, so it stays true across later
            // calls.
            if (new BigDecimal(orderVos.get(i).getBidPrice()).compareTo(new BigDecimal(10000)) == 0 || (new BigDecimal(orderVos.get(i).getBidPrice()).compareTo(new BigDecimal(10000)) == 1)) {
                hasHighPriceItem = true;
            }
        }
    }

    /**
     * Only swaps the list; getItemCount reads it directly, so the caller must notify the adapter
     * for the rows to change.
     */
    public void setCoupons(List<CouponsResponse.Coupons> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public CommitCouponViewHolder createCouponViewHolder(final ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commit_coupons, parent, false);
        return new CommitCouponViewHolder(root);
    }

    // 通知刷新 将自己的CheckBox 顺便做一下处理
    public void updateCouponItem(final CommitCouponViewHolder holder, final int position, List<Object> list) {
        // An empty payload means a full bind; the payload 0 sent by notifyItemChanged in the click
        // handler lands in the else branch and only re-evaluates the checkbox.
        if (list.isEmpty()) {
            holder.couponText.setText("¥" + coupons.get(position).getMoney());
            holder.titleText.setText(coupons.get(position).getRemark());
            holder.selectBox.setChecked(selectedPosition == position);
        } else {
            holder.selectBox.setChecked(selectedPosition == position);
        }

        holder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    if (holder.selectBox.isChecked()) {
                        holder.selectBox.setChecked(false);
                    } else {
                        holder.selectBox.setChecked(true);
                    }
                    // The old row's rebind runs on a later layout pass, after selectedPosition has
                    // been set to this row below, so that row sees it is no longer selected and
                    // unchecks.
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition, 0);
                    }
                    if (selectedPosition != -1) {
                        if (couponSelectListener != null) {
                            // Switching coupons reports new minus old money, read before
                            // selectedPosition changes: moving from a 20 coupon to a 50 coupon
                            // sends 30.0, and moving to a 10 coupon sends -10.0.
                            couponSelectListener.onCouponSelected(position, coupons.get(position).getId(), String.valueOf(-(Double.valueOf(coupons.get(selectedPosition).getMoney()).doubleValue()) + Double.valueOf(coupons.get(position).getMoney()).doubleValue()));
                        }
                    } else {
                        couponSelectListener.onCouponSelected(position, coupons.get(position).getId(), coupons.get(position).getMoney());
                    }
                    selectedPosition = position;
                } else {
                    if (holder.selectBox.isChecked()) {
                        holder.selectBox.setChecked(false);
                    } else {
                        holder.selectBox.setChecked(true);
                    }
                    // Tapping the selected row again clears the selection and reports an empty
                    // coupon id with the negated amount, e.g. "-20" for a 20 coupon.
                    couponSelectListener.onCouponSelected(position, "", "-" + coupons.get(position).getMoney());
                    selectedPosition = -1;
                }

            }
        });

        holder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.log("isChecked", isChecked + "");
                holder.selectBox.setChecked(isChecked);
            }
        });
    }

    public void bindCouponItem(CommitCouponViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindCouponItem((CommitCouponViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List list) {
        updateCouponItem((CommitCouponViewHolder) holder, position, list);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setCouponSelectListener(CouponSelectListener couponSelectListener) {
        this.couponSelectListener = couponSelectListener;
    }


}
