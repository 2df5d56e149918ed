/*
 * Shows a notice about real-name verification whose single OK button leads on to the form in
 * OmprotInforDialog. showDialog keeps the AgentPresenter in a static field, and pressing OK passes
 * it, with the context saved at construction, to OmprotInforDialog.showDialog.
 */
package cn.cyrivo.ancientart_android.dialog.IdentityVerification;

import android.content.Context;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.dialog.BaseDialog;
import cn.cyrivo.ancientart_android.presenter.AgentPresenter;

import java.util.List;

/**
 * 实名认证 提示
 */
public class ReminderDialog extends BaseDialog {
    /**
     * Shared by every instance and replaced on each showDialog call.
     */
    private static AgentPresenter listener;
    private Button okButton;
    private Context context;

    /**
     * 实名认证 提示
     */
    public static ReminderDialog showDialog(AgentPresenter listener, Context context) {
        ReminderDialog.listener = listener;
        ReminderDialog dialog = new ReminderDialog(context);
        dialog.show();
        return dialog;
    }

    public ReminderDialog(Context context) {
        super(context, true);
        this.context = context;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.dialog_reminder, null);
        return v;
    }

    @Override
    public void initContentViews(View view) {
        okButton = (Button) view.findViewById(R.id.reminder_btn_ok);
        okButton.setOnClickListener(ReminderClickListener.create(this));
    }

    /**
     * Opens the form first and then dismisses this notice; with no presenter, OK only dismisses.
     */
    final void onOkClick(View view) {
        if (listener != null) {
            OmprotInforDialog.showDialog(listener,context);
        }
        dismiss();
    }

    /**
     * The empty body adds no keyboard shortcuts for this dialog.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int i) {

    }
}
