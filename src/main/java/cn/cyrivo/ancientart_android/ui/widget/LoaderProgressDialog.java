/*
 * Builds a non-cancelable progress dialog through the static show(Context) and keeps the latest
 * one in the static field instance. On each window focus change it finds the RotateLoading view in
 * instance and starts it in red. Detaching clears instance only if it still holds this dialog, and
 * any dismiss listener is wrapped so the animation stops before the caller's listener runs.
 */
package cn.cyrivo.ancientart_android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Window;

import cn.cyrivo.ancientart_android.R;

public class LoaderProgressDialog extends Dialog {

    private static LoaderProgressDialog instance = null;
    private Context context = null;

    public LoaderProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoaderProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only builds and configures the dialog; the caller still has to call show() on the result to
     * display it.
     */
    public static LoaderProgressDialog show(Context context) {
        instance = new LoaderProgressDialog(context, R.style.dialog_untran2);
        instance.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A failure here is swallowed, leaving the dialog without the rotateloading view, so
        // onWindowFocusChanged() then returns early.
        try {
            instance.setContentView(R.layout.dialog_load_progress);
        } catch (Exception e) {
        }
        instance.setCancelable(false);
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is ignored, so the animation is started on both gaining and losing focus, and
        // it acts on whichever dialog instance currently holds.
        if (instance == null) {
            return;
        }

        RotateLoading rotateLoadingView = (RotateLoading) instance.findViewById(R.id.rotateloading);
        if(rotateLoadingView == null) {
            return;
        }
        rotateLoadingView.setLoadingColor(Color.RED);
        rotateLoadingView.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check keeps an older dialog's detach from clearing a newer dialog that has
        // already replaced instance.
        if (instance == this) {
            instance = null;
        }
    }

    public LoaderProgressDialog setMessage(String strMessage) {
        return instance;
    }

    public LoaderProgressDialog setTitleText(String strText) {
        return instance;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // The animation is stopped before the caller's listener runs; a null listener still
        // installs the wrapper so the stop happens.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RotateLoading rotateLoadingView = (RotateLoading) LoaderProgressDialog.this.findViewById(R.id.rotateloading);
                if (rotateLoadingView != null) {
                    rotateLoadingView.stop();
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
    }
}
