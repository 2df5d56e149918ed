/*
 * A NiftyBuilderDialog preset with a fixed message and confirm text, with its cancel button hidden
 * so confirm is the only button.
 */
package cn.cyrivo.ancientart_android.ui.widget.mydialog;

import android.content.Context;
import android.view.View;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;

/**
 * Tells the user the network is unreachable, with one button.
 */
public class NetworkFailDialog extends NiftyBuilderDialog {

    private NetworkFailDialog(Context context) {
        super(context);
        withMessage("网络连接失败，请检查网络设置");
        withConfirmText("确定");
        findViewById(R.id.widget_nifty_cancel).setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog on every call; nothing is shared between calls.
     */
    public static NetworkFailDialog getInstance(Context context) {
        return new NetworkFailDialog(context);
    }

    /**
     * Returns this, so the call can be chained before showing.
     */
    public NetworkFailDialog setButtonClick(View.OnClickListener listener) {
        setConfirmClick(listener);
        return this;
    }
}
