/*
 * Runs the order confirmation screen for one or more orders placed together, from loading the
 * order to handing off to payment. init wires the widgets and asks AgentPresenter for order info
 * and notices, and MyAssetsPresenter for coupons. showOrderInfo then fills the shared totals
 * (mergePrice, deliverPrice, selfFetchPrice, postageTotal) and asks for the red packet balance.
 * The send-type radio, red packet checkbox and coupon picker each rewrite mergePrice from those
 * totals. Paying runs onPayClick, then verification, then submitOrder, then showBillInfo opening
 * the pay dialog; onActivityResult handles what comes back.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.OrderNoticationDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AddressVo;
import cn.cyrivo.ancientart_android.model.BilInforResponse;
import cn.cyrivo.ancientart_android.model.IsVerifiedResponse;
import cn.cyrivo.ancientart_android.model.MyCouponsResponse;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.OrderCollectionVo;
import cn.cyrivo.ancientart_android.model.OrderInforResponse;
import cn.cyrivo.ancientart_android.model.OrderNoticationResponse;
import cn.cyrivo.ancientart_android.model.OrderVo;
import cn.cyrivo.ancientart_android.model.VerifiedResponse;
import cn.cyrivo.ancientart_android.model.event.JavaScripEvent;
import cn.cyrivo.ancientart_android.model.event.RefreshOrderList;
import cn.cyrivo.ancientart_android.presenter.AgentPresenter;
import cn.cyrivo.ancientart_android.presenter.MyAssetsPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.CommitCouponsAdapter;
import cn.cyrivo.ancientart_android.ui.adapter.CommitOrderAdapter;
import cn.cyrivo.ancientart_android.ui.web.WebActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.view.MemberView.BillView;
import cn.cyrivo.ancientart_android.view.MemberView.MyCouponsView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ServiceHelper;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单
 */
