/*
 * Shows a form for a name and an ID card number, checks the number with IdCardUtil and, when it
 * passes, gives both values to the AgentPresenter handed to showDialog. createContentView supplies
 * the layout, and initContentViews finds the fields and routes the confirm button through
 * OmprotInforClickListener to onConfirmClick. The presenter lives in a static field, so the latest
 * showDialog call decides which presenter any open form reports to.
 */
package cn.cyrivo.ancientart_android.dialog.IdentityVerification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.BaseDialog;
import cn.cyrivo.ancientart_android.presenter.AgentPresenter;

import com.evlador.library.util.IdCardUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ValidationResult;

/**
 * 填写实名认证信息 dialog
 */
public class OmprotInforDialog extends BaseDialog {

    /**
     * Shared by every instance and overwritten on each showDialog call; when it is null, confirm
     * only validates and closes.
     */
    private static AgentPresenter listener;
    private EditText idCardInput;
    private EditText nameInput;
    private Button confirmButton;
    private Context context;
    /**
     * 弹出填写实名认证信息 dialog
     */
    public static OmprotInforDialog showDialog(AgentPresenter listener, Context context) {
        OmprotInforDialog.listener = listener;
        OmprotInforDialog dialog = new OmprotInforDialog(context);
        dialog.show();
        return dialog;
    }

    public OmprotInforDialog(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.dialog_reminder_infor, null);
        return v;
    }

    @Override
    public void initContentViews(View view) {
        idCardInput = (EditText) view.findViewById(R.id.infor_edt_idcn);
        nameInput = (EditText) view.findViewById(R.id.infor_edt_name);
        confirmButton = (Button) view.findViewById(R.id.infor_btn_ok);
        // onConfirmClick strips spaces from this field before it validates or sends the number, so
        // this formatting never reaches the check.
        IdCardUtil.formatInput(idCardInput);
        setListeners();
    }

    public void setListeners() {
        confirmButton.setOnClickListener(OmprotInforClickListener.create(this));
    }

    //提交信息
    final void onConfirmClick(View view) {
        Logger.log("", idCardInput.getText().toString().replace(" ", ""));
        // Validates the text with all spaces removed; for example, "1101 05" becomes "110105".
        ValidationResult isIdCard = IdCardUtil.validate(idCardInput.getText().toString().replaceAll(" ", ""));
        // On failure the field is cleared and shows the validator's message, and the dialog stays
        // open for another try.
        if (isIdCard.isValid() == false) {
            idCardInput.setText("");
            idCardInput.setError(isIdCard.getMessage());
        } else {
            Logger.log("", (isIdCard.isValid() + ""));
            if (listener != null) {
                // Sends the name trimmed and the number without spaces, the same form of the
                // number that passed validation.
                listener.updateAddress(nameInput.getText().toString().trim(), idCardInput.getText().toString().replace(" ", "").trim());
            }
            // Closes after any valid number, even when no presenter was set.
            dismiss();
        }
    }
}
