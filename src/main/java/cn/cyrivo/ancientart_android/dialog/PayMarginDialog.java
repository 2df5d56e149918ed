/*
 * Shows a margin-deposit prompt whose tip states the amount owed, with cancel and pay buttons. The
 * static create method stores the amount and an optional listener, then shows the dialog.
 * initContentViews later formats the amount into the tip and wires three click targets. Tapping
 * the outer layout or cancel only dismisses, while pay dismisses and then notifies the listener.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;

/**
 * 支付保证金对话框.
 */
public class PayMarginDialog extends BaseDialog {
    private PayConfirmListener listener;

    private String amount;

    /**
     * Assigns amount and listener before show(), because initContentViews reads amount and the pay
     * handler reads listener.
     */
    public static PayMarginDialog create(Context context, String amount, PayConfirmListener listener) {
        PayMarginDialog dialogPayMargin = new PayMarginDialog(context);
        dialogPayMargin.listener = listener;
        dialogPayMargin.amount = amount;
        dialogPayMargin.show();
        return dialogPayMargin;
    }

    protected PayMarginDialog(final Context context) {
        super(context);
    }

    @Override
    protected View createContentView(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_pay_margin, null);
    }

    @Override
    protected void initContentViews(final View v) {
        final TextView tvTip = (TextView) v.findViewById(R.id.pgm_tv_tip);
        final Button cancle = (Button) v.findViewById(R.id.pgm_btn_cancle);
        final Button topay = (Button) v.findViewById(R.id.pgm_btn_topay);

        final RelativeLayout rlLayoutAll = (RelativeLayout) v.findViewById(R.id.pgm_rl_layoutall);

        // The amount string goes through NumberFormatUtils.toPlainNumber before being placed
        // between the fixed prefix and the yuan suffix.
        tvTip.setText("本卖场需要缴纳保证金" + NumberFormatUtils.toPlainNumber(amount) + "元");

        rlLayoutAll.setOnClickListener(this::onLayoutClick);

        cancle.setOnClickListener(this::onCancelClick);

        topay.setOnClickListener(this::onPayClick);
    }

    final void onLayoutClick(final View v) {
        dismiss();
    }

    final void onCancelClick(final View v) {
        dismiss();
    }

    final void onPayClick(final View v) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface PayConfirmListener {
        void onConfirm();
    }
}
