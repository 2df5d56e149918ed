/*
 * Binds one bid response to a row view: name, start price, unread count, thumbnail and add-range
 * text, plus an expandable panel of up to three recent bids. The constructor looks up the row's
 * child views once and keeps them in fields. bindData then fills the row and uses the response's
 * isBand flag to either show the panel with one, two or three bid rows or hide everything below
 * the header. Because holders are reused, bindData resets the visibility of each bid row before
 * showing the ones the list needs.
 */
package cn.cyrivo.ancientart_android.ui.bid.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.ExUsrBidDetailVos;
import cn.cyrivo.ancientart_android.model.MyBidResponse;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import cn.cyrivo.ancientart_android.utils.PremiumCalculator;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.Logger;

import java.util.List;

public class LeafViewHolder extends BaseTelecomHolder {

    public boolean visible = true;

    public ListView listView;
    public TextView unreadCount;

    public ImageView iconView;
    public TextView nameText;
    public TextView startPriceText;
    public TextView addRangeText;
    public ImageView expandIcon;
    public RelativeLayout priceLayout;

    public TextView moreBid;

    public LinearLayout bidOne;
    public LinearLayout bidTwo;
    public LinearLayout bidThree;

    public TextView nickOne;
    public TextView nickTwo;
    public TextView nickThree;

    public TextView dateOne;
    public TextView dateTwo;
    public TextView dateThree;

    public TextView priceOne;
    public TextView priceTwo;
    public TextView priceThree;

    private Context context;
    private View rootView;

    /**
     * Every lookup runs against the row view passed in, so its layout must contain all these ids
     * or the matching fields stay null.
     */
    public LeafViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.rootView = view;

