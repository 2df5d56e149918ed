/*
 * Auction header widget that inflates its own layout and switches among a start-price area, a
 * current-price area with the bid increment, and a leader name with portrait, plus an entrust
 * price badge and a progress bar. updateHeader sets it up from an AuctionDetailVo and an auction
 * state, routing to the ongoing or ended layout and returning a CurrentHeaderVo describing the
 * leader it found. refreshHeaderWithLeader later redraws from such a VO, and bindFinalHeader shows
 * the closed result; the ongoing paths report whether anyone has bid through LeaderStateListener.
 * The auctionState field stored by updateHeader is shared with refreshHeaderWithLeader, so
 * updateHeader must run first.
 */
package cn.cyrivo.ancientart_android.ui.auction.widge;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AuctionDetailVo;
import cn.cyrivo.ancientart_android.model.CurrentHeaderVo;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import cn.cyrivo.ancientart_android.utils.PremiumCalculator;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.Logger;

/**拍卖顶部view
 */
public class ScreenHeaderView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView entrustText;
    private TextView addRangeText;
    private TextView startPriceText;
    private TextView startPriceLabel;
    private LinearLayout startPriceLayout;
    private LinearLayout currentPriceLayout;
    private LinearLayout addRangeLayout;
    private TextView nameText;
    private TextView currentPriceLabel;
    private ImageView headImage;
    private RelativeLayout entrustLayout;

    /**
     * State string passed to updateHeader, separate from the detail's own state; only the value
     * "4" switches the increment text to the digit-place hints.
     */
    private String auctionState;
    /**
     * Kept for loading the entrust scale animation in showEntrustPrice.
     */
    private Context context;


    public ScreenHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // attachToRoot is true, so the layout's children are added under this LinearLayout and the
        // returned view is this header; every findViewById below therefore searches this header.
        View view = LayoutInflater.from(context).inflate(R.layout.provider_sp_header, this, true);
        entrustLayout = (RelativeLayout) view.findViewById(R.id.rlEntrust);
        entrustText = (TextView) view.findViewById(R.id.tvEntrust);
        addRangeText = (TextView) view.findViewById(R.id.tvAddRange);
        startPriceText = (TextView) view.findViewById(R.id.tvStartPrice);
        startPriceLabel = (TextView) view.findViewById(R.id.tvLabelStartPrice);
        startPriceLayout = (LinearLayout) view.findViewById(R.id.llStartPrice);
        currentPriceLayout = (LinearLayout) view.findViewById(R.id.llCurrentPrice);
        addRangeLayout = (LinearLayout) view.findViewById(R.id.llAddRange);
        nameText = (TextView) view.findViewById(R.id.tvName);
        currentPriceLabel = (TextView) view.findViewById(R.id.tvLabelCurPrice);
        headImage = (ImageView) view.findViewById(R.id.ivHead);
        progressBar =(ProgressBar) view.findViewById(R.id.pbGivePrice);
    }

    /**显示委托
     * @param entrustPrice 委托价格
     */
    public void showEntrustPrice(String entrustPrice){
        entrustLayout.setVisibility(View.VISIBLE);
        // The badge shows the whole-currency formatted value here, whereas updateOngoingHeader
        // writes the raw entrust string.
        entrustPrice = NumberFormatUtils.formatWholeCurrency(entrustPrice);
        entrustText.setText(entrustPrice);
        //缩放效果
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_2_big);
        // The small_2_big scale animation restarts on every call, so each new entrust price pops
        // in again.
        entrustText.startAnimation(anim);
    }

    /**
     * Picks a layout from auctionDetail.getAuctionState(): "1" and "2" use the ongoing layout, "3"
     * and "5" the ended layout. Any other state only sets the start-price label and text, and the
     * returned VO stays empty; a null state throws NullPointerException in the string switch.
     */
    public CurrentHeaderVo updateHeader(AuctionDetailVo auctionDetail, String auctionState, LeaderStateListener listener) {
        CurrentHeaderVo currentHeaderVo = new CurrentHeaderVo();
        //当前拍卖信息 --- 拍卖状态
        startPriceLabel.setText("起拍价：");
        startPriceText.setText("￥ " + auctionDetail.getStartPrice());
        // Stored before dispatch because updateOngoingHeader reads the field while choosing the
        // increment text.
        this.auctionState = auctionState;
        switch (auctionDetail.getAuctionState()) {
            case "1": {
                updateOngoingHeader(currentHeaderVo, auctionDetail, listener);
                break;
            }
            case "2": {
                updateOngoingHeader(currentHeaderVo, auctionDetail, listener);
                break;
            }
            case "3": {
                //拍卖结束
                Logger.log("初始化Header,state 3");
                updateEndedHeader(currentHeaderVo, auctionDetail, listener);
                break;
            }
            case "5": {
                updateEndedHeader(currentHeaderVo, auctionDetail, listener);
                break;
            }
        }

        return currentHeaderVo;
    }

    /**
     * Fills the ongoing layout: current price, the increment for the next bid, leader name and
     * portrait, and the entrust badge. When someone leads, member, collection id and price go into
     * the VO; the portrait URL is not copied here.
     */
    private void updateOngoingHeader(CurrentHeaderVo currentHeaderVo, AuctionDetailVo auctionDetail, LeaderStateListener listener) {
        // 当前价格
        currentPriceLabel.setText("¥ " + NumberFormatUtils.formatWholeNumber(auctionDetail.getCurrentPrice()));

        // The detail's current price must be a numeric string; parseDouble throws on null or on
        // text such as "".
        double currentPrice = Double.parseDouble(auctionDetail.getCurrentPrice());
        //显示点击加号后的增加价格，根据价格区，取点击加号后的递增值
        if (auctionState.equals("4")) {
            // In state "4" three price bands show a digit-place hint: 30000 shows the thousands
            // text, 200000 the ten-thousands text, 2000000 the hundred-thousands text. Prices in
            // the gaps, such as 70000 or 600000, and below 10000 fall through to PremiumCalculator
            // with "4".
            if (currentPrice >= 10000 && currentPrice < 50000) {
                addRangeText.setText("千位 2,5,8,0");
            } else if (currentPrice >= 100000 && currentPrice < 500000) {
                addRangeText.setText("万位 2,5,8,0");
            } else if (currentPrice >= 1000000 && currentPrice < 5000000) {
                addRangeText.setText("十万位 2,5,8,0");
            } else {
                String addRange = NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremium(currentPrice, auctionState));
                addRangeText.setText(addRange);
            }
        } else {
            // Outside state "4" one threshold applies: 50000 or more shows the thousands hint,
            // while 49999 is passed to PremiumCalculator with state "0".
            if (currentPrice >= 50000) {
                addRangeText.setText("千位 2,5,8,0");
            } else {
                String addRange = NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremium(currentPrice, "0"));
                addRangeText.setText(addRange);
            }
        }
        // Only a non-empty leader name counts as a bid; null and "" both take the no-bid branch,
        // where the VO is left unfilled.
        if (!TextUtils.isEmpty(auctionDetail.getLeaderName())) {
            //有人出价
            listener.onLeaderStateChanged(true);

            nameText.setText(auctionDetail.getLeaderName());

            currentHeaderVo.setMember(auctionDetail.getLeaderName());
            currentHeaderVo.setCollectionId(auctionDetail.getCollectionId());
            currentHeaderVo.setPrice(auctionDetail.getCurrentPrice());
            //只有有人出价时才显示头像
            headImage.setVisibility(View.VISIBLE);

            //显示当前价格，加价处的文案，隐藏起拍价处
            currentPriceLayout.setVisibility(View.VISIBLE);
            addRangeLayout.setVisibility(View.VISIBLE);
            startPriceLayout.setVisibility(View.GONE);
        } else {
            //没有人出价的时候，显示无人出价的文案，显示起拍价
            listener.onLeaderStateChanged(false);

            // The default head is set before hiding, so the image does not keep an earlier
            // leader's portrait if it is shown again later.
            headImage.setImageResource(R.drawable.sp_default_head);
            headImage.setVisibility(View.GONE);
            nameText.setText("暂时无人出价");
            startPriceText.setText("￥ " + auctionDetail.getStartPrice());

            currentPriceLayout.setVisibility(View.GONE);
            addRangeLayout.setVisibility(View.GONE);
            startPriceLayout.setVisibility(View.VISIBLE);
        }
        //处理委托价格,如果有委托价格显示委托价格
        if (auctionDetail.getEntrustPrice() == null || auctionDetail.getEntrustPrice().equals("") || auctionDetail.getEntrustPrice().equals("0")) {
            // Absent, empty or exactly "0" hides the badge; any other value is parsed, so "0.00"
            // reaches the comparison below and is hidden there as long as the current price is not
            // negative.
            Logger.log("hideEntrustPrice" + auctionDetail.getEntrustPrice());
            entrustLayout.setVisibility(View.GONE);
            entrustText.setText("");
        } else if (Double.parseDouble(auctionDetail.getEntrustPrice()) > Double.parseDouble(auctionDetail.getCurrentPrice())) {
            Logger.log("setEntrustPrice" + auctionDetail.getEntrustPrice());
            entrustLayout.setVisibility(View.VISIBLE);
            entrustText.setText(auctionDetail.getEntrustPrice());
        } else {
            entrustLayout.setVisibility(View.GONE);
            entrustText.setText("");
        }

        // The portrait loads only for a non-empty URL; otherwise the image keeps whatever drawable
        // it had.
        if (auctionDetail.getLeaderPicUrl() != null && !auctionDetail.getLeaderPicUrl().equals("")) {
            ImageLoader.loadCircleImage(headImage, auctionDetail.getLeaderPicUrl(), 40,R.drawable.sp_default_head);
        }
    }

    /**
     * "3" is treated as sold, and anything else reaching here ("5" from updateHeader) as unsold.
     * Both reuse the start-price area, and the entrust badge is always cleared.
     */
    private void updateEndedHeader(CurrentHeaderVo currentHeaderVo, AuctionDetailVo auctionDetail, LeaderStateListener listener) {
        //拍卖结束：隐藏当前价和加价区，显示起拍价处
        startPriceLayout.setVisibility(View.VISIBLE);
        currentPriceLayout.setVisibility(View.GONE);
        addRangeLayout.setVisibility(View.GONE);
        Logger.log("auctionHeader=" + auctionDetail.getAuctionState());
        if ("3".equals(auctionDetail.getAuctionState())) {
            //成交的
            currentHeaderVo.setMember(auctionDetail.getLeaderName());
            currentHeaderVo.setPrice(auctionDetail.getCurrentPrice());
            currentHeaderVo.setUserPortrait(auctionDetail.getLeaderPicUrl());

            // The start-price label becomes the final-price string, and the price uses
            // formatCurrency rather than the whole-number format.
            startPriceLabel.setText(getResources().getString(R.string.pbs_finalprice));
            startPriceText.setText(NumberFormatUtils.formatCurrency(currentHeaderVo.getPrice()));
            //用户头像
            if (currentHeaderVo.getUserPortrait() != null && !currentHeaderVo.getUserPortrait().equals("")) {
                // Shown only when a portrait URL exists; without one the image's visibility stays
                // as the earlier layout left it.
                headImage.setVisibility(View.VISIBLE);
                Logger.log("设置头像=" + currentHeaderVo.getUserPortrait());
                ImageLoader.loadCircleImage(headImage, currentHeaderVo.getUserPortrait(), 40,R.drawable.sp_default_head);
            }
            //会员名称
            nameText.setText(currentHeaderVo.getMember());
        } else {
            //无人出价
            headImage.setImageResource(R.drawable.sp_default_head);
            headImage.setVisibility(View.GONE);
            nameText.setText("无人出价,流拍");
        }

        //结束后去掉委托价格
        entrustLayout.setVisibility(View.GONE);
        entrustText.setText("");
    }


    /**
     * Redraws from a CurrentHeaderVo, such as one returned by updateHeader, with startPrice as a
     * numeric string. It reads the auctionState stored by updateHeader, so updateHeader must have
     * run before it.
     */
    public void refreshHeaderWithLeader(CurrentHeaderVo currentHeaderVo,String startPrice, LeaderStateListener listener) {

        // A leader counts only when the member is non-null and non-empty; the "".equals form is
        // false for null, so the null check after it decides that case.
        if (!"".equals(currentHeaderVo.getMember()) && currentHeaderVo.getMember() != null) {
            headImage.setVisibility(View.VISIBLE);

            listener.onLeaderStateChanged(true);
            nameText.setText(currentHeaderVo.getMember());

            //显示当前价格，右下角名字，隐藏左下角起拍价格，显示加号等等
            startPriceLayout.setVisibility(View.GONE);
            currentPriceLayout.setVisibility(View.VISIBLE);
            addRangeLayout.setVisibility(View.VISIBLE);

            //只有有人出价时才显示头像
            headImage.setVisibility(View.VISIBLE);

            //处理委托价格
            double currentPrice = Double.parseDouble(currentHeaderVo.getPrice());
            // The badge is cleared only once the current price reaches the start price; at 8000
            // against a start of 10000 it is left as it was.
            if (currentPrice >= Double.parseDouble(startPrice)) {
                entrustLayout.setVisibility(View.GONE);
                entrustText.setText("");
            }

            headImage.setVisibility(View.VISIBLE);
            //显示当前价格
            currentPriceLabel.setText(NumberFormatUtils.formatWholeCurrency(currentHeaderVo.getPrice()));
            //显示点击加号后的增加价格，根据价格区，取点击加号后的递增值
            if (auctionState.equals("4")) {
                // Same banding as updateOngoingHeader, keyed by the stored auctionState; the
                // current-price label above uses formatWholeCurrency without the "¥ " prefix.
                if (currentPrice >= 10000 && currentPrice < 50000) {
                    addRangeText.setText("千位 2,5,8,0");
                } else if (currentPrice >= 100000 && currentPrice < 500000) {
                    addRangeText.setText("万位 2,5,8,0");
                } else if (currentPrice >= 1000000 && currentPrice < 5000000) {
                    addRangeText.setText("十万位 2,5,8,0");
                } else {
                    String addRange = NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremium(currentPrice, auctionState));
                    addRangeText.setText(addRange);
                }
            } else {
                if (currentPrice >= 50000) {
                    addRangeText.setText("千位 2,5,8,0");
                } else {
                    String addRange = NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremium(currentPrice, "0"));
                    addRangeText.setText(addRange);
                }
            }

            ImageLoader.loadCircleImage(headImage, currentHeaderVo.getUserPortrait(), 40,R.drawable.sp_default_head);
        } else {
            // With no leader the listener hears false and the start-price area returns, while the
            // head image's visibility is left unchanged.
            listener.onLeaderStateChanged(false);
            //没有人出价就清空领导者的名字，显示起拍价
            nameText.setText("");
            headImage.setImageResource(R.drawable.sp_default_head);
            startPriceLayout.setVisibility(View.VISIBLE);
            currentPriceLayout.setVisibility(View.GONE);
            addRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the closed result from a VO and an explicit hasLeader flag instead of reading a state;
     * as in the ended layout, the price uses formatCurrency and the entrust badge is always
     * cleared.
     */
    public void bindFinalHeader(CurrentHeaderVo currentHeaderVo,boolean hasLeader) {
        startPriceLayout.setVisibility(View.VISIBLE);
        currentPriceLayout.setVisibility(View.GONE);
        addRangeLayout.setVisibility(View.GONE);
        if(hasLeader) {
            startPriceLabel.setText(getResources().getString(R.string.pbs_finalprice));
            nameText.setText(currentHeaderVo.getMember());
            startPriceText.setText(NumberFormatUtils.formatCurrency(currentHeaderVo.getPrice()));

            //头像
            if (currentHeaderVo.getUserPortrait() != null && !currentHeaderVo.getUserPortrait().equals("")) {
                //显示头像
                headImage.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleImage(headImage, currentHeaderVo.getUserPortrait(), 40,R.drawable.sp_default_head);
            }
        }else{
            nameText.setText("无人出价，流拍");
            headImage.setImageResource(R.drawable.sp_default_head);
            headImage.setVisibility(View.GONE);
        }

        //结束后去掉委托价格
        entrustLayout.setVisibility(View.GONE);
        entrustText.setText("");
    }


    /**
     * Told true or false by updateOngoingHeader and refreshHeaderWithLeader each time they decide
     * whether someone has bid; updateEndedHeader and bindFinalHeader never call it.
     */
    public interface LeaderStateListener {
        void onLeaderStateChanged(boolean hasLeader);
    }

    /**
     * When true, each call builds a new animator running from 0 to 50 over 2000 ms; false does
     * nothing and does not reset the bar.
     */
    public void startProgressAnimation(boolean playAnimation){
        if(playAnimation){
            // ofInt(0, 50) resolves to the inherited ValueAnimator.ofInt, so no target property is
            // set and the bar moves only through the update listener.
            ValueAnimator animation = ObjectAnimator.ofInt(0, 50).setDuration(2000);
            animation.start();
            animation.addUpdateListener(HeaderAnimationUpdateListener.create(this));
        }
    }


    /**
     * The cast holds because the animator was built with ofInt, whose animated values are
     * Integers.
     */
    void  updateProgress(ValueAnimator animation){
        progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
