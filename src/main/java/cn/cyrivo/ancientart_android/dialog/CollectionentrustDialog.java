/*
 * Message dialog with a single text button. It inflates the title_msg_sure layout and gives the
 * tv_button view a listener built from this dialog, while onConfirmClicked only dismisses.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

public class CollectionentrustDialog extends BaseDialog {

    private TextView tvAert;

    protected CollectionentrustDialog(Context context) {
        super(context);
    }

    /**
     * Passing false stops taps on BaseDialog's top and bottom areas from dismissing.
     */
    protected CollectionentrustDialog(Context context, boolean dismissOnClick) {
        super(context, dismissOnClick);
    }

    /**
     * Uses the one-argument constructor, so taps on the frame areas still dismiss.
     */
    public static CollectionentrustDialog createAndShow(Context context) {
        CollectionentrustDialog dialog = new CollectionentrustDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.title_msg_sure, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        tvAert = (TextView) contentView.findViewById(R.id.tv_button);
        tvAert.setOnClickListener(CollectionEntrustClickListener.create(this));
    }

    final void onConfirmClicked(View v) {
        dismiss();
    }
}
