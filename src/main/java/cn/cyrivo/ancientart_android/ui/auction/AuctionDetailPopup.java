/*
 * Shows one auction lot in a full-screen popup: name, specification, a price chosen by lot state,
 * a premium-inclusive total and a picture carousel over a blurred background. The static show
 * method keeps one shared instance. The first call inflates its views through initViews, and every
 * call rebinds them through bindData before showAsDropDown slides the content down. The views stay
 * built from the first anchor's context until release clears the instance. The overridden dismiss
 * plays a 600 ms upward slide, and only its end callback calls the real PopupWindow dismiss.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AuctionDetailVo;
import cn.cyrivo.ancientart_android.ui.widget.gallery.TwoWayAdapterView;
import cn.cyrivo.ancientart_android.ui.widget.gallery.flow.CoverFlow;
import cn.cyrivo.ancientart_android.ui.widget.gallery.flow.PicturePagerAdapter;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import cn.cyrivo.ancientart_android.utils.PremiumCalculator;

import com.bumptech.glide.Glide;
import com.evlador.library.app.App;
import com.evlador.library.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * 拍卖详情弹出浮层
 */
public class AuctionDetailPopup extends PopupWindow implements ObjectAnimator.AnimatorListener {

    /** 拍品状态颜色 */
    private final int[] stateColors = {
            R.color.lyState1,
            R.color.lyState2,
            R.color.lyState3
    };

    /** 这是个比较规范的单例模式 */
    private static AuctionDetailPopup instance;

    /**
     * Row that is shown while a lot is still open and hidden by showPrice for sold or unsold lots.
     */
    private LinearLayout rangeLayout;

    /**
     * Slide-out animator kept so that dismiss can tell whether a slide-out is already running.
     */
    private ObjectAnimator animator;
    /**
     * 保存了单位，数据类型为String类型
     */
    private String unit;
    /**
     * Replaced with a new adapter over the lot's picture list on every bindData.
     */
    private PicturePagerAdapter pagerAdapter;
    /**
     * 显示藏品名称用的
     */
    private TextView collectionNameView;
    /**
     * 显示价格
     */
    private TextView priceView;
    /**
     * 起拍价  流拍  成交价格这三个
     */
    private TextView priceLabelView;
    /**
     * 加价幅度
     */
    private TextView totalPriceView;
    /**
     * 规格
     */
    private TextView specificationView;
    /**
     * 更多可以查看其余的拍品
     */
    private Button moreButton;
    /**
     * 一个可以滑动的小条，显示藏品图片的
     */
    private CoverFlow gallery;

    /**
     * Receives a blurred copy of whichever carousel picture is selected.
     */
    private ImageView blurBackground;
    /**
     * Header area; tapping it opens the collection detail page for the bound lot.
     */
    private RelativeLayout topLayout;

