/*
 * Base for full-screen dialogs. On creation it builds the subclass content and places it between a
 * top and a bottom area of a shared frame layout. It then sizes the window to fill the screen with
 * no dimming. Taps on the top or bottom area dismiss the dialog unless it was built with
 * dismissOnClick false.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;

/**
 * base dialog
 */
public abstract class BaseDialog extends AlertDialog implements View.OnClickListener {

    protected Context context;
    /**
     * Defaults to true through the one-argument constructor.
     */
    private boolean dismissOnClick;

    protected BaseDialog(Context context) {
        this(context, true);
    }

    protected BaseDialog(Context context, boolean dismissOnClick) {
        super(context, R.style.fullscreen_dialog);
        this.dismissOnClick = dismissOnClick;
        this.context = context;
    }

    /**
     * initialize views
     *
     * @param contentView
     */
    protected abstract void initContentViews(View contentView);

    /**
     * create dialog view
     *
     * @param inflater inflator
     * @return content view
     */
    protected abstract View createContentView(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Translucent status bar only from KitKat on, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Content is created and initialised before it is attached to the frame, so subclass
        // fields must already hold their data when the dialog is first shown.
        View dialogContentView = createContentView(inflater);
        initContentViews(dialogContentView);
        View dialogView = inflater.inflate(R.layout.dialog_base, null);
        View dialogTop = dialogView.findViewById(R.id.dialog_top);
        dialogTop.setOnClickListener(this);
        View dialogBottom = dialogView.findViewById(R.id.dialog_bottom);
        dialogBottom.setOnClickListener(this);
        LinearLayout dialogContainer = (LinearLayout) dialogView.findViewById(R.id.dialog_content);
        dialogContainer.addView(dialogContentView, layoutParams);
        setContentView(dialogView, layoutParams);
        // These are set during creation, so they override values a caller set on this dialog
        // before its first show.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        // MATCH_PARENT makes the window span the whole screen, and dimAmount 0 leaves what lies
        // behind it undimmed.
        windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowAttributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        windowAttributes.alpha = 1.0f;
        windowAttributes.dimAmount = 0.0f;
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getWindow().setAttributes(windowAttributes);
    }

    @Override
    public void onClick(View v) {
        if (dismissOnClick) {
            dismiss();
        }
    }
}
