/*
 * Shows a coupon-rule notice in the shared title/content/button layout, with the title and body
 * taken from string resources and the button hidden. createAndShow builds and shows it, and a tap
 * on the layout's outer container closes it.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;

public class CouponsRuleDialog extends BaseDialog {

    private RelativeLayout redPageLayout;
    private TextView titleView;
    private TextView contentView;
    /**
     * Context kept from the constructor so that initContentViews can read the title and body
     * strings.
     */
    private Context context2;
    private TextView buttonView;

    protected CouponsRuleDialog(final Context context) {
        super(context);
        this.context2 = context;
    }

    public static CouponsRuleDialog createAndShow(Context context) {
        CouponsRuleDialog dialog = new CouponsRuleDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.title_content_button_dialog, null);
    }

    @Override
    protected void initContentViews(View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        this.contentView = (TextView) contentView.findViewById(R.id.tv_content);
        this.buttonView = (TextView) contentView.findViewById(R.id.tv_button);

        titleView.setText(context2.getResources().getString(R.string.coupons_rule_title));
        this.contentView.setText(context2.getResources().getString(R.string.coupons_rule_content));
        buttonView.setVisibility(View.GONE);

        // Looked up on the inflated root parameter, not on the TextView field that shares the name
        // contentView; a tap anywhere on this container dismisses the dialog.
        redPageLayout = (RelativeLayout) contentView.findViewById(R.id.rl_redpage_dialog);
        redPageLayout.setOnClickListener(v -> onDismissClick(v));
    }

    final void onDismissClick(View v) {
        this.dismiss();
    }

}