public class CommitOrderActivity extends BaseTitleBarActivity<AgentPresenter> implements BillView,
		MyCouponsView {
	/**
	 * Filled from the server address or the address chooser, and passed both to the chooser and to
	 * submitOrder.
	 */
	private String addressId = "";
	private String mobile = "";
	/**
	 * Only the string "1" is tested anywhere; any other value takes the self-fetch branches in
	 * onRedPacketToggled, onPayClick and showMessage.
	 */
	private String sendType = "1"; // 发货方式 1:发货 2:自提
	private String addressDetail = "";
	private String addressee = ""; // 收货人
	private int collectionCount = 0;
	private UserInfoXML userInfo;
	private List<OrderCollectionVo> collectionList = new ArrayList<>();
	/**
	 * Stays null until showOrderInfo runs, yet onRedPacketToggled and showMyRedPages iterate it,
	 * so those expect the order info to have arrived first.
	 */
	private List<OrderCollectionVo> collectionVos;
	/**
	 * Starts as the intent extra, then showOrderInfo replaces it with every order id joined by
	 * "N".
	 */
	private String mergeOrderId = ""; // 订单ID
	private String mergeOrderIdExtra = "";
	/**
	 * Summed per collection in showOrderInfo; it is shown as postage and separates deliverPrice
	 * from selfFetchPrice.
	 */
	private BigDecimal postageTotal = new BigDecimal(0);
	/**
	 * The payable total shown in totalText and passed on to payment; each send-type, red packet or
	 * coupon change recomputes it.
	 */
	private BigDecimal mergePrice = new BigDecimal(0);
	/**
	 * Equals deliverPrice minus postageTotal once showOrderInfo has run.
	 */
	private BigDecimal selfFetchPrice = new BigDecimal(0); // 自提价格
	private BigDecimal deliverPrice = new BigDecimal(0); // 发货价格
	/**
	 * Kept at scale 0, so only whole-yuan amounts are deducted and sent to submitOrder.
	 */
	private BigDecimal redDeductionAmount = new BigDecimal(0).setScale(0, BigDecimal.ROUND_DOWN); // 实际使用的红包金额
	private BigDecimal redPacketAmount = new BigDecimal(0); // 红包
	/**
	 * Replaced in init by the stored "redDeduction" preference; only onComplete uses it, as a cap
	 * fraction of selfFetchPrice.
	 */
	private float redDeductionRate = 0.1f; // 红包抵扣比例（自提）
	/**
	 * Built from double literals; the totals that use them are rounded to two places with HALF_UP.
	 */
	private BigDecimal discount98 = new BigDecimal(0.98);
	private BigDecimal discount99 = new BigDecimal(0.99);
	private BigDecimal discount100 = new BigDecimal(1);
	private BigDecimal discount101 = new BigDecimal(1.01);
	private LinearLayoutManager collectionLayoutManager = new LinearLayoutManager(this);
	private LinearLayoutManager couponsLayoutManager = new LinearLayoutManager(this);
	private List<OrderVo> orderVos = new ArrayList<>();
	private CommitOrderAdapter orderAdapter;
	private CommitCouponsAdapter couponsAdapter;

	private RecyclerView couponsRecycler;

	private TextView discountThreeText;

	private boolean isFromH5 = false;
	/**
	 * Second presenter, used only in init to load coupons, with this activity as its
	 * MyCouponsView.
	 */
	private MyAssetsPresenter tokenHelper = new MyAssetsPresenter(this);
	/**
	 * Stays null unless a coupon is picked, and is passed as-is to submitOrder.
	 */
	private String couponId;
	private BigDecimal couponAmount = new BigDecimal(0);
	private String couponCost;
	private BigDecimal extraAmount = new BigDecimal(0);

	/** 钱 */
	private TextView limitTimeText; // 限定时间
	private TextView postageText;
	private TextView totalText;
	private TextView usernameText;
	private TextView phoneText;
	private TextView addressText;
	private TextView orderNumText;
	private TextView couponNumText;
	/** 布局 */
	private RelativeLayout tipLayout;
	private LinearLayout couponsLayout;
	private RelativeLayout addressLayout; // 自提方式不显示地址行
	private RelativeLayout addressRowLayout;
	private RecyclerView collectionRecycler;
	private RadioGroup sendTypeGroup;
	private RadioButton deliverButton;
	private RadioButton selfFetchButton;
	private RelativeLayout delayLayout;
	private Button applyDelayButton;
	private TextView receivingInstructionsView;
	private TextView redInstructionsText;
	private TextView discountOneText;
	private TextView discountTwoText;
	/**
	 * 红包专用
	 */
	private TextView redPageCouponNumText;
	private LinearLayout redPageCouponLayout;
	private CheckBox selectCheckBox;

	/**
	 * The "mutiOrderId" key is what initExtras reads; without the flag, isFromH5 defaults to false
	 * there.
	 */
	public static Bundle buildArgs(String orderId) {
		Bundle bundle = new Bundle();
		bundle.putString("mutiOrderId", orderId);
		return bundle;
	}

	public static Bundle buildArgs(String orderId, boolean isFromH5) {
		Bundle bundle = new Bundle();
		bundle.putString("mutiOrderId", orderId);
		bundle.putBoolean("isFromH5", isFromH5);
		return bundle;
	}

	@Override
	public AgentPresenter createPresenter() {
		return new AgentPresenter(this);
	}

	/**
	 * Reads the order id and H5 flag before init runs; the id is also given to the presenter as
	 * pay type, which openDelayPayPage reads back.
	 */
	@Override
	public void initExtras() {
		// 获取id
		mergeOrderId = getIntent().getStringExtra("mutiOrderId");
		isFromH5 = getIntent().getBooleanExtra("isFromH5", false);
		Logger.log("订单id===" + mergeOrderId);
		presenter.setPayType(mergeOrderId);
	}

	@Override
	protected void initTitleBar(HeaderLayout t) {
		// The left button finishes the screen; the right one goes through the call-permission
		// request.
		t.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
		t.setTitleWithImageButtons("确认订单", R.drawable.back_icon,
				R.drawable.nav_btn_phone, this::finishActivity, this::callService);
	}

	void finishActivity() {
		finish();
	}

	/**
	 * Dialing happens only in onCallPermissionGranted, after PermissionGen reports the grant.
	 */
	void callService() {
		requestCallPermission();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_multicommitorder;
	}

	@Override
	public void init() {
		// 获取版本信息 获取红包使用界限
		SharedPreferences sharedPreferences = getSharedPreferences("VERSION_INFO",
				Context.MODE_PRIVATE);
		// The preference is stored as a string; Float.valueOf throws NumberFormatException if it
		// is not numeric, and "0.1" is used when it is absent.
		redDeductionRate = Float.valueOf(sharedPreferences.getString("redDeduction", "0.1"));

		/* 拿到控件 */
		// 通用
		limitTimeText =(TextView) findView(R.id.multi_tv_limit_time);
		postageText = (TextView) findView(R.id.multi_tv_postage);
		totalText = (TextView) findView(R.id.multi_tv_countall);
		tipLayout = (RelativeLayout) findView(R.id.multi_rl_tip);
		addressLayout = (RelativeLayout) findView(R.id.multi_rl_addr);
		addressRowLayout = (RelativeLayout) findView(R.id.rl_address);
		collectionRecycler = (RecyclerView) findView(R.id.multi_rv_collection);
		couponsRecycler = (RecyclerView) findView(R.id.multi_rv_coupons);
		couponsLayout = (LinearLayout) findView(R.id.ly_coupons);
		delayLayout = (RelativeLayout) findView(R.id.rl_delay);

		redInstructionsText = (TextView) findView(R.id.tv_red_instructions);
		// 多件收货
		sendTypeGroup = (RadioGroup) findView(R.id.multi_rg_sendtype);
		deliverButton = (RadioButton) findView(R.id.multi_rb_deliver);
		selfFetchButton = (RadioButton) findView(R.id.multi_rb_selffetch);
		usernameText = (TextView) findView(R.id.multi_tv_username);
		phoneText = (TextView) findView(R.id.multi_tv_phone);
		addressText = (TextView) findView(R.id.multi_tv_address);
		orderNumText = (TextView) findView(R.id.multi_tv_ordernum);
		couponNumText = (TextView) findView(R.id.multi_tv_couponnum);
		applyDelayButton = (Button) findView(R.id.multi_btn_applydelay);
		//红包抵扣数额
		redPageCouponNumText = (TextView) findView(R.id.aco_tv_redpage_couponnum);
		redPageCouponLayout = (LinearLayout) findView(R.id.aco_ly_redpage_couponnum);
		selectCheckBox = (CheckBox) findView(R.id.aco_ckb_select);
		// Starts unchecked so the first total shown carries no red packet deduction.
		selectCheckBox.setChecked(false);
		//收货须知
		receivingInstructionsView = (TextView) findView(R.id.receiving_instructions);
		// 打折提示
		discountOneText = (TextView) findViewById(R.id.tv_discount_one);
		discountTwoText = (TextView) findViewById(R.id.tv_discount_two);
		discountThreeText = (TextView) findViewById(R.id.tv_discount_three);

		// 初始化
		userInfo = UserInfoXML.getInstance(this);

		// 商品列表
		orderAdapter = new CommitOrderAdapter(this);
		// Vertical list of the ordered items, filled by showOrderInfo through
		// orderAdapter.setOrderInfo.
		collectionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		collectionRecycler.setLayoutManager(collectionLayoutManager);
		collectionRecycler.setHasFixedSize(true); // 数据固定
		collectionRecycler.setAdapter(orderAdapter);

		// 优惠券列表
		couponsAdapter = new CommitCouponsAdapter(this);
		collectionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		couponsRecycler.setLayoutManager(couponsLayoutManager);
		couponsRecycler.setHasFixedSize(true); // 数据固定
		couponsRecycler.setAdapter(couponsAdapter);
		// Each pick subtracts the coupon cost from the current mergePrice, deliverPrice and
		// selfFetchPrice; e.g. mergePrice 1000 and cost "50" give 950. new BigDecimal throws if
		// the cost string is not a decimal number.
		couponsAdapter.setCouponSelectListener((position, couponsId, couponsCost) -> {
			couponId = couponsId;
			couponCost = couponsCost;
			couponAmount = new BigDecimal(couponCost);
			mergePrice = mergePrice.subtract(couponAmount);
			totalText.setText("¥ " + String.valueOf(mergePrice));
			// 优惠券抵消商品价格+运费
			deliverPrice = deliverPrice.subtract(couponAmount);
			selfFetchPrice = selfFetchPrice.subtract(couponAmount);

			Logger.log("couponsAdapter", "mergePrice=" + String.valueOf(mergePrice) + "position"
					+ "=" + position + "couponsId" + "=" + couponsId + "couponsCost" + "="
					+ couponsCost);
		});

		/* 网络拉取 */
		presenter.setOrderNo(userInfo.getToken());
		presenter.setAgentId(userInfo.getMemberId());
		presenter.loadAgentDetail();
		presenter.loadOrderInfo();
		// Set after both loads have been started.
		presenter.setAgentCode("1");

		// 弹窗通知
		presenter.loadOrderNotice();

		// 获取优惠券张数
		tokenHelper.loadCoupons(UserInfoXML.getInstance(this).getToken());

	}

	@Override
	public void initViews() {
		// Each clicks(...) stream runs its doOnNext analytics event before the subscribed handler.
		clicks(receivingInstructionsView)
				.subscribe(this::showDeliveryNotice);
		clicks(redPageCouponLayout)
				.subscribe(this::toggleRedPacket);
		clicks(applyDelayButton)
				.doOnNext(this::onApplyDelayClick)
				.subscribe(this::openDelayPayPage);
		// A tap anywhere on the outer layout goes to ServiceHelper.call.
		clicks((View) findView(R.id.fl_layoutall))
				.subscribe(this::onServicePhoneClick);
		clicks((View) findView(R.id.multi_btn_okpay))
				.doOnNext(this::onPayTipClick)
				.subscribe(this::onPayClick);
		clicks(redInstructionsText)
				.subscribe(this::openRedPacketPage);
		clicks((View) findView(R.id.multi_btn_tip))
				.doOnNext(this::onHideTipClick)
				.subscribe(this::hideTipLayout);

		// Logs an analytics event first, then opens the address chooser.
		clicks(addressRowLayout)
				.doOnNext(this::onTipDismissed)
				.subscribe(this::openAddressChooser);
		// Changes of send type and of the red packet checkbox both recompute mergePrice.
		sendTypeGroup.setOnCheckedChangeListener(this::onSendTypeChanged);
		selectCheckBox.setOnCheckedChangeListener(this::onRedPacketToggled);
	}

	/**
	 * Opens the delivery notice in WebActivity with the title "收货须知".
	 */
	void showDeliveryNotice(Object event) {
		ActivityNavigator.navigate(this, WebActivity.class,
				WebActivity.createArguments(new WebPageParams("http://www.auction.example:8080/mall/headerPage/delivery/index.html", "收货须知",
						true)));
	}

	/**
	 * 使用红包抵扣
	 */
	void toggleRedPacket(Object event) {
		// Flipping the box fires onRedPacketToggled through its listener. The layout is made
		// clickable only when the computed deduction is non-zero.
		if (selectCheckBox.isChecked()) {
			selectCheckBox.setChecked(false);
		} else {
			selectCheckBox.setChecked(true);
		}
	}

	void onApplyDelayClick(Object event) {
		MobclickAgent.onEvent(this, "COMMIT_ORDER_APPLY_DELAYPAY"); //"延迟支付页面点击";
	}

	void openDelayPayPage(Object event) {
		// Opens the delay-payment page with the pay type from initExtras, using request code 45.
		ActivityNavigator.navigate(this, ApplyDelayPayActivity.class,
				ApplyDelayPayActivity.createArguments(presenter.getPayType()),
				45);
	}

	void onServicePhoneClick(Object event) {
		ServiceHelper.call(this);
	}

	/**
	 * 去支付
	 */
	void onPayTipClick(Object event) {
		MobclickAgent.onEvent(this, "MCOMMIT_ORDER_2PAY");
	}

	/** 支付 */
	void onPayClick(Object event) {
		// 判断地址
		if ("1".equals(sendType) && TextUtils.isEmpty(addressDetail)) { // 发货
			// Only delivery needs an address; self-fetch goes straight to verification.
			ToastUtil.showShort("请选择收货地址");
		} else {
			// The verification result comes back through showIsVerified or showVerified, and both
			// submit the order.
			presenter.loadVerifyStatus();
		}
	}

	private void openRedPacketPage(Object event) {
		ActivityNavigator.navigate(this,
				WebActivity.class,
				WebActivity.createArguments(new WebPageParams("http://www.auction.example/mall/headerPage/redpacket/index.html", "", true)));
	}

	void onHideTipClick(Object event) {
		MobclickAgent.onEvent(CommitOrderActivity.this, "MCOMMIT_ORDER_HIDETIP");
	}

	/**
	 * Hides the tip banner for the rest of this screen's life.
	 */
	private void hideTipLayout(Object o) {
		tipLayout.setVisibility(View.GONE);
	}

	void onTipDismissed(Object o) {
		MobclickAgent.onEvent(CommitOrderActivity.this, "MCOMMIT_ORDER_HIDETIP");
	}

	/**
	 * 选择地址,跳转到地址列表
	 */
	void openAddressChooser(Object event) {
		// Passes the current addressId so the chooser knows the chosen one. Request code 26 is
		// used, and onActivityResult reads the address back when the result code is 26.
		Intent intent = new Intent(CommitOrderActivity.this, ChooseFetchAddressActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("choosedAddrId", addressId);
		intent.putExtras(bundle);
		startActivityForResult(intent, 26);
	}

	/**
	 * 选择发货||自提
	 */
	void onSendTypeChanged(RadioGroup group, int checkedId) {
		// Delivery total is deliverPrice minus the deduction if the box is checked; e.g. 1050 −
		// 100 = 950. Postage and the address row are shown.
		if (checkedId == deliverButton.getId()) {
			MobclickAgent.onEvent(CommitOrderActivity.this, "MCOMMIT_ORDER_CHOOSE_DELIVER");
			sendType = "1";
			if (selectCheckBox.isChecked()) {
				mergePrice = deliverPrice.subtract(redDeductionAmount);
			} else {
				mergePrice = deliverPrice;
			}
			totalText.setText("¥ " + mergePrice);
			Logger.log("couponsAdapter", "我是要运费=" + mergePrice);
			postageText.setText("¥ " + postageTotal);
			addressLayout.setVisibility(View.VISIBLE);
		} else if (checkedId == selfFetchButton.getId()) {
			MobclickAgent.onEvent(CommitOrderActivity.this, "MCOMMIT_ORDER_CHOOSE_SELFFETCH");
			sendType = "2";
			if (selectCheckBox.isChecked()) {
				mergePrice = selfFetchPrice.subtract(redDeductionAmount);
			} else {
				mergePrice = selfFetchPrice;
			}
			totalText.setText("¥ " + mergePrice);
			postageText.setText("---");
			Logger.log("couponsAdapter", "我是自提=" + mergePrice);
			addressLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 红包优惠监听
	 */
	void onRedPacketToggled(CompoundButton button, boolean check) {
		// The balance is rounded down to whole hundreds, e.g. 350 / 100 = 3, × 100 = 300. It is
		// then capped at 200 when the summed service charges exceed 10000, or at 100 otherwise.
		// Unchecking sets the deduction to zero.
		if (check) {
			// 红包抵扣
			redPacketAmount = redPacketAmount
					.divideToIntegralValue(new BigDecimal(100))
					.multiply(new BigDecimal(100));
			// 计算商品价格
			double redPackageCollection = 0;
			// Each getCharge string is parsed with Double.valueOf, which throws on non-numeric
			// text.
			for (int i = 0; i < collectionVos.size(); i++) {
				redPackageCollection = redPackageCollection
						+ Double.valueOf(collectionVos.get(i).getCharge()); // 服务费
			}
			// 限制金额
			double redPackageLimit;

			if (redPackageCollection > 10000) {
				redPackageLimit = 200;
			} else {
				redPackageLimit = 100;
			}
			// 根据红包使用规则限制使用红包的数额
			if (redPacketAmount.compareTo(new BigDecimal(redPackageLimit)) < 0) {
				// A balance below the cap is used whole; e.g. 100 with cap 200 gives 100, and 300
				// with cap 200 gives 200.
				redDeductionAmount = redPacketAmount;
			} else {
				redDeductionAmount = new BigDecimal(redPackageLimit);
			}
		} else {
			redDeductionAmount = new BigDecimal(0).setScale(0, BigDecimal.ROUND_DOWN);
		}
		// Drops any fraction so the deduction is a whole number.
		redDeductionAmount = redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN);

		// 是否发货
		if ("1".equals(sendType)) {
			// Recomputes from the base total of the current send type rather than from mergePrice,
			// so repeated toggles do not stack.
			mergePrice = deliverPrice.subtract(redDeductionAmount);
		} else { // 自提
			mergePrice = selfFetchPrice.subtract(redDeductionAmount);
		}
		totalText.setText("¥ " + mergePrice);
	}

	/**
	 * Each line is sale × factor + sale1, rounded to two places; e.g. sale 1000 and sale1 50 give
	 * 1030.0 for the 0.98 line. The third line uses factor 1.
	 */
	private void showDiscountHints(BigDecimal sale, BigDecimal sale1) {

		discountOneText.setText("下单后24小时内付款，" +
				"享受" + "98折优惠：" + "¥ " + sale.multiply(discount98).add(sale1)
				.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
		);
		discountTwoText.setText("下单后24小时至72小时内付款，" +
				"享受" + "99折优惠：" + "¥ " + sale.multiply(discount99).add(sale1)
				.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
		);
		discountThreeText.setText("下单后超过7天未付款，" +
				"加收" + "1%的管理服务费：" + "¥ " + sale.multiply(discount100).add(sale1)
				.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
		);
	}

	/**
	 * 展示数据
	 */
	@Override
	public void showOrderInfo(OrderInforResponse orderInforResponse) {
		// Fills the coupon list, address, item list and all price totals from one response, then
		// asks for the red packet balance.
		orderVos = orderInforResponse.getOrderVos();
		// The coupon section stays hidden unless the response has at least one ticket.
		if (orderInforResponse.getTickets() != null && orderInforResponse.getTickets().size() != 0) {
			couponsLayout.setVisibility(View.VISIBLE);
			couponsAdapter.setCoupons(orderInforResponse.getTickets());
			couponsAdapter.notifyDataSetChanged();
		}

		AddressVo addressVo = orderInforResponse.getAddressVo();
		// With no address returned, addressDetail stays "" and onPayClick blocks delivery until
		// one is chosen.
		if (addressVo != null) {
			addressDetail = addressVo.getAddressDetail();
			addressee = addressVo.getAddressee();
			addressId = addressVo.getAddressId() + "";
			Logger.log("this is addressId=========" + addressId);
			mobile = addressVo.getMobile();

			usernameText.setText(addressee);
			phoneText.setText(mobile);
			addressText.setText("地址：" + (addressDetail == null ? "" : addressDetail));
		}
		// With exactly one order, its number, the delay-payment row and its payment deadline are
		// shown.
		if (orderInforResponse.getOrderVos().size() == 1) {// 1个,显示最后支付时间
			Logger.log("订单id===" + orderInforResponse.getOrderVos().get(0).getId());
			orderNumText.setText(orderInforResponse.getOrderVos().get(0).getOrderNo());

			delayLayout.setVisibility(View.VISIBLE);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// getOutConfirmTime is read as epoch milliseconds and formatted as date and minute.
			String d1 = sdf.format(new Date(new Long(orderInforResponse.getOrderVos().get(0).getOutConfirmTime())));
			limitTimeText.setText(d1);
		}
		orderAdapter.setOrderInfo(orderInforResponse);
		orderAdapter.notifyDataSetChanged();

		// collectionVos and getOrderVos are read with the same index i, so each collection is
		// priced with the time type of the order at that position.
		collectionVos = orderInforResponse.getCollectionVos();
		collectionCount = collectionVos.size();
		double couponAmounts = 0;
		// Per item, (bidPrice − priceDown) is scaled by setOrderTimeType: "1" × 0.98, "2" × 0.99,
		// "3" × 1, "4" × 1.01, and any other type adds 0. E.g. bid 1000, priceDown 100, type "1"
		// gives 882.00.
		for (int i = 0; i < collectionVos.size(); i++) {
			// The price reductions are summed as doubles only for couponNumText.
			couponAmounts = couponAmounts + Double.parseDouble(collectionVos.get(i).getPriceDown());
			postageTotal = new BigDecimal(collectionVos.get(i).getPostage())
					.add(postageTotal);
			// 按付款时段折算成交价
			BigDecimal kristineDate = new BigDecimal(0);
			if (orderInforResponse.getOrderVos().get(i).getSetOrderTimeType().equals("1")) {
				kristineDate = new BigDecimal(collectionVos.get(i).getBidPrice()).subtract(new BigDecimal(collectionVos.get(i).getPriceDown()))
						.multiply(discount98).setScale(2, BigDecimal.ROUND_HALF_UP);
				Logger.log("kristineDate---sdf", kristineDate + "");
			} else if (orderInforResponse.getOrderVos().get(i).getSetOrderTimeType().equals("2")) {
				kristineDate = new BigDecimal(collectionVos.get(i).getBidPrice()).subtract(new BigDecimal(collectionVos.get(i).getPriceDown()))
						.multiply(discount99).setScale(2, BigDecimal.ROUND_HALF_UP);
				Logger.log("kristineDate---sdf", kristineDate + "");
			} else if (orderInforResponse.getOrderVos().get(i).getSetOrderTimeType().equals("3")) {
				kristineDate = new BigDecimal(collectionVos.get(i).getBidPrice()).subtract(new BigDecimal(collectionVos.get(i).getPriceDown()))
						.multiply(discount100).setScale(2, BigDecimal.ROUND_HALF_UP);
				Logger.log("kristineDate---sdf", kristineDate + "");
			} else if (orderInforResponse.getOrderVos().get(i).getSetOrderTimeType().equals("4")) {
				kristineDate = new BigDecimal(collectionVos.get(i).getBidPrice()).subtract(new BigDecimal(collectionVos.get(i).getPriceDown()))
						.multiply(discount101).setScale(2, BigDecimal.ROUND_HALF_UP);
			}
			// Adds onto the current mergePrice, which is 0 until this or a coupon pick changes it.
			mergePrice = mergePrice.add(kristineDate);

			String setOrderTimeType = orderInforResponse.getOrderVos().get(i).getSetOrderTimeType();
		}
		// deliverPrice = items plus postage, and selfFetchPrice removes the postage again; e.g.
		// 882 + 20 gives 902 and 882.
		mergePrice = mergePrice.add(postageTotal);
		deliverPrice = mergePrice;

		selfFetchPrice = mergePrice.subtract(postageTotal);
		couponNumText.setText("¥ " + couponAmounts);

		// 获取我的红包
		presenter.loadRedPages();

		// Order ids 12 and 34 become "12N34N", which submitOrder and the pay center receive.
		StringBuffer buffer = new StringBuffer();
		StringBuffer buffer1 = new StringBuffer();
		for (int a = 0; a < orderInforResponse.getOrderVos().size(); a++) {
			buffer.append(orderInforResponse.getOrderVos().get(a).getId()).append("N");
		}
		mergeOrderId = buffer.toString();
		mergeOrderIdExtra = buffer1.toString();
		postageText.setText("¥ " + postageTotal);
		totalText.setText("¥ " + mergePrice);
	}

	/**
	 * 显示订单升级/上新通知
	 */
	@Override
	public void showOrderNotice(OrderNoticationResponse orderNoticationResponse) {
		// The dialog appears only when AppHelper allows it and the content text is non-empty.
		Logger.log("orderNotication", orderNoticationResponse.getTitle());
		// 是否显示
		if (AppHelper.isOrderDialogShown(this)) {
			if (orderNoticationResponse.getContentText() != null
					&& !orderNoticationResponse.getContentText().isEmpty()) {
				// 显示提示信息
				OrderNoticationDialog.createAndShow(this, orderNoticationResponse);
			}
		}

	}

	@Override
	public void showMessage(String message) {
		// Payment success refreshes order lists and signals the H5 page with code 1.
		EventBus.getDefault().post(new RefreshOrderList());
		Logger.log("支付成功跳到待发货\n" + message);
		if (isFromH5) {
			EventBus.getDefault().post(new JavaScripEvent(1));
		}

		// Delivery opens the "待发货" list (status "2"), self-fetch the "待收货" list (status "3"); the
		// screen finishes in both cases.
		if ("1".equals(sendType)) { // 发货 待发货
			ActivityNavigator.navigate(this, SingleOrderListActivity.class,
					SingleOrderListActivity.newArguments("待发货", "2"));
			finish();
		} else { // 自提 待收货
			ActivityNavigator.navigate(this, SingleOrderListActivity.class,
					SingleOrderListActivity.newArguments("待收货", "3"));
			finish();
		}
	}

	@Override
	public void onError(ApiException throwable) {
		// Code 0 goes to the H5 page on error; nothing is shown here.
		if (isFromH5) {
			EventBus.getDefault().post(new JavaScripEvent(0));
		}
	}

	@Override
	public void onFailure(ApiException throwable) {
	}

	@Override
	public void showFailure(String message) {
		// A failure message leads to the call-permission request, so a granted permission dials
		// the agent's phone.
		MobclickAgent.onEvent(CommitOrderActivity.this, "MCOMMIT_ORDER_CONTACT_SERVICE");
		requestCallPermission();
	}

	/**
	 * 触发支付
	 */
	@Override
	public void showIsVerified(IsVerifiedResponse isVerifiedResponse) {
		// Shows an empty toast before submitting.
		ToastUtil.showShort("");
		Logger.log("sendType=" + sendType + "::addressId=" + addressId + "::mergeOrderId" + mergeOrderId);
		// An unchecked box forces the deduction to zero; a checked one keeps the value from
		// onRedPacketToggled or the red packet load. It is sent as a whole-number string, e.g.
		// "200".
		if (selectCheckBox.isChecked()) {
		} else {
			redDeductionAmount = new BigDecimal(0).setScale(0, BigDecimal.ROUND_DOWN);
		}
		Logger.log("抵扣金额=" + redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN));
		presenter.submitOrder(couponId, sendType, addressId, mergeOrderId,
				String.valueOf(redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN)));
	}

	/**
	 * Same submission as showIsVerified, reached through the other verification callback.
	 */
	@Override
	public void showVerified(VerifiedResponse verifiedResponse) {
		// 判断红包选择
		if (selectCheckBox.isChecked()) {
		} else {
			redDeductionAmount = new BigDecimal(0).setScale(0, BigDecimal.ROUND_DOWN);
		}
		Logger.log("抵扣金额=" + redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN));
		presenter.submitOrder(couponId, sendType, addressId, mergeOrderId,
				String.valueOf(redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN)));
	}

	/**
	 * 提交订单，跳转到聚合支付页面
	 */
	private BilInforResponse billInfo;

	/**
	 * billInfo is kept because result codes 48 and 49 in onActivityResult read its payRecordsId;
	 * it is null until this runs.
	 */
	@Override
	public void showBillInfo(BilInforResponse billinfo) {
		this.billInfo = billinfo;
		Logger.log("最终支付金额=" + mergePrice);
		// Opens the pay dialog with the record id, balance and current mergePrice as a double,
		// using code 44 both in its arguments and as the request code.
		ActivityNavigator.navigate(this, PayDialogActivity.class,
				PayDialogActivity.buildMergePayArgs(billinfo.getPayRecordsId(),
						billinfo.getBalance(),
						Double.valueOf(mergePrice.toString()),
						44),
				44);
	}

	@Override
	public void onWarning(ApiException throwable) {
		if (throwable != null) {
			ToastUtil.showShort(throwable.message);
		}
	}

	@Override
	public void onComplete() {
		// The stored balance string from showMyRedPages is capped at selfFetchPrice ×
		// redDeductionRate; e.g. 882 × 0.1 = 88.2 caps 300 to 88.2, truncated to 88.
		redPacketAmount = new BigDecimal(userInfo.getRedPacketAmount());
		if (redPacketAmount.compareTo(selfFetchPrice.multiply(new BigDecimal(redDeductionRate))) >= 0) {
			redDeductionAmount = selfFetchPrice.multiply(new BigDecimal(redDeductionRate));
		} else {
			redDeductionAmount = redPacketAmount;
		}
		redDeductionAmount = redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN);
		// 如果为零，不可点击
		if (redDeductionAmount.compareTo(new BigDecimal(0)) == 0) {
			redPageCouponLayout.setClickable(false);
		} else {
			redPageCouponLayout.setClickable(true);
		}
		redPageCouponNumText.setText("￥" + redDeductionAmount);
	}

	/**
	 * 获取红包金额
	 */
	@Override
	public void showMyRedPages(MyRedPageResponse myRedPageResponse) {
		// The raw total is stored in userInfo so onComplete can read it later.
		userInfo.setRedPacketAmount(String.valueOf(myRedPageResponse.getTotalAmounts()));
		Logger.log("红包总额==" + myRedPageResponse.getTotalAmounts());
		// Cut to two places, then to whole hundreds; e.g. 256.78 becomes 200.
		redPacketAmount = new BigDecimal(Double.valueOf(myRedPageResponse.getTotalAmounts())).setScale(2, BigDecimal.ROUND_DOWN);
		redPacketAmount.divideToIntegralValue(new BigDecimal(100));
		redPacketAmount = redPacketAmount
				.divideToIntegralValue(new BigDecimal(100))
				.multiply(new BigDecimal(100));
		double redPackageCollection = 0;
		for (int i = 0; i < collectionVos.size(); i++) {
			redPackageCollection = redPackageCollection
					+ Double.valueOf(collectionVos.get(i).getCharge()); // 服务费
		}
		// 限制金额
		double redPackageLimit;

		// Same cap as onRedPacketToggled: 200 above 10000 in service charges, else 100; e.g. 200
		// with charges 8000 gives 100.
		if (redPackageCollection > 10000) {
			redPackageLimit = 200;
		} else {
			redPackageLimit = 100;
		}

		if (redPacketAmount.compareTo(new BigDecimal(redPackageLimit)) < 0) {
			redDeductionAmount = redPacketAmount;
		} else {
			redDeductionAmount = new BigDecimal(redPackageLimit);
		}

		// This value is only what the row displays; the total changes only when the box is
		// toggled.
		redDeductionAmount = redDeductionAmount.setScale(0, BigDecimal.ROUND_DOWN);
		// 如果为零，不可点击
		if (redDeductionAmount.compareTo(new BigDecimal(0)) == 0) {
			redPageCouponLayout.setClickable(false);
		} else {
			redPageCouponLayout.setClickable(true);
		}
		redPageCouponNumText.setText("￥" + redDeductionAmount);
	}

	@Override
	public void onRestResult(RestResponse restResponse) {
	}

	@Override
	public void showSuccess(String msg) {

	}

	@Override
	public void showPacketFailure(String msg) {

	}

	@Override
	public void showMyCoupons(MyCouponsResponse myCouponsResponse) {
	}

	@Override
	public void showPacketMessage(String msg) {

	}

	/**
	 * Back asks for confirmation instead of closing at once.
	 */
	@Override
	public void onBackPressed() {
		confirmExit();
	}


	public void confirmExit() {
		showAbandonPayDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 地址
		if (resultCode == 26) {
			// Result code 26 carries the chosen address in extras; data is read without a null
			// check.
			addressDetail = data.getStringExtra("addr");
			addressee = data.getStringExtra("name");
			addressId = data.getStringExtra("addressId");
			mobile = data.getStringExtra("mobile");

			usernameText.setText(addressee);
			phoneText.setText(mobile);
			addressText.setText("地址：" + (addressDetail == null ? "" : addressDetail));
		} else if (resultCode == 49) { // 支付完成回调
			if (!TextUtils.isEmpty(billInfo.getPayRecordsId())) {
				presenter.loadPayRecord(billInfo.getPayRecordsId());
			}
		} else if (resultCode == 48) { // 支付
			//点击自提、发货后的支付
			Intent payIntent = new Intent(CommitOrderActivity.this, PayCenterActivity.class);
			// Opens the pay center with the merged ids and total; mergeAmount goes in as the
			// BigDecimal and payCost as its text.
			payIntent.putExtra("isFromH5", isFromH5);
			payIntent.putExtra("orderId", mergeOrderId);
			payIntent.putExtra("mergeAmount", mergePrice);
			payIntent.putExtra("orderCode", billInfo.getPayRecordsId());
			payIntent.putExtra("payCost", "" + mergePrice);
			payIntent.putExtra("inType", 2);
			// orderType 44 is added only when more than one order is merged.
			if (orderVos.size() > 1) {
				payIntent.putExtra("orderType", 44);
			}
			startActivityForResult(payIntent, 44);
		}
	}

	/**
	 * "是" abandons payment and closes the screen; "否" only closes the dialog.
	 */
	public void showAbandonPayDialog() {
		final NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(this);
		dialog.withMessage("是否放弃支付？")
				.withCancelText("否")
				.withConfirmText("是")
				.setConfirmClick(v -> abandonPay(dialog, v))
				.setCancelClick(v -> dismissDialog(dialog, v)).show();
	}

	void abandonPay(NiftyBuilderDialog dialog, View view) {
		dialog.dismiss();
		// Code 2 tells the H5 page that payment was abandoned.
		if (isFromH5) {
			EventBus.getDefault().post(new JavaScripEvent(2));
		}
		finish();
	}

	/**
	 * Static because it uses only the dialog it is given.
	 */
	static void dismissDialog(NiftyBuilderDialog dialog, View view) {
		dialog.dismiss();
	}


	// 拨打电话的权限
	private void requestCallPermission() {
		// Request code 0 ties the result to the @PermissionSuccess and @PermissionFail methods
		// with that code.
		PermissionGen
				.with(this)
				.addRequestCode(0)
				.permissions(Manifest.permission.READ_PHONE_STATE)
				.request();
	}

	@PermissionSuccess(requestCode = 0)
	public void onCallPermissionGranted() {
		// Dials the agent phone stored in userInfo.
		AppHelper.dialPhone(this, userInfo.getAgentPhone());
	}

	@PermissionFail(requestCode = 0)
	public void onCallPermissionDenied() {
	}

}
