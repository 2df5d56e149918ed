/*
 * Shows a titleless, translucent screen listing the member's pending orders. init looks up the
 * views and asks OrderReminderPresenter to load reminders for the member id stored in UserInfoXML.
 * Results come back through the OrderReminderView callbacks: showOrderReminder reveals the layout
 * and fills the list, and onError simply closes the screen. Pay now opens the pay-order list,
 * cancel also clears the stored order-reminder flag, close only finishes, and leaving the
 * foreground finishes the screen too.
 */
package cn.cyrivo.ancientart_android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.presenter.OrderReminderPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.OrderReminderAdapter;
import cn.cyrivo.ancientart_android.ui.mine.PayOrderListActivity;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.StatusBarConfig;

public class OrderReminderDialog extends BaseActivity implements MemberView.OrderReminderView {

    private Button payNowButton;
    private Button cancelButton;
    private TextView closeText;
    private OrderReminderResponse reminderResponse;
    private ListView reminderList;

    private RelativeLayout reminderLayout;
    private OrderReminderAdapter reminderAdapter = null;
    /**
     * Built at field initialisation with this activity as its view, so it exists before init calls
     * loadReminder.
     */
    private OrderReminderPresenter presenter = new OrderReminderPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this and the translucent
        // status setting come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTranslucentStatus(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_reminder;
    }

    @Override
    public void init() {
        payNowButton = (Button) findView(R.id.btn_pay_now);
        cancelButton = (Button) findView(R.id.btn_pay_cancel);
        closeText = (TextView) findView(R.id.tv_close);
        reminderList = (ListView) findView(R.id.lv_order_reminder);
        reminderLayout = (RelativeLayout) findView(R.id.rl_order_reminder) ;
        // Placeholder until showOrderReminder replaces it with the presenter's response.
        reminderResponse = new OrderReminderResponse();
        presenter.loadReminder(UserInfoXML.getInstance(this).getMemberId());
    }

    @Override
    public void initViews() {
        clicks(payNowButton).subscribe(o -> openPayOrderList(o));
        // The cancel button clears the reminder flag before closing, while the close text below
        // only finishes and leaves the flag as it was.
        clicks(cancelButton).subscribe(o -> onCloseReminder(o));
        clicks(closeText).subscribe(o -> onCancelReminder(o));
    }

    final void openPayOrderList(Object o) {
        ActivityNavigator.startActivity(OrderReminderDialog.this, PayOrderListActivity.class, PayOrderListActivity.buildArgs("1"));
        // Finishing here removes the reminder from the back stack, so going back from the
        // pay-order list does not return to it.
        finish();
    }

    final void onCloseReminder(Object o) {
        clearReminderFlag();
        finish();
    }

    final void onCancelReminder(Object o) {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(final ApiException e) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOrderReminder(OrderReminderResponse response) {
        reminderResponse = response;
        // Only a response with hasOrders true makes the layout visible; otherwise the screen
        // finishes, although the adapter below is still built from the response.
        if(response.data.hasOrders== true){
            reminderLayout.setVisibility(View.VISIBLE);
        }else{
            finish();
        }
        reminderAdapter = new OrderReminderAdapter(OrderReminderDialog.this,reminderResponse) ;
        reminderList.setAdapter(reminderAdapter);
    }

    @Override
    public void onError(ApiException exception) {
        // Load failures close the screen without showing anything to the user.
        finish();
    }


    private void clearReminderFlag() {
        UserInfoXML.getInstance(OrderReminderDialog.this).setOrderReminder(false);
    }

}
