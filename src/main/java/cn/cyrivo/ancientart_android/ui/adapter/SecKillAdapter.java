/*
 * Flash-sale list with a fixed shape: position 0 shows the featured item from the items list,
 * position 1 a horizontal strip and position 2 a vertical strip, and each strip is rebuilt with
 * three rows on every bind. Strip rows take their text from sampleList, filled in the constructor,
 * not from the items list, while the row count still follows the items list size. getItemViewType
 * maps a position to a type number, onCreateViewHolder turns that number into a layout and holder,
 * and onBindViewHolder tells the holders apart by class.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.seckillmodel.SeckillBeautyResponse;
import cn.cyrivo.ancientart_android.ui.seckill.SeckillDetialActivity;
import cn.cyrivo.ancientart_android.utils.ScreenUtils;

import com.evlador.library.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class SecKillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type numbers shared by getItemViewType and onCreateViewHolder; getItemViewType produces 1, 2
     * and 3 for positions 0 to 2 and 0 for any later position.
     */
    public int viewTypeBeauty = 1;
    public int viewTypeRecommendation = 2;
    public int viewTypeSlowNo = 3;
    public int viewTypeReserved4 = 4;
    public int viewTypeReserved5 = 5;
    public int viewTypeReserved6 = 6;
    public int viewTypeReserved6Alt = 6;
    private List<SeckillBeautyResponse> items;
    /**
     * Holds the same SeckillBeautyResponse three times, so all three strip rows show identical
     * text, and a change to that object shows in each row.
     */
    private List<SeckillBeautyResponse> sampleList = new ArrayList<>();
    private Context context;
    private LinearLayout slowNoLayout;

    /**
     * After a recommendation bind this refers to the last of the three sub-layouts.
     */
    private LinearLayout recommendLayout;

    public SecKillAdapter(Context context, List<SeckillBeautyResponse> items) {
        this.items = items;
        this.context = context;
        // Only the material name and both prices are set on the sample; its other fields keep
        // their defaults.
        SeckillBeautyResponse sample = new SeckillBeautyResponse();
        sample.tvSeckillMaterial = "云南老普洱茶饼";
        sample.tvDisuntPrice = "2999元";
        sample.tvOrianlPrice = "5000元";
        sampleList.add(sample);
        sampleList.add(sample);
        sampleList.add(sample);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Each handled type inflates its own layout against the parent without adding it.
        if (viewType == viewTypeBeauty) {
            View beautyView = LayoutInflater.from(context).inflate(R.layout.item_seckill_beauty, parent, false);
            vh = new BeautyViewHolder(beautyView);
        } else if (viewType == viewTypeRecommendation) {
            View recommendationView = LayoutInflater.from(context).inflate(R.layout.item_seckill_recommendation, parent, false);
            vh = new RecommendationViewHolder(recommendationView);
        } else if (viewType == viewTypeSlowNo) {
            View slowNoView = LayoutInflater.from(context).inflate(R.layout.item_seckill_slow_no, parent, false);
            vh = new SlowNoViewHolder(slowNoView);
        } else if (viewType == viewTypeReserved4) {

        }
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only position 0 gets a BeautyViewHolder, so items.get(0) is the only item whose fields
        // are displayed. OR-ing the strike-through flag into the original price's paint keeps its
        // other flags.
        if (holder instanceof BeautyViewHolder) {
            ((BeautyViewHolder) holder).materialView.setText(items.get(position).getTvSeckillMaterial());
            ((BeautyViewHolder) holder).categoryView.setText(items.get(position).getTvSeckillCategory());
            ((BeautyViewHolder) holder).introView.setText(items.get(position).getTvBeautyIntro());
            ((BeautyViewHolder) holder).originPriceView.setText(items.get(position).getTvOrianlPrice());
            ((BeautyViewHolder) holder).originPriceView.getPaint().setFlags(((BeautyViewHolder) holder).originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((BeautyViewHolder) holder).discountPriceView.setText(items.get(position).getTvDisuntPrice());
            ((BeautyViewHolder) holder).beautyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the context and the activity class are passed, so the detail screen
                    // receives no data about this item.
                    ActivityNavigator.startActivity(context, SeckillDetialActivity.class);
                }
            });

        }
        if (holder instanceof RecommendationViewHolder) {
            // The strip container is looked up inside this holder's scroll view, so both strip
            // layouts can reuse the guide_line id.
            LinearLayout recommendation = (LinearLayout) ((RecommendationViewHolder) holder).scrollView.findViewById(R.id.guide_line);
            // Clearing first keeps a rebind from stacking rows; without it a second bind would
            // leave six.
            recommendation.removeAllViews();
            for (int i = 0; i < 3; i++) {
                // With a null parent the sub-layout's root size attributes are not applied;
                // addView later gives the root the container's default params.
                View recommendationSubView = LayoutInflater.from(context).inflate(R.layout.item_seckill_recommen_sub, null, false);
                recommendLayout = (LinearLayout) recommendationSubView.findViewById(R.id.ly_recommen_sub);
                //每个推荐项的宽度为屏幕宽度的三分之一
                ViewGroup.LayoutParams layoutParams = recommendLayout.getLayoutParams();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                // Changed in place before the row is added, so the first layout already uses it;
                // on a 1080 px wide screen each row is 360 px, so exactly three fill the strip.
                // The cast needs ly_recommen_sub to sit directly inside a LinearLayout in its
                // layout file.
                params.width = ScreenUtils.getScreenWidth(context) / 3;

                ImageView recommendSeckill = (ImageView) recommendationSubView.findViewById(R.id.img_seckill_recommen);
                TextView meterialName = (TextView) recommendationSubView.findViewById(R.id.tv_seckill_recommen_nick);
                TextView price = (TextView) recommendationSubView.findViewById(R.id.tv_discount_price);
                TextView orianlPrice = (TextView) recommendationSubView.findViewById(R.id.tv_origin_price);
                meterialName.setText(sampleList.get(i).getTvSeckillMaterial());
                price.setText(sampleList.get(i).getTvDisuntPrice());
                orianlPrice.setText(sampleList.get(i).getTvOrianlPrice());
                // Strikes through the original price while keeping the paint's other flags.
                orianlPrice.getPaint().setFlags(orianlPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                recommendation.addView(recommendationSubView);
            }
        }

        if (holder instanceof SlowNoViewHolder) {
            LinearLayout slowNoGuid = (LinearLayout) ((SlowNoViewHolder) holder).scrollView.findViewById(R.id.guide_line);
            // Cleared for the same reason as the recommendation strip, before three rows are added
            // again.
            slowNoGuid.removeAllViews();

            for (int i = 0; i < 3; i++) {
                View slowNoSubView = LayoutInflater.from(context).inflate(R.layout.item_seckill_slow_no_sub, null, false);
                slowNoLayout = (LinearLayout) slowNoSubView.findViewById(R.id.ly_slow_no);
                ViewGroup.LayoutParams layoutParams = slowNoSubView.getLayoutParams();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                TextView meterialName = (TextView) slowNoSubView.findViewById(R.id.tv_seckill_recommen_nick);
                TextView price = (TextView) slowNoSubView.findViewById(R.id.tv_discount_price);
                TextView orianlPrice = (TextView) slowNoSubView.findViewById(R.id.tv_origin_price);
                meterialName.setText(sampleList.get(i).getTvSeckillMaterial());
                price.setText(sampleList.get(i).getTvDisuntPrice());
                orianlPrice.setText(sampleList.get(i).getTvOrianlPrice());
                orianlPrice.getPaint().setFlags(orianlPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                slowNoGuid.addView(slowNoSubView);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The rows shown follow items.size(): a list of three gives all three sections, and a list
        // of one gives only the featured row.
        return items.size();
    }

    /**
     * Example: position 1 returns 2, so onCreateViewHolder builds the recommendation strip.
     */
    @Override
    public int getItemViewType(int position) {
        //判断type
        if (position == 0) return viewTypeBeauty;
        else if (position == 1) return viewTypeRecommendation;
        else if (position == 2) return viewTypeSlowNo;
        return 0;
    }

    class BeautyViewHolder extends RecyclerView.ViewHolder {
        public TextView startSeckillView;

        public TextView materialView;
        public TextView categoryView;
        public TextView introView;
        public TextView discountPriceView, originPriceView;
        public ImageView imageView;
        public LinearLayout beautyLayout;

        public BeautyViewHolder(View container) {
            super(container);
            materialView = (TextView) container.findViewById(R.id.tv_seckill_material);
            categoryView = (TextView) container.findViewById(R.id.tv_seckill_category);
            introView = (TextView) container.findViewById(R.id.tv_beauty_intro);
            discountPriceView = (TextView) container.findViewById(R.id.tv_discount_price);
            originPriceView = (TextView) container.findViewById(R.id.tv_origin_price);
            startSeckillView = (TextView) container.findViewById(R.id.tv_start_seckill);
            imageView = (ImageView) container.findViewById(R.id.img_beauty_seckill);
            beautyLayout = (LinearLayout) container.findViewById(R.id.ly_beauty);
        }
    }

    class RecommendationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps the horizontal strip; the row container inside it is found again on each bind.
         */
        HorizontalScrollView scrollView;

        public RecommendationViewHolder(View container) {
            super(container);
            scrollView = (HorizontalScrollView) container.findViewById(R.id.hs_seckill_recommendation);
        }
    }

    class SlowNoViewHolder extends RecyclerView.ViewHolder {
        ScrollView scrollView;

        public SlowNoViewHolder(View container) {
            super(container);
            scrollView = (ScrollView) container.findViewById(R.id.sv_seckill_slow_no);
        }
    }

}
