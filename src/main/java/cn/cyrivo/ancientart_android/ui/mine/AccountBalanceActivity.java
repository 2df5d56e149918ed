/*
 * Shows the signed-in member's available, frozen and total amounts plus a deposit figure, and lets
 * the member move a deposit in or out. The balance is requested through MemberBalancePresenter
 * with the UserInfoXML token on start, on pull-to-refresh, on a RefreshChargeEevent and after
 * deposit results arrive. The view callbacks at the bottom receive the results. showBalance
 * decrypts and parses the amounts, caches them in fields and in UserInfoXML, and switches which of
 * the two deposit buttons is enabled. The other buttons log an analytics event and then open the
 * recharge, recharge-record, withdraw or SolidListActivity screens.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.DepositDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AmountsVo;
import cn.cyrivo.ancientart_android.model.MemberBalanceResponse;
import cn.cyrivo.ancientart_android.model.event.RefreshChargeEevent;
import cn.cyrivo.ancientart_android.presenter.MemberBalancePresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.RefreshHead;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.NumberFormatUtils;
import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;
import cn.cyrivo.ancientart_android.view.MemberView.BalanceView;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.google.gson.Gson;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AccountBalanceActivity extends BaseTitleBarActivity implements BalanceView{

    private TextView balanceText;
    private TextView solidText;
    private TextView totalText;
    private UserInfoXML userInfo;
    /**
     * Amounts are kept as the server's strings. They start at "0" so that the BigDecimal parse in
     * onDepositClick and the withdraw arguments still work before the first load completes.
     */
    private String balance = "0";
    private String freezeAmount = "0";
    private String totalAmount = "0";
    private String ensurePrice = "0";
    private TextView depositInView,depositOutView,depositStateView, depositView;
    private PtrClassicFrameLayout refreshLayout;
    private int state;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the extras for this screen. The "state" key must match the one that initExtras reads,
     * where a missing value becomes 0.
     */
    public static Bundle createStateBundle(int state) {
        Bundle data = new Bundle();
        data.putInt("state", state);
        return data;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        state = getIntent().getIntExtra("state",0);
    }

    /**
     * Every presenter cast in this class depends on this returning a MemberBalancePresenter;
     * createPresenter delegates here.
     */
    public MemberBalancePresenter newPresenter() {
        return new MemberBalancePresenter(this);
    }

    @Override
    protected void  initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("账户余额", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountbalance;
    }

    @Override
    public void init() {
        // Views are looked up before the first load because showBalance and the REST callbacks
        // write to them.
        balanceText = findView(R.id.ab_tv_avaimoney);
        solidText = findView(R.id.ab_tv_solidmoney);
        totalText = findView(R.id.ab_tv_totalmoney);
        refreshLayout = findView(R.id.ptr_rv_layout);
        depositOutView = findView(R.id.tv_deposit_out);
        depositInView = findView(R.id.tv_deposit_in);
        depositStateView = findView(R.id.tv_deposit_state);
        depositView = findView(R.id.tv_deposit);
        // The header serves both as the visible pull header and as a UI handler, so the layout
        // feeds it refresh progress.
        final RefreshHead header = new RefreshHead(this);
        header.setLastUpdateTimeRelateObject(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // userInfo must be set before any load. The refresh listener, the event handler and every
        // submit read the token from it.
        userInfo = UserInfoXML.getInstance(this);
        ((MemberBalancePresenter)presenter).loadMemberBalance(userInfo.getToken());
    }
    /**
     * Reloads the balance whenever EventBus delivers a RefreshChargeEevent, using the same
     * token-based call as init.
     */
    @Subscribe
    public void refreshChargeEevent(RefreshChargeEevent event){
        ((MemberBalancePresenter)presenter).loadMemberBalance(userInfo.getToken());
    }

    @Override
    public void initViews() {

        // Pull-to-refresh reloads the balance. showBalance and showError both call
        // onRefreshComplete, so the header closes on either outcome.
        refreshLayout.setOnRefreshListener(new cn.finalteam.loadingviewfinal.OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ((MemberBalancePresenter)presenter).loadMemberBalance(userInfo.getToken());
            }
        });
        // For each of these buttons, doOnNext logs the analytics event first and the subscriber
        // then opens the target screen, so every click does both in that order.
        clicks((View) findView(R.id.ab_rl_rechargerecord))
                .doOnNext(onRechargeRecordClick()).subscribe(openRechargeRecord());

        clicks((View) findView(R.id.ab_btn_recharge))
                .doOnNext(onRechargeClick()).subscribe(openRecharge());

        clicks((View) findView(R.id.ab_btn_excharge))
                .doOnNext(onWithdrawClick()).subscribe(openWithdraw_());

        clicks((View) findView(R.id.ab_rl_solid))
                .doOnNext(trackWithdraw()).subscribe(openSolidList());
        // The deposit buttons have no analytics step. Their enabled look and clickability are
        // switched in showBalance, onRestResult and onRestError.
        clicks(depositInView).subscribe(onDepositClick());
        clicks(depositOutView).subscribe(transferBalanceClick());

    }

    Action1<Object> onRechargeRecordClick(){
        return new Action1<Object>() {
            @Override
            public void call(Object object) {
                MobclickAgent.onEvent(AccountBalanceActivity.this,"AB_RECHARGE_RECORD");
            }
        };
    }

    Action1<Object> openRechargeRecord(){
        return new Action1<Object>() {
            @Override
            public void call(Object object) {
                ActivityNavigator.startActivity(AccountBalanceActivity.this,RechargeRecordActivity.class,RechargeRecordActivity.createArguments(0));
            }
        };
    }

    Action1<Object> onRechargeClick(){
        return new Action1<Object>() {
            @Override
            public void call(Object object) {
                MobclickAgent.onEvent(AccountBalanceActivity.this,"AB_RECHARGE");
            }
        };
    }
    Action1<Object> openRecharge(){
        return new Action1<Object>() {
            @Override
            public void call(Object object) {
                ActivityNavigator.startActivity(AccountBalanceActivity.this,RechargeActivity.class);

            }
        };
    }


    Action1<Object> onWithdrawClick(){
        return new Action1<Object>() {
            @Override
            public void call(Object object) {
                MobclickAgent.onEvent(AccountBalanceActivity.this,"AB_WITHDRAW");
            }
        };
    }

    Action1<Object> openWithdraw_(){
        return new Action1<Object>() {
            @Override
            public void call(Object object) {
                // Passes the balance string from the latest showBalance, or "0" if no load has
                // arrived yet.
                ActivityNavigator.startActivity(AccountBalanceActivity.this,WithdrawActivity.class,WithdrawActivity.newArguments(balance));
            }
        };
    }


    Action1<Object> trackWithdraw() {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                MobclickAgent.onEvent(AccountBalanceActivity.this, "AB_WITHDRAW");
            }
        };
    }

    Action1<Object> openSolidList() {
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                ActivityNavigator.startActivity(AccountBalanceActivity.this,SolidListActivity.class);
            }
        };
    }


    Action1<Object> onDepositClick(){
        return new Action1<Object>() {
            @Override
            public void call(Object o) {
                // BigDecimal.compareTo returns -1 only when the total is below 2000.00. Example: a
                // total of "1500.00" prefills the dialog with 1500.00 and confirms through
                // depositAmount, while "2000.00" or "2500" prefills 2000 and confirms through
                // depositFixedAmount. A non-numeric total throws NumberFormatException here.
                if(new BigDecimal(totalAmount).compareTo(new BigDecimal("2000.00"))==-1) {
                    DepositDialog.createWithTypeOneCallback(AccountBalanceActivity.this, "充值金额", totalAmount, "确认转入保证金", "1", new DepositDialog.DepositTypeOneCallback() {
                        @Override
                        public void onDeposit(String number) {
                            depositAmount(number);
                        }
                    });
                }else{
                    DepositDialog.createWithTypeOneCallback(AccountBalanceActivity.this, "充值金额", "2000", "确认转入保证金", "1", new DepositDialog.DepositTypeOneCallback() {
                        @Override
                        public void onDeposit(String number) {
                            depositFixedAmount(number);
                        }
                    });
                }

            }
        };
    }

    /**
     * 充值部分金额
     */
    void depositAmount(String deposit) {

        // The amount submitted is totalAmount, and the dialog value in deposit goes only to the
        // debug log. The second argument is an MD5 of the literal "2017" followed by the token,
        // and the raw token is sent as well.
        Logger.debug("deposite-----",deposit);
        ((MemberBalancePresenter) presenter).submitRecharge(totalAmount, AppHelper.md5("2017" + userInfo.getToken()),userInfo.getToken());

    }

    /**
     * 充值固定的2000元
     */
    private void depositFixedAmount(String deposit) {

        // Submits a fixed "2000" with the token hashed the same way as in depositAmount; the
        // dialog value is only logged.
        Logger.debug("deposite-----",deposit);
        ((MemberBalancePresenter) presenter).submitRecharge("2000", AppHelper.md5("2017" + userInfo.getToken()),userInfo.getToken());

    }


    private Action1 <Object> transferBalanceClick(){
        return new Action1<Object>() {
            @Override
            public void call(Object o) {

                // The transfer-out dialog is prefilled with 2000 and confirms through the type-two
                // callback.
                DepositDialog.createWithTypeTwoCallback(AccountBalanceActivity.this, "转入余额", "2000", "确认转入余额", "2", new DepositDialog.DepositTypeTwoCallback() {
                    @Override
                    public void onDeposit(String number) {
                        transferBalance(number);
                    }
                });

            }
        };
    }

    /**
     * Calls submitWithdraw with a fixed "2000" and the same hashed token as the deposit calls; the
     * deposit argument is not read.
     */
    private void transferBalance(String deposit) {
        ((MemberBalancePresenter) presenter).submitWithdraw("2000", AppHelper.md5("2017" + userInfo.getToken()),userInfo.getToken());

    }



    /**
     * Ends the refresh animation first, so it stops even when the amount is empty, in which case
     * nothing else changes. Otherwise the amount field is decrypted with HashUtils, the result is
     * parsed as JSON into AmountsVo, and its four values replace the cached strings.
     */
    @Override
    public void showBalance(MemberBalanceResponse data) {
        refreshLayout.onRefreshComplete();
        if(!TextUtils.isEmpty(data.getAmount())){
            String responseBody = HashUtils.decrypt(data.getAmount());
            Gson gson = new Gson();

            AmountsVo amountsVo = gson.fromJson(responseBody,AmountsVo.class);
            balance = amountsVo.getBalance();
            freezeAmount = amountsVo.getFreezeAmount();
            totalAmount = amountsVo.getAllAmounts();
            ensurePrice = amountsVo.getEnsurePrice();
            Logger.debug("balance=" + balance + " frezzBalance=" + freezeAmount + " totalBalance=" + totalAmount+" deposite="+ensurePrice);
            balanceText.setText(NumberFormatUtils.formatDecimalCurrency(balance));
            //保证金
            depositView.setText(NumberFormatUtils.formatWholeCurrency(ensurePrice));
            // This is an exact string match: only "0.00" counts as no deposit, which enables
            // transfer-in and disables transfer-out. Any other text, including "0" or "0.0", takes
            // the else branch and does the reverse.
            if(ensurePrice.equals("0.00")){
                depositOutView.setBackgroundResource(R.drawable.shape_deposit_gray);
                depositOutView.setClickable(false);
                depositInView.setBackgroundResource(R.drawable.shape_deposit_blue);
                depositInView.setClickable(true);
            }else{
                depositOutView.setBackgroundResource(R.drawable.shape_deposit_blue);
                depositOutView.setClickable(true);
                depositInView.setBackgroundResource(R.drawable.shape_deposit_gray);
                depositInView.setClickable(false);
            }
            solidText.setText(NumberFormatUtils.formatDecimalCurrency(freezeAmount));
            totalText.setText(NumberFormatUtils.formatDecimalCurrency(totalAmount));
            // The three amounts are also saved in UserInfoXML; the deposit value is kept only in
            // this activity.
            userInfo.setBalance(balance);
            userInfo.setFreezeAmount(freezeAmount);
            userInfo.setAllAmount(totalAmount);
        }
    }

    @Override
    public void onRestResult(RestResponse response) {
        // On success the screen shows a 2000 deposit and swaps the buttons at once. It then
        // reloads, so showBalance replaces these values with the server's.
        if(response.isSuccess()){
            depositView.setText(NumberFormatUtils.formatDecimalCurrency("2000"));
            depositOutView.setBackgroundResource(R.drawable.shape_deposit_blue);
            depositOutView.setClickable(true);
            depositInView.setBackgroundResource(R.drawable.shape_deposit_gray);
            depositInView.setClickable(false);
            ((MemberBalancePresenter)presenter).loadMemberBalance(userInfo.getToken());
        }
    }
    @Override
    public void onRestError(RestResponse response) {
        // When this branch runs it shows a zero deposit, enables transfer-in, disables
        // transfer-out and reloads the balance. A response whose isSuccess() is false changes
        // nothing.
        if(response.isSuccess()){
            depositView.setText(NumberFormatUtils.formatDecimalCurrency("0"));
            depositOutView.setBackgroundResource(R.drawable.shape_deposit_gray);
            depositOutView.setClickable(false);
            depositInView.setBackgroundResource(R.drawable.shape_deposit_blue);
            depositInView.setClickable(true);
            ((MemberBalancePresenter)presenter).loadMemberBalance(userInfo.getToken());
        }
    }


    @Override
    public void showError(ApiException exception) {
        refreshLayout.onRefreshComplete();
        // Only the exact message "token失效" forces a logout: a toast, the login screen, and
        // finish() so that Back does not return here. Other errors go to the base class handling.
        if ("token失效".equals(exception.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        } else {
            super.showError(exception);
        }
    }
}
