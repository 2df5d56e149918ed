/*
 * Shows one order's details and lets the user call customer service, confirm receipt, or open the
 * ordered item. initExtras passes the intent's orderId to OrderPresenter2. init binds the views,
 * gives the presenter the token and member id, and starts loadOrderDetail and loadAgentDetail. The
 * presenter answers through the OrderDetailView callbacks. showOrderDetail fills the views and
 * stores detailResponse and orderStateType, and these two values later decide whether an item
 * click is allowed. showMessage supplies a phone number, which is dialed after a permission
 * request succeeds. showOrderConfirm updates the screen after receipt is confirmed. Failures open
 * a dialog that either reloads the order or closes the screen.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.cyrivo.ancientart_android.global.AppConfig;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.AddressVo;
import cn.cyrivo.ancientart_android.model.CollectionOrderVo;
import cn.cyrivo.ancientart_android.model.OrderConfirmResponse;
import cn.cyrivo.ancientart_android.model.OrderDetailResponse;
import cn.cyrivo.ancientart_android.model.OrderDetailVo;
import cn.cyrivo.ancientart_android.model.event.RefreshOrderList;
import cn.cyrivo.ancientart_android.presenter.OrderPresenter2;
import cn.cyrivo.ancientart_android.ui.auction.CollectionDetailActivity;
import cn.cyrivo.ancientart_android.ui.web.WebNotitleActivity;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.ui.widget.RoundCornersImageView;
import cn.cyrivo.ancientart_android.utils.AppHelper;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.ui.web.WebPageParams;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseFuncActivity implements MemberView.OrderDetailView {

    /**
     * 地址条目布局
     */
    private RelativeLayout addressLayout;
    /**
     * 联系客服按钮
     */
    private Button phoneButton;
    /**
     * 查看单品按钮
     */
    private LinearLayout sanchayLayout;
    /**
     * 收获人
     */
    private TextView usernameText;
    /**
     * 手机号
     */
    private TextView phoneText;
    /**
     * 收货地址
     */
    private TextView addressText;
    /**
     * 订单号
     */
    private TextView orderNumText;
    /**
     * 藏品名
     */
    private TextView nameText;
    /**
     * 标准
     */
    private TextView sizeText;
    /**
     * 成交价
     */
    private TextView priceText;
    /**
     * 配送方式
     */
    private TextView deliverMethodText;
    /**
     * 运单号
     */
    private TextView deliverNumText;
    /**
     * 下单时间
     */
    private TextView placeOrderTimeText;
    /**
     * 提取时间
     */
    private TextView takeGoodsTimeText;
    /**
     * 配送费用
     */
    private TextView deliveryMoneyText;
    /**
     * 优惠券
     */
    private TextView couponMoneyText;
    /**
     * 实付款
     */
    private TextView payMoneyText;

    private TextView payMoneyTitleText;

    private UserInfoXML userInfo;

    private OrderDetailResponse detailResponse;

    /**
     * The "orderId" key must match the key that initExtras reads.
     */
    public static Bundle createArguments(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        return bundle;
    }

    public OrderPresenter2 newOrderDetailPresenter() {
        return new OrderPresenter2(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newOrderDetailPresenter();
    }

    @Override
    public void initExtras() {
        // getStringExtra returns null if the activity was started without createArguments, and
        // that null is passed to the presenter unchanged.
        String orderId = getIntent().getStringExtra("orderId");
        ((OrderPresenter2) presenter).setOrderType(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetail_new;
    }

    private RoundCornersImageView productImage;

    /**
     * 确认收货按钮
     */
    private Button checkExpButton;

    /**
     * 分割图
     */
    private View dividerView;

    private TextView orderStateText;

    /**
     * 订单状态图标
     */
    private ImageView stateIcon;

    @Override
    public void init() {
        addressLayout = (RelativeLayout) findView(R.id.aod_rl_addr);
        phoneButton = (Button) findView(R.id.aod_btn_phone);
        sanchayLayout = (LinearLayout) findView(R.id.aod_ll_sanchay);
        usernameText = (TextView) findView(R.id.aod_tv_username);
        phoneText = (TextView) findView(R.id.aod_tv_phone);
        addressText = (TextView) findView(R.id.aod_tv_address);
        orderNumText = (TextView) findView(R.id.aod_tv_ordernum);
        nameText = (TextView) findView(R.id.aod_tv_name);
        sizeText = (TextView) findView(R.id.aod_tv_size);
        priceText = (TextView) findView(R.id.aod_tv_price);
        deliverMethodText = (TextView) findView(R.id.aod_tv_delivermethod);
        deliverNumText = (TextView) findView(R.id.aod_tv_delivernum);
        placeOrderTimeText = (TextView) findView(R.id.aod_tv_placeorder_time);
        takeGoodsTimeText = (TextView) findView(R.id.aod_tv_takegoods_time);
        deliveryMoneyText = (TextView) findView(R.id.aod_tv_delivery_money);
        couponMoneyText = (TextView) findView(R.id.aod_tv_coupon_money);
        payMoneyText = (TextView) findView(R.id.aod_tv_pay_money);
        payMoneyTitleText = (TextView) findView(R.id.aod_tv_paymoney_t);

        productImage = (RoundCornersImageView) findView(R.id.aod_iv_image);
        checkExpButton = (Button) findView(R.id.aod_btn_checkexp);
        dividerView = findView(R.id.aod_v_line);
        orderStateText = (TextView) findView(R.id.tv_orderstate);
        stateIcon = (ImageView) findView(R.id.iv_state);

        // The cached user info supplies the token and member id passed to the presenter just
        // below.
        userInfo = UserInfoXML.getInstance(this);

        ((OrderPresenter2) presenter).setOrderNo(userInfo.getToken());
        ((OrderPresenter2) presenter).setAgentId(userInfo.getMemberId());
        ((OrderPresenter2) presenter).loadOrderDetail();
        ((OrderPresenter2) presenter).loadAgentDetail();
    }

    @Override
    public void initViews() {
        // The back arrow is looked up by id here because no field holds it.
        clicks(findView(R.id.ivBack))
                .subscribe(o -> onBackClick(o));
        // The service button logs its event and then asks the presenter to callAgent. The number
        // to dial comes back later through showMessage.
        clicks(phoneButton)
                .doOnNext(o -> onContactServiceClick(o))
                .subscribe(o -> onConfirmReceiveRequest(o));
        // Receipt is only confirmed after the user accepts the dialog, never directly on click.
        clicks(checkExpButton)
                .doOnNext(o -> trackConfirmReceive(o))
                .subscribe(o -> showConfirmReceiveDialog(o));
        // The analytics event is logged on every click, even one the filters then drop. The click
        // goes through only once details have loaded and the state is not 12, 9, 8 or 7.
        clicks(sanchayLayout)
                .doOnNext(o -> trackSanchayDetail(o))
                .filter(this::hasDetail)
                .filter(this::canCheckExpress)
                .subscribe(o -> onSanchayClick(o));
    }

    final void onBackClick(Object object) {
        finish();
    }

    final void onContactServiceClick(Object object) {
        MobclickAgent.onEvent(this, "ORDER_DETAIL_CONTACT_SERVICE");
    }

    final void onConfirmReceiveRequest(Object object) {
        ((OrderPresenter2) presenter).callAgent();
    }

    final void trackConfirmReceive(Object object) {
        MobclickAgent.onEvent(this, "ORDER_DETAIL_CINFIRM_RECEIVE");
    }

    final void showConfirmReceiveDialog(Object object) {
        NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(this);
        dialog.withMessage("是否确认收货？")
                .withConfirmText("确认")
                .setCancelClick(o -> OrderDetailActivity.dismissDialog(dialog, o))
                .setConfirmClick(o -> onConfirmReceiveOk(dialog, o))
                .show();
    }

    /**
     * Static so it can serve as the dialog's cancel listener without reaching the activity's
     * state.
     */
    static void dismissDialog(NiftyBuilderDialog dialog, View view) {
        dialog.dismiss();
    }

    final void onConfirmReceiveOk(NiftyBuilderDialog dialog, View view) {
        dialog.dismiss();
        ((OrderPresenter2) presenter).confirmOrder();
    }

    final void trackSanchayDetail(Object object) {
        MobclickAgent.onEvent(this, "ORDER_DETAIL_SANCHAY_DETAIL");
    }

    /**
     * detailResponse is set only by a successful showOrderDetail, so this stops onSanchayClick
     * from reading a missing response.
     */
    final Boolean hasDetail(Object object) {
        return detailResponse != null;
    }

    /**
     * 订单状态为12、9、8、7时不可查看单品
     */
    final Boolean canCheckExpress(Object object) {
        // For example, orderStateType 9 returns false and the click is dropped. The initial value
        // 0 would pass this check, but hasDetail runs first.
        return !(orderStateType == 12
                || orderStateType == 9
                || orderStateType == 8
                || orderStateType == 7);
    }

    /**
     * orderType 1 opens the collection page with -1 and the collection id. Type 2 only shows a
     * toast. Type 3 builds a web URL such as defaultUrl + "id=5&collection_id=7&caller=native"
     * from the two seckill ids. Any other type is logged as an error.
     */
    final void onSanchayClick(Object object) {
        //根据orderType 判断是1普通，2线下，3秒杀
        if (detailResponse.getOrderDetailVo().getOrderType() == 1) {
            ActivityNavigator.startActivity(this, CollectionDetailActivity.class, CollectionDetailActivity.createBundle(-1, detailResponse.getCollectionVo().getCollectionId()));
        } else if (detailResponse.getOrderDetailVo().getOrderType() == 2) {
            ToastUtil.showShort("该订单为线下订单");
        } else if (detailResponse.getOrderDetailVo().getOrderType() == 3) {
            String urlStr = WebNotitleActivity.defaultUrl + "id=" + detailResponse.getOrderDetailVo().getSeckillId() +
                    "&collection_id=" + detailResponse.getOrderDetailVo().getSeckillCollectionId() + "&caller=native";
            Logger.debug("url");
            WebPageParams param = new WebPageParams(urlStr, "", true);
            ActivityNavigator.startActivity(AppConfig.appContext, WebNotitleActivity.class, WebNotitleActivity.createArguments(param));
        } else {
            Logger.error("订单orderType不是1,2,3类型  orderTpye=" + detailResponse.getOrderDetailVo().getOrderType());
        }
    }

    /**
     * Set by showMessage and read by callPhone once the permission is granted. It stays empty
     * until the presenter supplies a number.
     */
    private String phoneNumber = "";

    /**
     * 订单状态
     */
    private int orderStateType = 0;

    @Override
    public void showOrderDetail(OrderDetailResponse response) {
        // On failure the previous detailResponse and orderStateType are kept, so earlier click
        // gating still applies.
        if (!response.isSuccess()) {

            showStateErrorDialog();
            return;
        }
        resetLoadingState();
        this.detailResponse = response;
        // State 2 shows the first icon, state 3 the second, and any other state the third.
        orderStateType = response.getOrderDetailVo().getOrderStateType();
        if(orderStateType == 2){
            stateIcon.setBackground(getResources().getDrawable(R.drawable.common_def_1));
        }else if(orderStateType == 3){
            stateIcon.setBackground(getResources().getDrawable(R.drawable.common_def_2));
        }else{
            stateIcon.setBackground(getResources().getDrawable(R.drawable.common_def_3));
        }
        // This state text is overwritten further down by the presenter's remark whenever orderVo
        // is present.
        takeGoodsTimeText.setText(response.getOrderDetailVo().getOrderStateTypeStr());
        orderStateText.setText(response.getOrderDetailVo().getOrderStateTypeStr());
        int ifCanConfirm = response.getOrderDetailVo().getIfCanConfirm(); //1表示可以确认订单，0表示不可以确认订单
        AddressVo addrVo = response.getAddressVo();
        CollectionOrderVo collectionVo = response.getCollectionVo();
        OrderDetailVo orderVo = response.getOrderDetailVo();

        // State 12 hides the address block and switches the pay-money title. For other states the
        // address is filled only when addrVo is non-null.
        if (orderStateType == 12) {

            addressLayout.setVisibility(View.GONE);
            payMoneyTitleText.setText(getResources().getString(R.string.aod_pay_money2));
        } else if (addrVo != null) {
            addressText.setText("地址：" + addrVo.getAddressDetail());
            phoneText.setText(addrVo.getMobile());
            usernameText.setText(addrVo.getAddressee());
        }
        if (collectionVo != null) {
            nameText.setText(collectionVo.getCollectionName());
            sizeText.setText(collectionVo.getSpecification());
            ImageLoader.loadImageWithThumbnail(productImage,
                    collectionVo.getImgUrl(),
                    R.drawable.mine_defaulthead,
                    R.drawable.mine_defaulthead);
        }
        if (orderVo != null) {
            ((OrderPresenter2) presenter).setOrderType(orderVo.getOrderId());
            orderStateType = orderVo.getOrderStateType();
            // Amounts are shown exactly as the model returns them after "¥ ", with no rounding or
            // formatting.
            priceText.setText("¥ " + orderVo.getBidPrice());
            payMoneyText.setText("¥ " + orderVo.getCharge());
            deliveryMoneyText.setText("¥ " + orderVo.getPostage());
            couponMoneyText.setText("¥ " + orderVo.getPriceDown());
            // Uses the presenter's stored remark, which showOrderConfirm sets to the confirmed
            // state string.
            takeGoodsTimeText.setText(((OrderPresenter2) presenter).getRemark());
            placeOrderTimeText.setText(orderVo.getCreateDate() + "");
            // Only an exactly empty order number gets the "- - -" placeholder.
            if ("".equals(orderVo.getOrderNo())) {
                orderNumText.setText("- - -");
            } else {
                orderNumText.setText(orderVo.getOrderNo());
            }
            String expressNo = orderVo.getExpressNo();
            String express = orderVo.getExpress();
            if (orderVo != null) {
                // sendType 1 means express delivery. Any other value is treated as self-pickup,
                // which hides the address block and shows a zero delivery fee. The checks after
                // this can still overwrite those texts: a non-null expressNo replaces the number
                // placeholder, and a non-empty express name replaces the method text.
                if (orderVo.getSendType() == 1) {
                    deliverMethodText.setText("快递");
                } else {
                    deliverMethodText.setText("上门自提");
                    deliverNumText.setText("- - -");
                    addressLayout.setVisibility(View.GONE);
                    deliveryMoneyText.setText("¥ 0.0");
                }
                if (expressNo != null) {
                    deliverNumText.setText(expressNo);
                } else {
                    deliverNumText.setText("- - -");
                }
                if (express != null && !express.equals("")) {
                    deliverMethodText.setText("快递（" + express + ")");
                }
            } else {
                deliverNumText.setText("- - -");
                deliverMethodText.setText("- - -");
            }

        }

        // The confirm button shows only when ifCanConfirm is 1 and the state is not 4. For
        // example, ifCanConfirm 1 with state 4 hides it.
        if (ifCanConfirm == 1 && (orderStateType != 4)) {
            checkExpButton.setVisibility(View.VISIBLE);
        } else {
            checkExpButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderRefresh() {
        // A refresh request from the presenter is shown with the same error dialog used for a
        // failed load.
        showStateErrorDialog();
    }

    @Override
    public void showMessage(String msg) {

        // The message is treated as the phone number to dial, not as text for the user.
        phoneNumber = msg;

        requestPhonePermission();
    }

    /**
     * 直接调用权限请求
     */
    private void requestPhonePermission() {

        // Request code 0 links this request to the @PermissionSuccess and @PermissionFail methods
        // below, which use the same code.
        PermissionGen.with(this)
                .addRequestCode(0)
                .permissions(new String[]{Manifest.permission.READ_PHONE_STATE})
                .request();
    }

    /**
     * 电话权限允许，可以拨打电话了
     */
    @PermissionSuccess(requestCode = 0)
    public void callPhone() {

        // Dials whatever number showMessage last stored.
        AppHelper.dialPhone(this, phoneNumber);
    }

    /**
     * 电话权限拒绝的情况
     */
    @PermissionFail(requestCode = 0)
    public void onPhonePermissionDenied() {

    }

    @Override
    public void showOrderConfirm(OrderConfirmResponse response) {
        ((OrderPresenter2) presenter).setRemark(response.getOrderStateTypeStr());
        // After confirmation the state text is updated and the confirm button is hidden, so the
        // order cannot be confirmed twice from this screen.
        takeGoodsTimeText.setText(response.getOrderStateTypeStr());
        ToastUtil.showShort("订单完成");
        checkExpButton.setVisibility(View.GONE);
    }

    @Override
    public void onOrderFinish() {
        resetLoadingState();
    }

    /**
     * 重置加载状态
     */
    private void resetLoadingState() {

    }

    /**
     * 订单状态异常提示弹出框
     */
    public void showStateErrorDialog() {
        // Touching outside and pressing back are both disabled, so the user must pick one of the
        // two buttons.
        NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(this);
        dialog.setCanceledOnTouchOutside(false);
        // The button labelled as cancel reloads the order, and the button labelled as confirm
        // notifies the order list and closes this screen.
        dialog.withMessage("订单状态异常，请点击确认或下拉刷新")
                .withConfirmText("否")
                .withCancelText("是")
                .setCancelClick(o -> reloadOnDialogOk(dialog, o))
                .setConfirmClick(o -> finishOnDialogOk(dialog, o))
                .withCancelable(false)
                .show();
    }

    final void reloadOnDialogOk(NiftyBuilderDialog dialog, View view) {
        ((OrderPresenter2) presenter).loadOrderDetail();
        dialog.dismiss();
    }

    final void finishOnDialogOk(NiftyBuilderDialog dialog, View view) {
        // The event is posted before finish so that subscribers to RefreshOrderList are notified
        // as this screen closes.
        EventBus.getDefault().post(new RefreshOrderList());
        dialog.dismiss();
        finish();
    }

}
