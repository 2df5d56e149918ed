/*
 * Abstract base for dialogs that share the CustomDialog style and the custom_dialog layout. The
 * constructor stores the context, sets the layout, then calls setupWindow(), which makes the
 * window wrap its content, centres it and calls the subclass's setupContent(). A context that is
 * not an Activity gets the system-alert window type.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.cyrivo.ancientart_android.R;

/**
 * 自定义对话框
 */
public abstract class CustomDialog extends Dialog {

    private Context context;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Stored before setupWindow() runs, because setupWindow() reads it to choose the window
        // type.
        this.context = context;
        this.setContentView(R.layout.custom_dialog);
        setupWindow();
    }

    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.CENTER;
        window.setAttributes(param);
        // setupContent() runs while the superclass constructor is still executing, before subclass
        // field initialisers or constructor bodies, so it must not rely on subclass fields.
        setupContent();
        if(!(context instanceof Activity)) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    public abstract void setupContent();

    /**
     * 关闭自定义Dialog
     */
    public CustomDialog closeDialog(){
        this.dismiss();
        return this;
    }

}
