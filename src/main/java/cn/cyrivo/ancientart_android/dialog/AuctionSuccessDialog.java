/*
 * Shows the item won in the previous auction session from an AuctionCollectionDate: title, name,
 * coupon and final price, plus a thumbnail image. The pay button's listener is given the order id;
 * paying dismisses and then reports that id to the listener, while the cancel button and the outer
 * layout only dismiss.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.AuctionCollectionDate;

import com.evlador.library.glide.ImageLoader;

/**
 * 上一场已竞得的物品
 */
public class AuctionSuccessDialog extends BaseDialog {

    private AuctionCollectionDate auctionCollectionDate;

    private TextView pbsTvTitle, pbsTvName, pbsTvFinalprice, pbsTvcCoupon;
    private ImageView pbsIvImage;
    private Button pbsBtnTopay, getPbsBtnCancle;
    private RelativeLayout llLayout;
    private LinearLayout pbsLlContent;

    private int[] location = new int[2];
    private int left = 0;
    private int top = 0;
    private boolean isReplayAnimation = false;
    private int mDefaultPostion = -1;

    private OnPaySuccessListener listener;

    protected AuctionSuccessDialog(Context context) {
        super(context);
    }

    /**
     * data is assigned before show because BaseDialog.onCreate, run on the first show, calls
     * initContentViews, which reads it; a null data object would fail there.
     */
    public static AuctionSuccessDialog createAndShow(Context context, AuctionCollectionDate data, OnPaySuccessListener listener) {
        AuctionSuccessDialog dialog = new AuctionSuccessDialog(context);
        dialog.auctionCollectionDate = data;
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }


    @SuppressLint("InflateParams")
    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_auction_success, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        pbsTvTitle = (TextView) contentView.findViewById(R.id.pbs_tv_title);//名称显示
        pbsTvName = (TextView) contentView.findViewById(R.id.pbs_tv_name);
        pbsTvFinalprice = (TextView) contentView.findViewById(R.id.pbs_tv_finalprice);//最终成交价显示
        pbsTvcCoupon = (TextView) contentView.findViewById(R.id.pbs_tv_couponprice);
        pbsIvImage = (ImageView) contentView.findViewById(R.id.pbs_iv_image);//图片显示

        pbsBtnTopay = (Button) contentView.findViewById(R.id.pbs_btn_topay);//去付款
        getPbsBtnCancle = (Button) contentView.findViewById(R.id.pbs_btn_cancle);

        llLayout = (RelativeLayout) contentView.findViewById(R.id.ll_layoutall);
        pbsLlContent = (LinearLayout) contentView.findViewById(R.id.pbs_ll_content);

        /**
         * 数据展示
         */
        double mCoupon = auctionCollectionDate.getCoupon();
        String mUrl = auctionCollectionDate.getUrl();
        double finalPrice = auctionCollectionDate.getFinalPrice();
        String mtitle = auctionCollectionDate.getTitle();
        String mname = auctionCollectionDate.getSanchayName();
        final long mOrderId = auctionCollectionDate.getOrderId();

        // Appending an empty string turns a null title into the text "null" rather than failing.
        pbsTvTitle.setText(mtitle+"");
        // Plain double concatenation, so 12.5 shows as "¥ 12.5" and 100 as "¥ 100.0", with no
        // fixed decimals.
        pbsTvcCoupon.setText("¥ "+mCoupon);
        pbsTvFinalprice.setText("¥ "+finalPrice);
        pbsTvName.setText(mname+"");
        // The same default drawable is passed for both fallback image arguments.
        ImageLoader.loadImageWithThumbnail(pbsIvImage, mUrl, R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);
        // The long order id is passed by value here, so later changes to the data object do not
        // reach the pay listener.
        pbsBtnTopay.setOnClickListener(AuctionSuccessIdListener.create(this, mOrderId));
        getPbsBtnCancle.setOnClickListener(AuctionSuccessDialogListener.create(this));
        llLayout.setOnClickListener(AuctionSuccessClickListener.create(this));
    }

    /**
     * Dismisses before notifying, so the listener runs while the dialog is already closing; with a
     * null listener it only closes.
     */
    final void onPayClicked(long orderId,View v) {
        dismiss();
        if (listener != null) {
            listener.onPay(orderId);
        }
    }

    final void onRootClicked(View v) {
        dismiss();
    }

    final void onCancelClicked(View v) {
        dismiss();
    }

    public interface OnPaySuccessListener {
        void onPay(long OrderId);
    }
}
