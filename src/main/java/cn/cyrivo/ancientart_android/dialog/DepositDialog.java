/*
 * Confirms a deposit amount. A factory stores a title, an amount, button text, a type string and
 * one callback, then shows the dialog. The amount is shown read-only. Amounts below 2000.00 leave
 * the confirm button disabled with a tip; otherwise confirming passes the amount to the callback
 * chosen by type and closes the dialog. The dialog is registered with the default EventBus from
 * onCreate until dismiss.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.event.RefreshPriceEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DepositDialog extends BaseDialog {
    private LinearLayout layoutContainer;
    private EditText depositInput;
    private TextView titleView;
    private EditText depositInputAlt;
    private TextView hintView;
    private Button cancelButtonAlt;
    private Button cancelButton;
    private Button confirmButton;
    private String title;
    private String amount;
    private EditText depositEdit;
    private TextView tipView;
    private String buttonText;
    public DepositCallback depositCallback;
    private double pendingAmount = 0.0d;
    private double lockedAmount = 0.0d;
    private double frozenAmount = 0.0d;
    private boolean submitted = false;
    private String type;
    public DepositTypeOneCallback typeOneCallback;
    public DepositTypeTwoCallback typeTwoCallback;

    protected DepositDialog(final Context context) {
        super(context, false);
    }

    /**
     * Pairs with type "1". The amount string must parse as a decimal, since initContentViews feeds
     * it to BigDecimal.
     */
    public static DepositDialog createWithTypeOneCallback(Context context, String title, String amount, String buttonText, String type, final DepositTypeOneCallback callback) {
        DepositDialog dialog = new DepositDialog(context);
        dialog.title = title;
        dialog.amount = amount;
        dialog.buttonText = buttonText;
        dialog.typeOneCallback = callback;
        dialog.type = type;
        dialog.show();
        return dialog;
    }

    /**
     * Same as the type-one factory but fills typeTwoCallback, which the confirm click uses only
     * when type equals "2".
     */
    public static DepositDialog createWithTypeTwoCallback(Context context, String title, String amount, String buttonText, String type, final DepositTypeTwoCallback callback) {
        DepositDialog dialog = new DepositDialog(context);
        dialog.title = title;
        dialog.amount = amount;
        dialog.buttonText = buttonText;
        dialog.typeTwoCallback = callback;
        dialog.type = type;
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_deposit, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.pgp_tv_title);
        cancelButton = (Button) contentView.findViewById(R.id.pgp_btn_cancle);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        depositEdit = (EditText) contentView.findViewById(R.id.edit_deposit);
        tipView = (TextView) contentView.findViewById(R.id.tv_deposit_nop_tip);
        // With both flags off the field cannot take focus, so the amount is shown but cannot be
        // typed over.
        depositEdit.setFocusable(false);
        depositEdit.setFocusableInTouchMode(false);
        titleView.setText(title);
        confirmButton.setText(buttonText);
        depositEdit.setText(amount);
        // compareTo returns -1 only when amount is smaller: "1999.99" disables the button and
        // shows the tip, while "2000.00" (result 0) or more gets the click listener. A null amount
        // throws NullPointerException here, and non-numeric text throws NumberFormatException.
        if (new BigDecimal(amount).compareTo(new BigDecimal("2000.00")) == -1) {
            confirmButton.setBackgroundResource(R.drawable.shape_gray_bg_gray_stroke);
            confirmButton.setClickable(false);
            tipView.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" routes to typeOneCallback and "2" to typeTwoCallback, each given
                    // the stored amount string rather than the edit text's content; any other type
                    // makes the click do nothing and leaves the dialog open.
                    if (type.equals(String.valueOf(1))) {
                        typeOneCallback.onDeposit(amount);
                        dismiss();
                    } else if (type.equals(String.valueOf(2))) {
                        typeTwoCallback.onDeposit(amount);
                        dismiss();
                    }
                }
            });
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        // Balances the register call in onCreate, and runs before the dialog itself is dismissed.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Subscribe
    public void refreshPrice(RefreshPriceEvent refreshPriceEvent) {
    }

    public interface DepositCallback {
        void onDeposit(String edit);
    }

    public interface DepositTypeOneCallback {
        void onDeposit(String edit);
    }

    public interface DepositTypeTwoCallback {
        void onDeposit(String edit);
    }
}
