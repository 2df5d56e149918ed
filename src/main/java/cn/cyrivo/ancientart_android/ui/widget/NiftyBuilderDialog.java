package cn.cyrivo.ancientart_android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

/**
 * Confirmation dialog built by chained calls: a message, a cancel button on the left and a
 * confirm button on the right. Until a click listener is set, a button only closes the dialog.
 */
public class NiftyBuilderDialog extends Dialog {
    private final TextView messageView;
    private final Button cancelButton;
    private final Button confirmButton;

    protected NiftyBuilderDialog(Context context) {
        super(context, R.style.widget_dialog);
        setContentView(R.layout.widget_nifty_dialog);
        messageView = (TextView) findViewById(R.id.widget_nifty_message);
        cancelButton = (Button) findViewById(R.id.widget_nifty_cancel);
        confirmButton = (Button) findViewById(R.id.widget_nifty_confirm);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> dismiss());
    }

    public static NiftyBuilderDialog getInstance(Context context) {
        return new NiftyBuilderDialog(context);
    }

    public NiftyBuilderDialog withMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public NiftyBuilderDialog withCancelText(CharSequence text) {
        cancelButton.setText(text);
        return this;
    }

    public NiftyBuilderDialog withConfirmText(CharSequence text) {
        confirmButton.setText(text);
        return this;
    }

    public NiftyBuilderDialog setCancelClick(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public NiftyBuilderDialog setConfirmClick(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }

    /**
     * false keeps the dialog open on back and on a touch outside it.
     */
    public NiftyBuilderDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
