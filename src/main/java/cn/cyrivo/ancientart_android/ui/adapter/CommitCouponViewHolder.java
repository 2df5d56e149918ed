/*
 * Holds a RecyclerView coupon row's text views, checkbox and container, looking each one up once
 * in the constructor so binding can use the public fields directly.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

class CommitCouponViewHolder extends RecyclerView.ViewHolder {
     public TextView couponText;
     public TextView titleText;
     public CheckBox selectBox;
     public RelativeLayout couponLayout;
    /**
     * Each cast assumes the id in the inflated layout has that view type; an id that is not in the
     * layout leaves its field null.
     */
    public CommitCouponViewHolder(View view) {
        super(view);
        couponText = (TextView) view.findViewById(R.id.tv_commit_coupons);
        titleText = (TextView) view.findViewById(R.id.tv_commit_coupons_title);
        selectBox = (CheckBox) view.findViewById(R.id.aco_ckb_select);
        couponLayout=(RelativeLayout)view.findViewById(R.id.rl_coupons);
    }

}
