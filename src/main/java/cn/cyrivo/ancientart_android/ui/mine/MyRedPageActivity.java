/*
 * Shows the user's red-packet total with its income and spending breakdown, plus the user's coupon
 * groups. init binds the views and asks the MyAssetsPresenter to load red pages and coupons with
 * the stored token. The presenter reports back through the MyCouponsView callbacks: showMyRedPages
 * fills the amount texts and saves the total, showMyCoupons fills the list or shows the empty
 * layout, and showPacketFailure toasts a message. initViews makes each breakdown row log an
 * analytics event and then open RechargeRecordActivity for one record type, and makes the rule
 * text open a dialog.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.cyrivo.ancientart_android.dialog.CouponsRuleDialog;
import cn.cyrivo.ancientart_android.dialog.RedPageMarginDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.presenter.MyAssetsPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.CouponAdapter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyRedPageActivity extends BaseTitleBarActivity implements MemberView.MyCouponsView {

	private TextView amountText;
	private TextView registText;
	private TextView auctionText;
	private TextView transactionsText;
	private TextView consumptionText;
	private TextView couponsRuleText;
	private LinearLayout registLayout;
	private LinearLayout auctionLayout;
	private LinearLayout transactionsLayout;
	private LinearLayout consumptionLayout;
	private ImageView descriptionIcon;
	private ListView couponsList;
	private CouponAdapter couponsAdapter;
	private LinearLayout emptyLayout;
	/**
	 * Backs couponsAdapter; showMyCoupons replaces this reference with the response's list rather
	 * than copying into it.
	 */
	private List<MyCouponsResponse.TicketGroup> ticketGroups = new ArrayList<>();
	private List<MyCouponsResponse.Ticket> tickets = new ArrayList<>();
	private List<MyCouponsResponse.Ticket> usedTickets = new ArrayList<>();
	private List<MyCouponsResponse.Ticket> expiredTickets = new ArrayList<>();

	@Override
	public BasePresenter createPresenter() {
		// init casts presenter to MyAssetsPresenter, so this must keep returning that type.
		return newRedPagePresenter();
	}

	@Override
	protected void initTitleBar(HeaderLayout headerLayout) {
		headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
		// The left image button finishes the screen and the right one opens the margin dialog.
		headerLayout.setTitleWithImageButtons("我的红包与优惠券",
				R.drawable.back_icon,
				R.drawable.bun_iss,
				() -> onBackClick(),
				() -> onMarginClick());
	}

	final void onBackClick() {
		finish();
	}

	final void onMarginClick() {
		// The analytics event is logged before the dialog is created.
		MobclickAgent.onEvent(this, "FEEDBACK_COMMIT");
		RedPageMarginDialog.create(this);
	}

	public MyAssetsPresenter newRedPagePresenter() {
		return new MyAssetsPresenter(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_redpage;
	}

	@Override
	public void init() {
		// Every view field must be bound before the two load requests at the end of init, because
		// the result callbacks write straight into these fields.
		descriptionIcon = (ImageView) findView(R.id.redpage_description);
		amountText = (TextView) findView(R.id.redpage_amount);
		registText = (TextView) findView(R.id.tv_regist_redpage);
		auctionText = (TextView) findView(R.id.tv_auction_redpage);
		transactionsText = (TextView) findView(R.id.tv_transactions_redpage);
		consumptionText = (TextView) findView(R.id.tv_consumption_details);
		couponsRuleText = (TextView) findView(R.id.tv_coupons_rule);
		couponsList = (ListView) findView(R.id.lv_my_coupons);
		emptyLayout = (LinearLayout) findView(R.id.coupons_empty_layout);
		registLayout = (LinearLayout) findView(R.id.ly_regist_redpage);
		auctionLayout = (LinearLayout) findView(R.id.ly_auction_redpage);
		transactionsLayout = (LinearLayout) findView(R.id.ly_transactions_redpage);
		consumptionLayout = (LinearLayout) findView(R.id.ly_consumption_details);
		((MyAssetsPresenter) presenter).loadRedPages(UserInfoXML.getInstance(this).getToken());
		((MyAssetsPresenter) presenter).loadCoupons(UserInfoXML.getInstance(this).getToken());
	}

	@Override
	public void initViews() {
		// For each row, doOnNext logs the analytics event before the subscriber opens the record
		// list. The negative number given to createArguments picks which records
		// RechargeRecordActivity shows, and the four rows pass -8, -3, -9 and -11.
		clicks(registLayout)
				.doOnNext(o -> onRedPacketClick(o))
				.subscribe(o -> openRecordType8(o));
		clicks(auctionLayout)
				.doOnNext(o -> onAuctionClick(o))
				.subscribe(o -> openRecordType3(o));
		clicks(transactionsLayout)
				.doOnNext(o -> onTransactionsClick(o))
				.subscribe(o -> openRecordType9(o));
		clicks(consumptionLayout)
				.doOnNext(o -> onConsumptionClick(o))
				.subscribe(o -> openRecordType11(o));
		clicks(couponsRuleText)
				.subscribe(o -> showCouponsRule(o));
	}

	final void onRedPacketClick(Object object) {
		MobclickAgent.onEvent(this, "MY_REDPAKET");
	}

	final void openRecordType8(Object object) {
		ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(-8));
	}

	void onAuctionClick(Object object) {
		MobclickAgent.onEvent(this, "MY_REDPAKET");
	}

	void openRecordType3(Object object) {
		ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(-3));
	}

	final void onTransactionsClick(Object object) {
		MobclickAgent.onEvent(this, "MY_REDPAKET");
	}

	final void openRecordType9(Object object) {
		ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(-9));
	}

	final void onConsumptionClick(Object object) {
		MobclickAgent.onEvent(this, "MY_REDPAKET");
	}

	final void openRecordType11(Object object) {
		ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(-11));
	}

	void showCouponsRule(Object object) {
		CouponsRuleDialog.createAndShow(this);
	}

	@Override
	public void showMyRedPages(MyRedPageResponse response) {
		// A null or unsuccessful response only shows a toast, so any amounts already on screen
		// stay as they were.
		if (response == null || !response.isSuccess()) {
			ToastUtil.showShort("数据请求失败！");
			return;
		}
		// The saved value is the raw String.valueOf of the float, for example 12.5f gives "12.5",
		// while the screen shows the formatted "12.50".
		UserInfoXML.getInstance(this).setRedPacketAmount(String.valueOf(response.getTotalAmounts()));
		amountText.setText(formatAmount(response.getTotalAmounts()));
		// Income rows get a "+" prefix and the consumption row gets "-". Staff amounts go to the
		// transactions row, screen amounts to the auction row and invite amounts to the regist
		// row.
		transactionsText.setText("+" + formatAmount(response.getStaffAmounts()));
		auctionText.setText("+" + formatAmount(response.getScreenAmounts()));
		registText.setText("+" + formatAmount(response.getInviteAmounts()));
		consumptionText.setText("-" + formatAmount(response.getConsumptionAmounts()));
	}

	@Override
	public void showPacketFailure(String message) {
		ToastUtil.showShort(message);
	}

	@Override
	public void showPacketMessage(String message) {

	}

	@Override
	public void showMyCoupons(MyCouponsResponse response) {
		// A null list and an empty list are handled the same way: the empty layout is shown and
		// the list's adapter is left unchanged.
		if (response.getTicketGroupVos() == null){
			emptyLayout.setVisibility(View.VISIBLE);
		}else if (response.getTicketGroupVos().size() == 0){
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			ticketGroups = response.getTicketGroupVos();
			// A new adapter is built for every successful response instead of updating the old
			// one.
			couponsAdapter = new CouponAdapter(this,ticketGroups);
			couponsList.setAdapter(couponsAdapter);
			couponsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rounds half-up to exactly two decimals. For example, 3.456f gives "3.46" and 5f gives
	 * "5.00". The float is widened to double before formatting.
	 */
	public static String formatAmount(float amount) {
		DecimalFormat format = new DecimalFormat("0.00");
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(amount);
	}
}
