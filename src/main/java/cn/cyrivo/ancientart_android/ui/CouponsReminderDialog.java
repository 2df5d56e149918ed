/*
 * Shows a full-screen list of coupons for the logged-in user and, once they are shown, reports
 * them as saved. init asks CouponPresenter for coupons using the stored token. showCoupons fills
 * the list and the total, then calls SaveCouponPresenter with the same token, and showCouponSaved
 * clears the user's coupon flag in UserInfoXML. The confirm button opens MyRedPageActivity, while
 * the close text or any pause finishes the screen.
 */
package cn.cyrivo.ancientart_android.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.cyrivo.ancientart_android.base.BaseActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.CouponsResponse;
import cn.cyrivo.ancientart_android.model.OrderReminderResponse;
import cn.cyrivo.ancientart_android.model.SaveCouponsResponse;
import cn.cyrivo.ancientart_android.presenter.CouponPresenter;
import cn.cyrivo.ancientart_android.presenter.SaveCouponPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.CouponsAdapter;
import cn.cyrivo.ancientart_android.ui.mine.MyRedPageActivity;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.StatusBarConfig;

import java.util.ArrayList;
import java.util.List;

public class CouponsReminderDialog extends BaseActivity implements MemberView.CouponsView,MemberView.SaveCouponsView{

    private List<CouponsResponse.TicketPublishes> coupons = new ArrayList<>();

    /**
     * Both presenters are built when the fields are initialized, with this activity as their view,
     * so they exist before init sends the first request.
     */
    private CouponPresenter couponsPresenter = new CouponPresenter(this);
    private SaveCouponPresenter reminderPresenter = new SaveCouponPresenter(this);

    private RelativeLayout rootLayout;
    private ListView listView;
    private Button confirmButton;
    private CouponsAdapter couponsAdapter;
    private TextView closeView;
    private TextView totalMoneyText;

   /* *
     * 订单提醒
     * */
    private OrderReminderResponse reminderResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so both window settings come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTranslucentStatus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false,0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_reminder;
    }

    @Override
    public void init() {
        closeView = findView(R.id.tv_close);
        listView = findView(R.id.lv_order_reminder);
        confirmButton = findView(R.id.btn_coupons_detail);
        totalMoneyText = findView(R.id.tv_coupons_total_money);

        couponsPresenter.fetchCoupons(UserInfoXML.getInstance(this).getToken());

    }

    @Override
    public void initViews() {
        clicks(confirmButton).subscribe(this::goToRedPage);
        clicks(closeView).subscribe(this::closeDialog);
    }

    final void goToRedPage(Object view){
        ActivityNavigator.open(CouponsReminderDialog.this,MyRedPageActivity.class);
       // Finishing after opening the red-page screen takes this reminder off the back stack.
       finish();
    }

    /**
     * 关闭Dialog
     */
    final void closeDialog(Object view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because the screen finishes on every pause, leaving it in any way, including opening
        // another activity, closes it instead of keeping it to return to.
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
    public void showError(ApiException e) {

    }

    @Override
    public void hideLoading() {

    }



    private void saveCouponsFlag(boolean flag){
        UserInfoXML.getInstance(this).setCoupons(flag);
    }

    /**
     * 展示优惠券
     */
    @Override
    public void showCoupons(CouponsResponse response) {
        // When the response carries no ticket list, the earlier empty list and adapter stay as
        // they are, but the save request below still runs.
        if (response.getTicketPublishes() != null) {
            coupons = response.getTicketPublishes();
            totalMoneyText.setText("价值"+ response.getTotalMoney()+"元！");
            couponsAdapter = new CouponsAdapter(this,coupons);
            listView.setAdapter(couponsAdapter);
            couponsAdapter.notifyDataSetChanged();
        }
        String token = UserInfoXML.getInstance(this).getToken();
        // The save call runs after every coupon response, whether or not tickets were returned.
        reminderPresenter.saveCoupon(UserInfoXML.getInstance(this).getToken());
    }
    @Override
    public void showMessage(String message) {

    }

    /**
     * 优惠券保存后，将用户信息中的优惠券标记设为false
     * */

    @Override
    public void showCouponSaved(SaveCouponsResponse saveCouponsResponse) {
        int errorCode = saveCouponsResponse.getErrorCode();
        // The flag is set to false whatever errorCode holds. Only a response that reaches this
        // callback clears it; showFailure leaves it unchanged.
        saveCouponsFlag(false);
    }

    @Override
    public void showFailure(String msg) {

    }
}
