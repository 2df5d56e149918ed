/*
 * Shows the logged-in member's profile: avatar, masked phone, nickname, balance, red packet
 * amount, VIP grade and points. It also has tiles that open order, balance, address, VIP, agent
 * and other screens. Cached values from userInfo are painted first, in initViews, onResume and
 * onHiddenChanged. onResume then asks LoginPresenter2 to log in with the stored token, and the
 * presenter callbacks (showLoginToken, onLoginFinish, showMyRedPages, showError) save the fresh
 * data and repaint. Every tile tap passes a network check before it navigates. The share tile
 * first asks for phone-state permission, and the dialog it opens is later used in onActivityResult
 * to route social-login results.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncFragment;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.view.MemberView;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberLoginTokenResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.MyRedPageResponse;
import cn.cyrivo.ancientart_android.model.VipGradleConfig;
import cn.cyrivo.ancientart_android.presenter.LoginPresenter2;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.utils.LoginChecker;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.manager.MemberManager;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.evlador.library.app.App;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的模块主Fragment
 */

public class MyCenterFragment extends BaseFuncFragment implements MemberView.LoginTokenView {
    private TextView accountText;//手机号
    private TextView nicknameText;//昵称
    private TextView vipLevelText;//VIP等级(显示)
    private TextView levelLineText;//等级显示(积分)
    private TextView redPacketAmountText;//红包金额
    private RelativeLayout abLayout;//余额
    private RelativeLayout editDataLayout;//编辑数据
    private RelativeLayout allOrderLayout;//全部订单
    private RelativeLayout attentionLayout;//关注
    private RelativeLayout couponLayout;//优惠卷
    private RelativeLayout redPacketLayout;//红包
    private RelativeLayout myBidLayout;//我的竞拍
    private RelativeLayout recommendLayout;//推荐
    private RelativeLayout addressLayout;//地址
    private RelativeLayout introLayout;//简介
    private RelativeLayout vipLayout;//中心
    private RelativeLayout agentLayout;//我的代理
    private RelativeLayout unpaidLayout;//待支付
    private RelativeLayout unsentLayout;//待发货
    private RelativeLayout unreceivedLayout;//待收货
    private RelativeLayout afterSaleLayout;//售后处理
    private TextView balanceText;//余额
    private LinearLayout titleRightLayout;
    private UserInfoXML userInfo;
    private String mobile = ""; // 手机号
    /**
     * Built from mobile in refreshUserInfo, keeping the first three and last four digits, so
     * 12345678901 becomes 123****8901.
     */
    private String maskedMobile = ""; // 屏蔽手机号的中间四位数字
    private String portraitUrl = "";//头像路径
    /**
     * Null until phone-state permission is granted; onActivityResult checks it before forwarding
     * results to the share SDK.
     */
    private ShareDialog shareDialog;
    private ImageView headImage;

    @Override
    public BasePresenter createPresenter() {
        // The presenter returned here is cast to LoginPresenter2 in onResume and onHiddenChanged,
        // so it must keep that type.
        return createMyCenterPresenter();
    }

    public LoginPresenter2 createMyCenterPresenter(){
        return new LoginPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycenter;
    }


