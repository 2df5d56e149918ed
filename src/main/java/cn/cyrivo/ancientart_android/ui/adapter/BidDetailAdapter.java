/*
 * Lists bid entries, each row showing the bidder name, the tail of the bid time and a
 * currency-formatted price. Every call inflates a new row and ignores convertView, so rows are
 * never recycled.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.ExUsrBidDetailVos;
import cn.cyrivo.ancientart_android.utils.PremiumCalculator;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

import java.util.List;

public class BidDetailAdapter extends BaseAdapter {

	private List<ExUsrBidDetailVos> bids;
	private Context context;
	private LayoutInflater inflater = null;
	

	public BidDetailAdapter(List<ExUsrBidDetailVos> bids, Context context) {
		super();
		this.bids = bids;
		this.context = context;
	}

	@Override
	public int getCount() {
		return bids.size();
	}

	@Override
	public Object getItem(int item) {
		return bids.get(item);
	}

	@Override
	public long getItemId(int item) {
		return item;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExUsrBidDetailVos bid = bids.get(position);
		
		// A new layout is inflated for each position on each call, with no parent and no reuse of
		// convertView.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lv_bid_item, null);
		
		TextView mNickname = (TextView)layout.findViewById(R.id.tv_bid_nick);
		TextView mDate = (TextView) layout.findViewById(R.id.tv_bid_date);
		TextView mPrice = (TextView)layout.findViewById(R.id.tv_bid_price);
		
		mNickname.setText(bid.getExceedUsrName());
		// Keeps only the last eight characters, so a time ending in 12:30:45 shows as 12:30:45; a
		// string shorter than eight characters makes substring throw.
		mDate.setText(bid.getBitTiem().substring(bid.getBitTiem().length() - 8));
		// The price string passes through PremiumCalculator.formatPremiumFromString with the
		// argument "1", and then through formatWholeCurrency for display.
		mPrice.setText(NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremiumFromString(bid.getBitPrice(),"1")));
		return layout;
	}

}
