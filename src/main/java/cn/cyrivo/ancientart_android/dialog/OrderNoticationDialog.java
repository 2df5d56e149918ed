/*
 * Shows an order notice whose title and text come from a response object stored by createAndShow
 * before the dialog is built. With a non-empty URL, the single button opens that page in
 * WebActivity and the checkbox is hidden. Otherwise the button reads "知道了" and, with the checkbox,
 * decides the flag written through AppHelper before the dialog closes.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.model.OrderNoticationResponse;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;

public class OrderNoticationDialog extends BaseDialog {

    /**
     * Static, so shared by all instances and holding the last value given to createAndShow;
     * initContentViews reads it, so it must be set before show.
     */
    private static OrderNoticationResponse response;
    private RelativeLayout redPageLayout;

    protected OrderNoticationDialog(Context context) {
        super(context);
        // Kept for starting WebActivity and for writing the stored flag.
        hostContext = context;
    }
    private LinearLayout againLayout;
    private TextView titleView,contentTextView,buttonView;
    private boolean checked = false;
    private CheckBox checkBox;
    private Context hostContext;

    public static OrderNoticationDialog createAndShow(Context context, OrderNoticationResponse notificationResponse){
        response = notificationResponse;
         OrderNoticationDialog dialog = new OrderNoticationDialog(context);
        dialog.show();
        return dialog;
    }



    @Override
    protected View createContentView(LayoutInflater inflater) {
       return inflater.inflate(R.layout.title_content_button_dialog,null);
    }

    @Override
    protected void initContentViews(View contentView) {
        titleView= (TextView) contentView.findViewById(R.id.tv_title);
        contentTextView= (TextView) contentView.findViewById(R.id.tv_content);
        buttonView= (TextView) contentView.findViewById(R.id.tv_button);
        checkBox= (CheckBox) contentView.findViewById(R.id.dialog_cb);
        againLayout= (LinearLayout) contentView.findViewById(R.id.nomor_again);
        againLayout.setVisibility(View.VISIBLE);
        titleView.setText(response.getTitle());
        contentTextView.setText(response.getContentText());
        buttonView.setVisibility(View.VISIBLE);
        // A null URL and an empty URL both take the no-link branch.
        if(response.getUrl()!=null&&!response.getUrl().isEmpty()){
            checkBox.setVisibility(View.GONE);
            buttonView.setOnClickListener(OrderNotificationLinkClickListener.create(this));
        }else {
            checkBox.setVisibility(View.VISIBLE);
            buttonView.setText("知道了");
            buttonView.setOnClickListener(OrderNotificationToggleClickListener.create(this));

        }
        // The checkbox listener is attached in both branches, even when the checkbox is hidden.
        checkBox.setOnCheckedChangeListener(OrderNotificationCheckedListener.create(this));
        redPageLayout= (RelativeLayout) contentView.findViewById(R.id.rl_redpage_dialog);
    }

    /**
     * Opens the response's URL with its title as a web page, then closes this dialog.
     */
    final void onLinkClick(View v) {
        WebPageParams params =  new WebPageParams(response.getUrl(), response.getTitle(), true);
        ActivityNavigator.startActivity(hostContext, WebActivity.class, WebActivity.createArguments(params));
        dismiss();
    }

    final void onToggleClick(View v) {
        // Passes the inverse of the checkbox: ticked gives false, unticked gives true.
        // checked starts false and changes only through setChecked.
        AppHelper.setOrderDialogShown(hostContext,!checked);
        dismiss();
    }

    /**
     * Only the checked state is kept, for onToggleClick; the button parameter is ignored.
     */
    final void setChecked(CompoundButton buttonView1, boolean isChecked) {
        checked = isChecked;
    }

}
