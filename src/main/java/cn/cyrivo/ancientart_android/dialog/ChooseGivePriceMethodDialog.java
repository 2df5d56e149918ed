/*
 * Bid-method chooser. Each of the three buttons gets a listener object built from this dialog, and
 * the handlers below dismiss and then pass a GivePriceDialog.PriceMode (RANDOM, ADD or ENTRUST) to
 * the listener. The outer layout also gets a listener, and the cancel handler only dismisses.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cyrivo.ancientart_android.R;

/**
 * 用于出价方式选择
 *
 */
public class ChooseGivePriceMethodDialog extends BaseDialog {
    private OnMethodSelectedListener listener;

    protected ChooseGivePriceMethodDialog(Context context) {
        super(context);
    }

    /**
     * The listener may be null; each selection then only closes the dialog.
     */
    public static ChooseGivePriceMethodDialog createAndShow(Context context, OnMethodSelectedListener listener) {
        ChooseGivePriceMethodDialog dialog = new ChooseGivePriceMethodDialog(context);
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_give_price_method, null);
    }


    @Override
    protected void initContentViews(View contentView) {
        Button ggpBtnDirect = (Button) contentView.findViewById(R.id.pop_gpm_direct);//随机加价
        Button ggpBtnDipute = (Button) contentView.findViewById(R.id.pop_gpm_dipute);//代理出价
        Button ggpBtnAdd = (Button) contentView.findViewById(R.id.pop_gpm_add);//固定加价
        // The outer layout gets its own cancel listener, apart from the frame areas BaseDialog
        // watches.
        RelativeLayout ggpLayout = (RelativeLayout) contentView.findViewById(R.id.gpm_rl_layoutall);

        ggpLayout.setOnClickListener(ChooseGivePriceMethodCancelClickListener.create(this));
        ggpBtnDirect.setOnClickListener(ChooseGivePriceMethodRandomClickListener.create(this));
        ggpBtnAdd.setOnClickListener(ChooseGivePriceMethodAddClickListener.create(this));
        ggpBtnDipute.setOnClickListener(ChooseGivePriceMethodEntrustClickListener.create(this));
    }

    final void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Dismiss comes first, so the listener is called while the dialog is already closing.
     */
    final void onRandomClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onMethodSelected(GivePriceDialog.PriceMode.RANDOM);
        }
    }

    final void onAddClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onMethodSelected(GivePriceDialog.PriceMode.ADD);
        }
    }

    final void onEntrustClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onMethodSelected(GivePriceDialog.PriceMode.ENTRUST);
        }
    }

    /**
     * Receives one mode per selection; cancelling makes no call.
     */
    public interface OnMethodSelectedListener {
        void onMethodSelected(GivePriceDialog.PriceMode mode);
    }
}
