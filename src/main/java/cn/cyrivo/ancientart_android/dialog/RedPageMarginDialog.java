/*
 * Shows a fixed explanation whose title and body come from the redpage_direction string resources,
 * with the shared layout's button hidden. The context is kept in a field because initContentViews
 * needs its resources. The only way out wired here is tapping the root layout, which dismisses the
 * dialog.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

public class RedPageMarginDialog extends BaseDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView buttonView;
    private RelativeLayout root;

    private Context context;

    public static RedPageMarginDialog create(Context context) {
        RedPageMarginDialog dialog = new RedPageMarginDialog(context);
        dialog.show();

        return dialog;
    }

    protected RedPageMarginDialog(final Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createContentView(final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.title_content_button_dialog, null);
        return view;
    }

    @Override
    protected void initContentViews(final View view) {

        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        buttonView = (TextView) view.findViewById(R.id.tv_button);

        titleView.setText(context.getResources().getString(R.string.redpage_direction_title));
        contentView.setText(context.getResources().getString(R.string.redpage_direction));
        // The title_content_button_dialog layout includes a button, which this dialog hides, so
        // dismissal is the only action left.
        buttonView.setVisibility(View.GONE);

        root = (RelativeLayout) view.findViewById(R.id.rl_redpage_dialog);
        // Any click on the root RelativeLayout closes the dialog.
        root.setOnClickListener(this::onRootClick);
    }

    final void onRootClick(final View v) {
        dismiss();
    }
}
