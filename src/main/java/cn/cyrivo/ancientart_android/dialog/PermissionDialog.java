/*
 * Displays a message with cancel and OK buttons, where OK calls the agent phone number stored in
 * the user's saved info. The constructor keeps the context and message. initContentViews puts the
 * message into the tip as plain text and wires both buttons. setMessage replaces that text with
 * HTML-rendered content, so it only works once the content views have been initialized and tvTip
 * is set.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.text.Html;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import java.util.List;

public class PermissionDialog extends BaseDialog {
    private TextView tvTip;
    private Button btnCancle;
    private Button btnOk;

    private String message;

    private Context context;

    public static PermissionDialog create(Context context, String msg) {
        PermissionDialog dialog = new PermissionDialog(context, msg);
        dialog.show();

        return dialog;
    }

    public PermissionDialog(Context context, String msg) {
        super(context, true);
        this.context = context;
        message = msg;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_permission, null);
    }

    @Override
    public void initContentViews(View v) {
        tvTip = (TextView) v.findViewById(R.id.pgp_tv_tip);
        tvTip.setText(message);

        btnCancle = (Button) v.findViewById(R.id.pgp_btn_cancle);
        btnCancle.setOnClickListener(this::onCancelClick);

        btnOk = (Button) v.findViewById(R.id.pgp_btn_ok);
        btnOk.setOnClickListener(this::onOkClick);
    }

    /**
     * Empty override, so this dialog contributes no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    final void onCancelClick(final View v) {
        dismiss();
    }

    /**
     * Looks up the agent phone through the UserInfoXML instance for the stored context, hands it
     * to AppHelper.dialPhone, then dismisses.
     */
    final void onOkClick(final View v) {

        UserInfoXML mUserInfoXML = UserInfoXML.getInstance(context);

        String phone = mUserInfoXML.getAgentPhone();

        AppHelper.dialPhone(context, phone);

        dismiss();
    }

    public void setMessage(String message) {
        tvTip.setText(Html.fromHtml(message));
    }
}