        nameText = (TextView) rootView.findViewById(R.id.api_tv_name);
        expandIcon = (ImageView) rootView.findViewById(R.id.expend);
        priceLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bid_price);

        unreadCount = (TextView) rootView.findViewById(R.id.tv_unread_count);
        iconView = (ImageView) rootView.findViewById(R.id.api_iv_icon);

        moreBid = (TextView) rootView.findViewById(R.id.tv_more_bid);

        bidOne = (LinearLayout) rootView.findViewById(R.id.bid_one);
        bidTwo = (LinearLayout) rootView.findViewById(R.id.bid_two);
        bidThree = (LinearLayout) rootView.findViewById(R.id.bid_three);

        nickOne = (TextView) rootView.findViewById(R.id.tv_bid_nick_one);
        nickTwo = (TextView) rootView.findViewById(R.id.tv_bid_nick_two);
        nickThree = (TextView) rootView.findViewById(R.id.tv_bid_nick_three);

        dateOne = (TextView) rootView.findViewById(R.id.tv_bid_date_one);
        dateTwo = (TextView) rootView.findViewById(R.id.tv_bid_date_two);
        dateThree = (TextView) rootView.findViewById(R.id.tv_bid_date_three);

        priceOne = (TextView) rootView.findViewById(R.id.tv_bid_price_one);
        priceTwo = (TextView) rootView.findViewById(R.id.tv_bid_price_two);
        priceThree = (TextView) rootView.findViewById(R.id.tv_bid_price_three);
    }

    public void bindData(MyBidResponse bean, int pos) {
        ((TextView) rootView.findViewById(R.id.api_tv_name)).setText(bean.getColectionName());

        ((TextView) rootView.findViewById(R.id.api_tv_name)).setText(bean.getBitDate());
        ((TextView) rootView.findViewById(R.id.tv_start_price)).setText("起拍价：" + bean.getStartPrice());
        ((TextView) rootView.findViewById(R.id.tv_unread_count)).setText(bean.getUnreadCnt());

        ImageView imageView = (ImageView) rootView.findViewById(R.id.api_iv_icon);
        // The thumbnail goes through the shared ImageLoader helper, with the same default head
        // drawable passed for both fallback arguments.
        ImageLoader.loadImageWithThumbnail(imageView, bean.getGetColectionPicUrl(), R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);

        // The add-range label is derived from the last bid price through PremiumCalculator, then
        // formatted as whole currency before the label prefix is added.
        String premiumStr = PremiumCalculator.formatPremiumFromString(bean.getLastBidPrice(), "1");
        ((TextView) rootView.findViewById(R.id.tv_tv_add_range)).setText("加价幅度：" + NumberFormatUtils.formatWholeCurrency(premiumStr));

        // isBand decides between expanded and collapsed: expanded rotates the arrow 90 degrees and
        // shows the price panel.
        if(bean.isBand()) {
            expandIcon.setRotation(90);
            priceLayout.setVisibility(View.VISIBLE);

            // All three bid rows and the more-bid link are hidden first, so a recycled holder that
            // showed three bids before does not keep stale rows when this bean has fewer.
            moreBid.setVisibility(View.GONE);
            bidOne.setVisibility(View.GONE);
            bidTwo.setVisibility(View.GONE);
            bidThree.setVisibility(View.GONE);

            // With a null or empty bid list the panel stays visible but shows no bid rows.
            if (bean.getExUsrBidDetailVosList() != null && bean.getExUsrBidDetailVosList().size() != 0) {
                List<ExUsrBidDetailVos> bidDetailVosList = bean.getExUsrBidDetailVosList();
                // The list size picks how many rows show: 1 shows row one, 2 shows rows one and
                // two, and anything larger shows three rows plus the more-bid link. For example, a
                // list of 5 fills the rows from items 0, 1 and 2 only.
                if (bidDetailVosList.size() == 1) {
                    bidOne.setVisibility(View.VISIBLE);

                    nickOne.setText(bidDetailVosList.get(0).getExceedUsrName());
                    // Only the last 8 characters of the bid time are shown, so a value ending in
                    // 14:05:09 displays 14:05:09; a time string shorter than 8 characters makes
                    // substring throw.
                    dateOne.setText(bidDetailVosList.get(0).getBitTiem().substring(bidDetailVosList.get(0).getBitTiem().length() - 8));
                    PremiumCalculator.formatPremiumFromString(bidDetailVosList.get(0).getBitPrice(), "1");
                    // The price is shown from the raw bid price string through the whole-currency
                    // formatter.
                    priceOne.setText(NumberFormatUtils.formatWholeCurrency(bidDetailVosList.get(0).getBitPrice()));
                } else if (bidDetailVosList.size() == 2) {
                    bidOne.setVisibility(View.VISIBLE);
                    bidTwo.setVisibility(View.VISIBLE);

                    nickOne.setText(bidDetailVosList.get(0).getExceedUsrName());
                    dateOne.setText(bidDetailVosList.get(0).getBitTiem().substring(bidDetailVosList.get(0).getBitTiem().length() - 8));
                    priceOne.setText(NumberFormatUtils.formatWholeCurrency(bidDetailVosList.get(0).getBitPrice()));

                    nickTwo.setText(bidDetailVosList.get(1).getExceedUsrName());
                    dateTwo.setText(bidDetailVosList.get(1).getBitTiem().substring(bidDetailVosList.get(1).getBitTiem().length() - 8));
                    PremiumCalculator.formatPremiumFromString(bidDetailVosList.get(1).getBitPrice(), "1");
                    priceTwo.setText(NumberFormatUtils.formatWholeCurrency(bidDetailVosList.get(1).getBitPrice()));
                } else {
                    bidOne.setVisibility(View.VISIBLE);
                    bidTwo.setVisibility(View.VISIBLE);
                    bidThree.setVisibility(View.VISIBLE);
                    moreBid.setVisibility(View.VISIBLE);

                    nickOne.setText(bidDetailVosList.get(0).getExceedUsrName());
                    dateOne.setText(bidDetailVosList.get(0).getBitTiem().substring(bidDetailVosList.get(0).getBitTiem().length() - 8));
                    PremiumCalculator.formatPremiumFromString(bidDetailVosList.get(0).getBitPrice(), "1");
                    priceOne.setText(NumberFormatUtils.formatWholeCurrency(bidDetailVosList.get(0).getBitPrice()));

                    nickTwo.setText(bidDetailVosList.get(1).getExceedUsrName());
                    dateTwo.setText(bidDetailVosList.get(1).getBitTiem().substring(bidDetailVosList.get(1).getBitTiem().length() - 8));
                    PremiumCalculator.formatPremiumFromString(bidDetailVosList.get(1).getBitPrice(), "1");
                    priceTwo.setText(NumberFormatUtils.formatWholeCurrency(bidDetailVosList.get(1).getBitPrice()));

                    nickThree.setText(bidDetailVosList.get(2).getExceedUsrName());
                    dateThree.setText(bidDetailVosList.get(2).getBitTiem().substring(bidDetailVosList.get(2).getBitTiem().length() - 8));
                    PremiumCalculator.formatPremiumFromString(bidDetailVosList.get(2).getBitPrice(), "1");
                    priceThree.setText(NumberFormatUtils.formatWholeCurrency(bidDetailVosList.get(2).getBitPrice()));
                }
            }

            // Debug trace under tag TestBid each time an expanded row is bound.
            Logger.debug("TestBid", "------111111-----");

        } else {
            // Collapsed: the arrow returns to 0 degrees and the panel, link and all bid rows are
            // hidden, so a reused expanded holder leaves nothing showing.
            expandIcon.setRotation(0);
            priceLayout.setVisibility(View.GONE);
            moreBid.setVisibility(View.GONE);

            bidOne.setVisibility(View.GONE);
            bidTwo.setVisibility(View.GONE);
            bidThree.setVisibility(View.GONE);
        }
    }
}
