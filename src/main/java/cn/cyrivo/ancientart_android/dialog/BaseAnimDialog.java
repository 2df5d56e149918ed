package cn.cyrivo.ancientart_android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.view.WindowManager;

import cn.cyrivo.ancientart_android.R;

/**
 * Base of the picker dialogs: the subclass's view fills the screen width at the bottom and
 * slides up on show. Like BaseDialog, the view is built on the first show().
 */
public abstract class BaseAnimDialog extends Dialog {

    protected Context context;

    protected BaseAnimDialog(Context context) {
        super(context, R.style.widget_bottom_dialog);
        this.context = context;
    }

    protected abstract View createContentView(LayoutInflater inflater);

    protected abstract void initContentViews(View contentView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = createContentView(LayoutInflater.from(getContext()));
        initContentViews(contentView);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }
}