    @Override
    public void initViews() {
        accountText = (TextView) findView(R.id.mc_tv_account);
        nicknameText = (TextView) findView(R.id.mc_tv_nickname);
        levelLineText = (TextView) findView(R.id.mc_tv_levelline);
        vipLevelText = (TextView) findView(R.id.mc_iv_viplevel);
        redPacketAmountText = (TextView) findView(R.id.mc_tv_red2);
        abLayout = (RelativeLayout) findView(R.id.mc_rl_ab);
        editDataLayout = (RelativeLayout) findView(R.id.mc_rl_edtdata);
        allOrderLayout = (RelativeLayout) findView(R.id.mc_rl_allorder);
        attentionLayout = (RelativeLayout) findView(R.id.mc_rl_attention);
        couponLayout = (RelativeLayout) findView(R.id.mc_rl_coupon);
        redPacketLayout = (RelativeLayout) findView(R.id.mc_rl_redpag);
        myBidLayout = (RelativeLayout) findView(R.id.mc_rl_mybid);
        recommendLayout = (RelativeLayout) findView(R.id.mc_rl_recom);
        addressLayout = (RelativeLayout) findView(R.id.mc_rl_addrmange);
        introLayout = (RelativeLayout) findView(R.id.mc_rl_intro);
        vipLayout = (RelativeLayout) findView(R.id.mc_rl_vc);
        agentLayout = (RelativeLayout) findView(R.id.mc_rl_myagent);
        unpaidLayout = (RelativeLayout) findView(R.id.mc_rl_unpay);
        unsentLayout = (RelativeLayout) findView(R.id.mc_rl_unsend);
        unreceivedLayout = (RelativeLayout) findView(R.id.mc_rl_unreceived);
        afterSaleLayout = (RelativeLayout) findView(R.id.mc_rl_aftersold);
        titleRightLayout = (LinearLayout) findView(R.id.mc_titleRight);
        balanceText = (TextView) findView(R.id.mc_tv_ab2);
        headImage = (ImageView) findView(R.id.mc_riv_head);
        // Must be assigned before refreshUserInfo and before any presenter callback, since all of
        // them read the cached member data through it.
        userInfo = UserInfoXML.getInstance(getActivity());

        // When not logged in, showMessage both toasts and opens LoginActivity, and the views keep
        // their layout defaults.
        if (!LoginChecker.isLoggedIn(getActivity())) {
            showMessage("您尚未登录，请先登录！");

        } else {
        refreshUserInfo();
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {

        // Paints the screen only from cached values and makes no network call.
        portraitUrl = userInfo.getPortraitUrl();

        if (!TextUtils.isEmpty(portraitUrl)) {
            ImageLoader.loadCircleImage(headImage, portraitUrl, 50, R.drawable.mine_defaulthead);
        }

        mobile = userInfo.getMobile();
        // Only an 11-character number is masked; any other length leaves accountText as it was.
        // Example: "12345678901" gives substring(0,3) = "123" plus "****" plus substring(7) =
        // "8901".
        if (mobile.length() == 11) {
            maskedMobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            accountText.setText(maskedMobile);
            nicknameText.setText(userInfo.getNickName());//昵称
            balanceText.setText(userInfo.getBalance());//余额
        }
        // These lines run on every path and overwrite the values set inside the length check, so
        // the balance always ends up with the "¥ " prefix.
        nicknameText.setText(userInfo.getNickName());//昵称
        balanceText.setText("¥ " + userInfo.getBalance());//余额
        redPacketAmountText.setText("¥ " + userInfo.getRedPacketAmount());//红包

        vipLevelText.setText("VIP " + userInfo.getGrade());//vip
        Logger.log("TOKEN登录获取到的头像1=" + userInfo.getPortraitUrl() + "红包金额=" + userInfo.getRedPacketAmount());
        ImageLoader.loadCircleImage(headImage, userInfo.getPortraitUrl(), 50, R.drawable.mine_defaulthead);

        refreshLevel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paints cached data first so the screen is filled while the token login runs. The login
        // result comes back through showLoginToken, onLoginFinish or showError.
        refreshUserInfo();

        ((LoginPresenter2) presenter).login(userInfo.getToken(), App.clientToken);
    }

    /**
     * Each tile handler takes the click event as its argument and ignores it.
     */
    final void gotoMyBid(Object o) {
        ActivityNavigator.startActivity(getActivity(), MyBidActivity.class);
    }

    @Override
    public void initData() {

        // Each subscription uses the overridden clicks, so a tap made with no network shows a
        // toast and is dropped before reaching the handler.
        clicks(myBidLayout).subscribe(this::gotoMyBid);

        clicks(allOrderLayout).subscribe(this::gotoAllOrder);

        clicks(attentionLayout).subscribe(this::gotoConcern);

        clicks(abLayout).subscribe(this::gotoBalance);

        clicks(recommendLayout).subscribe(this::gotoRecommendation);

        clicks(couponLayout).subscribe(this::gotoBankcard);

        clicks(redPacketLayout).subscribe(this::gotoRedPacket);

        clicks(addressLayout).subscribe(this::gotoAddressManage);

        // The intro tile does not navigate; it requests phone-state permission, and the share
        // dialog opens only in onPermissionGranted.
        clicks(introLayout).subscribe(this::checkPermissions);

        clicks(vipLayout).subscribe(this::gotoVipCenter);

        clicks(editDataLayout).subscribe(this::gotoMyData);

        clicks(titleRightLayout).subscribe(this::gotoSettings);

        clicks(unpaidLayout).subscribe(this::gotoPayOrderList);

        clicks(unsentLayout).subscribe(this::gotoSendOrderList);

        clicks(unreceivedLayout).subscribe(this::gotoReceiveOrderList);

        clicks(afterSaleLayout).subscribe(this::gotoAfterSale);

        clicks(agentLayout).subscribe(this::gotoAgent);

    }

    final void gotoAllOrder(Object o) {
        ActivityNavigator.startActivity(getActivity(), AllOrderActivity.class);
    }

    final void gotoConcern(Object o) {
        ActivityNavigator.startActivity(getActivity(), MyConcernActivity.class);
    }

    final void gotoBalance(Object o) {
        ActivityNavigator.startActivity(getActivity(), AccountBalanceActivity.class);
    }

    final void gotoRecommendation(Object o) {
        ActivityNavigator.startActivity(getActivity(), RecommendationIncomeActivity.class);
    }

    final void gotoBankcard(Object o) {
        ActivityNavigator.startActivity(getActivity(), MyBankcardActivity.class);
    }

    final void gotoRedPacket(Object o) {
        ActivityNavigator.startActivity(getActivity(), MyRedPageActivity.class);
    }

    final void gotoAddressManage(Object o) {
        ActivityNavigator.startActivity(getActivity(),
                AddressManageActivity.class,
                AddressManageActivity.buildArguments(0));
    }

    final void checkPermissions(Object o) {
        requestPhonePermission();
    }

    final void gotoVipCenter(Object o) {
        ActivityNavigator.startActivity(getActivity(), VipCenterActivity.class);
    }

    final void gotoMyData(Object o) {

        // Request code 14 is the value onActivityResult checks to reload the avatar after the
        // profile has been edited.
        ActivityNavigator.startActivityForResult(getActivity(), MyDataActivity.class, new Bundle(), 14);
    }

    final void gotoSettings(Object o) {
        ActivityNavigator.startActivity(getActivity(), SetActivity.class);
    }

    final void gotoPayOrderList(Object o) {
        ActivityNavigator.startActivity(getActivity(), PayOrderListActivity.class, PayOrderListActivity.buildArgs("1"));
    }

    final void gotoSendOrderList(Object o) {
        // The three order tiles share SingleOrderListActivity and differ only in the title and
        // status code passed to it: "2", "3" or "4".
        ActivityNavigator.startActivity(getActivity(), SingleOrderListActivity.class,
                SingleOrderListActivity.newArguments("待发货", "2"));
    }

    final void gotoReceiveOrderList(Object o) {
        ActivityNavigator.startActivity(getActivity(), SingleOrderListActivity.class,
                SingleOrderListActivity.newArguments("待收货", "3"));
    }

    final void gotoAfterSale(Object o) {
        ActivityNavigator.startActivity(getActivity(), SingleOrderListActivity.class,
                SingleOrderListActivity.newArguments("售后处理", "4"));
    }


    final void gotoAgent(Object o) {
        ActivityNavigator.startActivity(getActivity(), MyAgentActivity.class);
    }

    @Override
    public Observable clicks(View view) {
        // Returns false for taps made while offline, so filter drops them and no handler runs.
        return super.clicks(view).filter(MyCenterFragment::checkNetwork);
    }

    /**
     * The returned Boolean is the filter's decision; the toast is shown once for each rejected
     * tap.
     */
    static Object checkNetwork(Object o) {
        if (App.isNetworkAvailable()) {
            return true;
        } else {
            ToastUtil.showShort(R.string.no_network);
            return false;
        }
    }


    @Override
    public void showLoginToken(MemberLoginTokenResponse o) {
        // A null response, or one without a member object, saves nothing and leaves the screen as
        // it is.
        if (o != null && o.getMemberLoginVo() != null) {
            // Writes the new member data into the shared cache first; the MemberManager singleton
            // receives the same object below.
            UserInfoFiller.saveLoginInfo(userInfo, o.getMemberLoginVo());
        } else {
            return;
        }
        final MemberLoginVo loginVo = o.getMemberLoginVo();
        //调用单例 存储个人数据
        MemberManager.getInstance().saveLoginInfo(loginVo);

        // Only the nickname, grade and avatar are repainted here; the red packet amount is
        // repainted by onLoginFinish.
        nicknameText.setText(loginVo.getNickname());//昵称

        vipLevelText.setText("VIP " + loginVo.getGrade());//vip
        Logger.log("头像1。1=" + portraitUrl + " 红包金额=" + loginVo.getRedpacketAmount());
        Logger.log("TOKEN登录获取到的头像1=" + loginVo.getPortraitUrl());
        ImageLoader.loadCircleImage(headImage, loginVo.getPortraitUrl(), 50, R.drawable.mine_defaulthead);
        // refreshLevel reads points and grade from userInfo, not from loginVo, so it must come
        // after the save above.
        refreshLevel();
    }

    @Override
    public void showMessage(String s) {
        // Every message shown through this method also opens LoginActivity; initViews relies on
        // this for the not-logged-in case.
        ToastUtil.showShort(s);
        ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
    }

    /**
     * 刷新红包金额
     */
    @Override
    public void onLoginFinish() {
        redPacketAmountText.setText("¥ " + userInfo.getRedPacketAmount());
    }

    @Override
    public void showMyRedPages(MyRedPageResponse o) {
        if (o != null && o.isSuccess()) {
            // The total is stored as a string in the cache and then read back, so the label and
            // the cache hold the same text.
            userInfo.setRedPacketAmount(String.valueOf(o.getTotalAmounts()));
            redPacketAmountText.setText("¥ " + userInfo.getRedPacketAmount());
        }
    }

    @Override
    public void showError(ApiException ex) {
        // Matches the server message text exactly. An expired token shows the forced-logout toast,
        // opens login and finishes the host activity; any other error goes to the base handling.
        if ("token失效".equals(ex.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(getContext(), LoginActivity.class);
            getActivity().finish();
        } else {
            super.showError(ex);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 14 is the request code used by gotoMyData.
        if (requestCode == 14) {
            portraitUrl = userInfo.getPortraitUrl();
            ImageLoader.loadCircleImage(headImage, portraitUrl, 50, R.drawable.mine_defaulthead);
            // After 3000 ms, refreshAvatar runs on the main thread. It only redraws the image view
            // and does not load the URL again.
            Observable.just(null).delay(3000l, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::refreshAvatar);

        } else if (shareDialog != null && shareDialog.getSocialService() != null) {//友盟社会化分享
            // Any other request code goes to the share SDK's SSO handler for that code, and only
            // when a share dialog has been created.
            final UMSsoHandler ssoHandler = shareDialog.getSocialService().getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    final void refreshAvatar(Object o) {
        headImage.postInvalidate();
    }

    /**
     * 页面重新显示时刷新用户数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Assumes the host activity is MainActivity, because setStatusBarColor is called on it.
        MainActivity activity = (MainActivity) getActivity();
        // Any exception from the token refresh or the view updates below is logged.
        try {

            // When shown again, the token is refreshed, the status bar is set, and the cached
            // profile is repainted if the user is logged in. Both branches pass true to
            // setStatusBarColor.
            if (!hidden) {
                ((LoginPresenter2) presenter).refreshToken();
                activity.setStatusBarColor(true);
                if (LoginChecker.isLoggedIn(getActivity())) {
                    Logger.log("头像1=" + portraitUrl);

                    nicknameText.setText(userInfo.getNickName());//昵称
                    balanceText.setText("¥ " + userInfo.getBalance());//余额
                    vipLevelText.setText("VIP " + userInfo.getGrade());//vip
                    Logger.log("头像1。1=" + portraitUrl);
                    Logger.log("TOKEN登录获取到的头像1=" + userInfo.getPortraitUrl());
                    ImageLoader.loadCircleImage(headImage, userInfo.getPortraitUrl(), 50, R.drawable.mine_defaulthead);

                    refreshLevel();

                }

            } else {
                activity.setStatusBarColor(true);
            }
        } catch (Exception e) {
            Logger.log("onHiddenChanged refresh failed: " + e);
        }
    }

    private void refreshLevel(){
        // Shows current points over the next threshold, e.g. 120 and 500 display as "120/500". The
        // grade label's background must be a GradientDrawable for the cast below, and it is tinted
        // with the color for the current grade.
        levelLineText.setText(userInfo.getIntegration() + "/" + userInfo.getIntegrationNext());//vip成长
        ((GradientDrawable)vipLevelText.getBackground()).setColor(VipGradleConfig.getVipColor(userInfo.getGrade()));
    }
    // 分享
    private void requestPhonePermission() {
        // Request code 0 must match the codes on the PermissionSuccess and PermissionFail methods
        // below, or neither one is called.
        PermissionGen.with(this)
                .addRequestCode(0)
                .permissions(new String[]{"android.permission.READ_PHONE_STATE"})
                .request();
    }

    @PermissionSuccess(requestCode = 0)
    public void onPermissionGranted() {
        // Kept in a field so that onActivityResult can reach the dialog's social service.
        shareDialog = ShareDialog.showSimple(getActivity(), "app");
    }

    /**
     * A denial does nothing, so no share dialog appears.
     */
    @PermissionFail(requestCode = 0)
    public void onPermissionDenied() {
    }

}
