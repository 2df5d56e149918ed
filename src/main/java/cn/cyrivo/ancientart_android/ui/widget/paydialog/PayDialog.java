/*
 * Loads the given layout, then configures its password field for numeric input capped at six
 * characters and wires its close button. A text watcher on the field fires when the field holds
 * six characters: the dialog closes and the text goes to the listener.
 */
package cn.cyrivo.ancientart_android.ui.widget.paydialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.cyrivo.ancientart_android.R;

/**
 * Asks for the 6-digit pay password. The sixth digit closes the dialog and hands the password
 * to the listener; the close button just closes it.
 */
public class PayDialog extends Dialog {
    private static final int PASSWORD_LENGTH = 6;
    private PasswordListener listener;

    public PayDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
        final EditText passwordEdit = (EditText) findViewById(R.id.pay_password_edit);
        passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter makes six the most the field can hold, so input cannot skip past the
        // watcher's check for exactly six.
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        findViewById(R.id.pay_close).setOnClickListener(v -> dismiss());
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    // Closes first, then reports. With no listener the password is dropped and the
                    // dialog only closes.
                    dismiss();
                    if (listener != null) {
                        listener.onPasswordEntered(s.toString());
                    }
                }
            }
        });
    }

    /**
     * Must be set before the sixth digit is typed, since the listener is read only at that moment.
     */
    public void setOnInputFinishListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }
}