    /**
     * Both sizes are -1, which is LayoutParams.MATCH_PARENT, so the popup covers the whole window.
     */
    public AuctionDetailPopup() {
        super(-1, -1);

        // 允许获取焦点
        setFocusable(true);

        // 设置透明背景
        ShapeDrawable bg = new ShapeDrawable(new OvalShape());
        // The oval is painted fully transparent, so the background draws nothing and only the
        // content view is visible.
        bg.getPaint().setColor(App.getInstance().getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(bg);
    }

    /**
     * 在此显示界面
     *
     * @param anchor ：要显示的view
     * @param unit: 单位，String类型的，用来拼接成拍品的totalPrice
     * @param data: 拍品数据对象，用来显示信息、图片和设置点击事件
     */
    public static AuctionDetailPopup show(View anchor, String unit, AuctionDetailVo data) {
        // 没有数据就直接返回
        if (data == null) {
            // Nothing is shown in this case, so callers must handle a null result.
            return null;
        }

        // Views are inflated only once; later calls reuse them with whatever context was used
        // first.
        if (instance == null) {
            // 若是单例还为空，就进行初始化
            instance = new AuctionDetailPopup();
            instance.initViews(anchor.getContext());
        }

        // Rebinding on every call makes the reused popup show the lot passed now, not the previous
        // one.
        instance.bindData(anchor.getContext(), unit, data);

        // 显示上述的View
        instance.showAsDropDown(anchor);

        return instance;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty leader name as no leader.
     */
    private void bindData(final Context context, String unit, final AuctionDetailVo data) {
        /**
         * 标志位，用来标识：是有领导者还是没有领导者？
         */
        final boolean withLeader = (!TextUtils.isEmpty(data.getLeaderName())) ? true : false;


        // Kept in a field because showPrice reads it for the sold total, so it must be set before
        // the state branch runs.
        this.unit = unit;

        // 藏品名称
        collectionNameView.setText(data.getCollectionName());

        // 规格
        specificationView.setText(data.getSpecification());

        // 状态对应的价格以及价格前三个值
        if ("3".equals(data.getAuctionState())) {
            // 成交的价格设置
            showPrice(data.getCurrentPrice(), true);
        } else if ("5".equals(data.getAuctionState())) {
            // 流拍的价格设置
            showPrice(data.getCurrentPrice(), false);
        } else {
            // Needed because the shared instance may still have this row hidden from an earlier
            // sold or unsold lot.
            rangeLayout.setVisibility(View.VISIBLE);

            // If a leader exists, the current price is shown as the latest bid. Otherwise the
            // start price is shown.
            if (withLeader) {
                String priceStr = NumberFormatUtils.formatWholeCurrency(data.getCurrentPrice());
                priceView.setText(priceStr);
                priceLabelView.setText("最新出价：");
            } else {
                // 未成交的价格显示
                String priceStr = NumberFormatUtils.formatWholeCurrency(data.getStartPrice());
                priceLabelView.setText("起拍价：");
                priceView.setText(priceStr);
            }
        }

        // 溢价比
        String totalPriceLabel = (withLeader) ? NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremiumFromString(data.getCurrentPrice(), unit))
                : NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremiumFromString(data.getStartPrice(), unit));
        // This runs after the state branch, so it is the total shown in every state. For a sold
        // lot it overwrites the value showPrice set. The base price is the current price when
        // there is a leader and the start price when there is none.
        totalPriceView.setText(totalPriceLabel);

        // 轮播图片逻辑
        setupGallery(context, data);

        // 点击事件:查看更多拍品按钮
        moreButton.setOnClickListener(v -> openPreExhibit(context, data, v));

        // 顶部信息进入藏品详情页面
        topLayout.setOnClickListener(v -> openCollectionDetail(data, context, v));

    }

    // 查看更多
    private void openPreExhibit(Context context, AuctionDetailVo data, View v) {
        // 关闭
        super.dismiss();
        // 获取参数
        long screeningId = data.getScreeningId();
        // Passes the lot's screen state on to the pre-exhibit list together with the screening id.
        int screenState = (data == null ? -1 : data.getScreenState());
        // 进入预展详情
        ActivityNavigator.startActivity(context, PreExhibitListActivity.class, PreExhibitListActivity.buildArguments(screeningId, screenState));
    }


    // 点击顶部信息进入藏品详情
    static void openCollectionDetail(AuctionDetailVo data, Context context, View v) {
        // Returns without navigating when there is no data or the collection id is 0, and the
        // popup stays open either way.
        if (data == null || data.getCollectionId() == 0) {
            return;
        }

        long collectionId = data.getCollectionId();
        // Passes the screen state to the detail page bundle, and the popup is not dismissed first.
        int colScreenState = (data == null ? -1 : data.getScreenState());

        ActivityNavigator.startActivity(context, CollectionDetailActivity.class,
                CollectionDetailActivity.createBundle(21, collectionId, colScreenState));
    }


    //设置轮播图
    private void setupGallery(Context context, AuctionDetailVo data) {

        // 创建图片适配器
        pagerAdapter = new PicturePagerAdapter(context, data.getPicUrl());
        // 将此适配器加入到CoverFlow当中
        gallery.setAdapter(pagerAdapter);

        // 设置CoverFlow每个image的点击事件
        gallery.setOnItemClickListener((parent, view, position, id) -> openLargePicture(context, data, parent, view, position, id));

        // 滑动选中之后，用模糊处理的当前图片作为背景
        gallery.setOnItemSelectedListener(new TwoWayAdapterView.ItemSelectedListener() {
            // Position indexes the same picture list that was given to the adapter. The radius-50
            // blur loads into the background, and the current drawable is the placeholder, so the
            // old blur stays until the new one is ready.
            @Override
            public void onItemSelected(TwoWayAdapterView<?> parent, View view, int position, long id) {
                Glide.with(context).load(data.getPicUrl().get(position)).asBitmap()
                        .transform(new jp.wasabeef.glide.transformations.BlurTransformation(context, 50)).placeholder(blurBackground.getDrawable()).into(blurBackground);
            }

            // The background is left as it is when nothing is selected.
            @Override
            public void onNothingSelected(TwoWayAdapterView<?> parent) {

            }
        });
    }

    /**
     * 大图片详情图
     */
    static void openLargePicture(Context context, AuctionDetailVo data, TwoWayAdapterView parent, View view, int position, long id) {
        // 弹出一个大图
        ActivityNavigator.startActivity(context, LargePictureActivity.class, LargePictureActivity.buildArguments((ArrayList<String>) data.getPicUrl(), position));
    }

    /**
     * A sold lot shows its formatted price with the deal-price label, hides the range row and sets
     * the total from this price and the stored unit. An unsold lot shows a dash placeholder and
     * hides the row, but leaves the total untouched.
     */
    public void showPrice(String price, boolean success) {
        if (success) {
            String priceLabel = NumberFormatUtils.formatWholeCurrency(price);
            priceView.setText(priceLabel);
            priceLabelView.setText("成交价格：");
            rangeLayout.setVisibility(View.GONE);
            String totalPriceLabel = NumberFormatUtils.formatWholeCurrency(PremiumCalculator.formatPremiumFromString(price, unit));
            totalPriceView.setText(totalPriceLabel);
        } else {
            // Unsold lots show placeholder dashes instead of a price.
            priceView.setText("— —");
            priceLabelView.setText("流拍：");
            rangeLayout.setVisibility(View.GONE);
        }
    }

    private RelativeLayout contentLayout;
    /**
     * Tapping this view closes the popup through the animated dismiss.
     */
    private View cancelView;

    /**
     * 初始化控件，查找控件，添加事件啥的
     */
    private void initViews(Context context) {

        // Inflating with a null parent means the layout root's own layout attributes are not
        // applied; the popup's MATCH_PARENT size governs.
        View view = LayoutInflater.from(context).inflate(R.layout.ppw_collection, null);

        collectionNameView = (TextView) view.findViewById(R.id.dsac_tv_sanchay_name);
        priceView = (TextView) view.findViewById(R.id.dsac_tv_startprice);
        priceLabelView = (TextView) view.findViewById(R.id.dsac_tv_startpricet);
        totalPriceView = (TextView) view.findViewById(R.id.dsac_tv_addrange);
        specificationView = (TextView) view.findViewById(R.id.dsac_tv_sanchay_spec);
        moreButton = (Button) view.findViewById(R.id.dsac_btn_more);
        gallery = (CoverFlow) view.findViewById(R.id.dsac_cf_gallery);
        blurBackground = (ImageView) view.findViewById(R.id.ivBlurBackground);
        rangeLayout = (LinearLayout) view.findViewById(R.id.dsac_ll_addrange);
        topLayout = (RelativeLayout) view.findViewById(R.id.rlTop);
        cancelView = view.findViewById(R.id.spCancel);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rlContent);


        // Goes through dismissFromView, so the cancel tap uses the animated slide-out rather than
        // closing at once.
        cancelView.setOnClickListener(v -> dismissFromView(v));

        // The content view is set only after every child has been found, so getContentView in the
        // animations returns this view.
        setContentView(view);
    }

    /**
     * Routes to the overridden dismiss, so the slide-out animation plays.
     */
    private void dismissFromView(View view) {
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Content starts 1000 px above its place and slides to 0 over 600 ms. This animator is not
        // stored, so dismiss during slide-in is not blocked by the guard.
        ObjectAnimator.ofFloat(getContentView(), "translationY", -1000f, 0).setDuration(600).start();
    }

    @Override
    public void dismiss() {
        // A new slide-out starts only when none exists or the last one has finished, so repeated
        // taps during the 600 ms are ignored.
        if (animator == null || animator.isRunning() == false) {
            animator = ObjectAnimator.ofFloat(getContentView(), "translationY", 0, -1000f).setDuration(600);

            animator.start();

            // The listener is attached after start. Only onAnimationEnd does work here, and it
            // fires when the slide finishes.
            animator.addListener(this);
        }
    }

    /**
     * Closes at once without animation if the popup is showing, then drops the shared instance so
     * the next show creates and inflates a new one.
     */
    public void release() {
        if (isShowing()) {
            super.dismiss();
        }
        instance = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Calls the superclass directly, because the overridden dismiss would start another
        // slide-out. The content is left at -1000, which the next slide-in starts from anyway.
        super.dismiss();
    }

    /**
     * A cancelled Animator also reports onAnimationEnd, so the popup still closes after a cancel.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
