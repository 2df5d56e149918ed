/*
 * Shows a red-packet dialog in two panels: a first step the user taps to claim, and a second step
 * showing the amount or a missed message. Launch extras built by buildArgs are copied into
 * RedPacketPresenter in initExtras, and init adds the member id and token before calling
 * dispatchStatus. The presenter reports back through the HomeView.RedPackageDialogView methods,
 * which switch panels. The claim area is disabled during a request and made clickable again by a
 * result or an error. Closing paths set result code 24 with the launch intent, while the list link
 * opens the recharge record or RedPackagesListActivity.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.RecommendRedPacketResponse;
import cn.cyrivo.ancientart_android.model.RedPacketResponse;
import cn.cyrivo.ancientart_android.presenter.RedPacketPresenter;
import cn.cyrivo.ancientart_android.ui.mine.RechargeRecordActivity;
import cn.cyrivo.ancientart_android.view.HomeView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class RedPackageDialogActivity extends BaseFuncActivity implements HomeView.RedPackageDialogView {

  private RelativeLayout firstStep, secondStep;

  private LinearLayout firstStepLayout;

  private UserInfoXML userInfo;

  private TextView moneyText, tipText;

  private Button rpListButton;

  private Intent intent;

  @Override public BasePresenter createPresenter() {return newPresenter();}

  /**
   * Keys are shared with initExtras: status goes under "rp_type" and type under "rpType", and
   * "areaId" and "rpType" are also the keys RedPackagesListActivity reads.
   */
  public static Bundle buildArgs(int status, long projectId, int type) {
    Bundle arguments = new Bundle();
    arguments.putInt("rp_type", status);
    arguments.putInt("rpType", type);
    arguments.putLong("areaId", projectId);
    return arguments;
  }

  public RedPacketPresenter newPresenter() {return new RedPacketPresenter(this);}

  @Override
  public void initExtras() {
    // Missing extras give the presenter status 0, packet id -1 and count -1.
    Intent intent = getIntent();
    // Kept so every close path can hand it back with setResult.
    this.intent = intent;
    ((RedPacketPresenter) presenter).setStatus(intent.getIntExtra("rp_type", 0));
    ((RedPacketPresenter) presenter).setPacketId(intent.getLongExtra("areaId", -1));
    ((RedPacketPresenter) presenter).setCount(intent.getIntExtra("rpType", -1));
  }

  //region getLayoutId
  @Override public int getLayoutId() {
    return R.layout.activity_get_red_package;
  }
  //endregion

  //region init
  @Override public void init() {
    userInfo = UserInfoXML.getInstance(this);
    rpListButton = findView(R.id.prp_btn_rplist);
    moneyText = findView(R.id.prp_tv_money);
    tipText = findView(R.id.prp_tv_tip);
    firstStep = findView(R.id.prp_rp_firststep);
    secondStep = findView(R.id.prp_rp_secondstep);
    firstStepLayout = findView(R.id.prp_ll_firststep);

    RedPacketPresenter redPacketPresenter = (RedPacketPresenter) presenter;
    // The presenter gets the launch values in initExtras and the member id and token here;
    // dispatchStatus is called last, after both.
    redPacketPresenter.setCollectionId(userInfo.getMemberId());
    redPacketPresenter.setToken(userInfo.getToken());
    redPacketPresenter.dispatchStatus();

    String s = "点击查看红包详情";
    String s1 = "<u>" + s + "</u>";
    // Html.fromHtml renders the <u> tag, so the link text appears underlined.
    rpListButton.setText(Html.fromHtml(s1));
  }
  //endregion

  //region initViews
  @Override public void initViews() {
    View cancleBtn = findView(R.id.prp_btn_cancle);
    // The cancel buttons of both steps and a tap on the outer layout all close with result code
    // 24; only the two cancel buttons log analytics events.
    clicks(cancleBtn).doOnNext(this::trackCancelStep1).subscribe(this::closeAfterStep1);
    View secondBtn = findView(R.id.prp_ll_secondstep);
    clicks(secondBtn).doOnNext(this::trackCancelStep2).subscribe(this::closeAfterStep2);
    View layoutAllBtn = findView(R.id.prp_rl_layoutall);
    clicks(layoutAllBtn).subscribe(this::closeAfterStep3);
    View rpListBtn = findView(R.id.prp_btn_rplist);
    clicks(rpListBtn).doOnNext(this::trackSeeList).subscribe(this::openRecordOrList);
    View firstStepCon = findView(R.id.prp_ll_firststep);
    clicks(firstStepCon).subscribe(this::disableAndRequest);
  }

  void trackCancelStep1(Object ignored) {
    MobclickAgent.onEvent(this,"REDPACKAGE_DIALOG_CANCLE_STEP1");
  }
  void closeAfterStep1(Object ignored) {
    setResult(24, intent);
    finish();
  }

  void trackCancelStep2(Object ignored) {
    MobclickAgent.onEvent(this,"REDPACKAGE_DIALOG_CANCLE_STEP2");
  }
  void closeAfterStep2(Object ignored) {
    setResult(24, intent);
    finish();
  }

  void closeAfterStep3(Object ignored) {
    setResult(24, intent);
    finish();
  }

  void trackSeeList(Object ignored) {
    MobclickAgent.onEvent(this,"REDPACKAGE_DIALOG_SEE_PRLIST");
  }
  void openRecordOrList(Object ignored) {
    // Status 4 opens the recharge record and leaves this dialog open; any other status opens the
    // packet list with the presenter's packet id and count, then finishes without setting result
    // 24.
    if (((RedPacketPresenter) presenter).getStatus() == 4) {
      ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(0));
    } else {
      ActivityNavigator.startActivity(this, RedPackagesListActivity.class,
          RedPackagesListActivity.buildArgs(((RedPacketPresenter) presenter).getPacketId(),((RedPacketPresenter) presenter).getCount()));
      finish();
    }
  }

  void disableAndRequest(Object ignored) {
    // Blocks repeat taps while the request runs; showRecommendResult, showGrabResult and showError
    // make the area clickable again.
    firstStepLayout.setClickable(false);
    ((RedPacketPresenter) presenter).requestRedPacket();
  }
  //endregion

  //region HomeView.RedPackageDialogView
  @Override public void showFirstStep() {
    firstStep.setVisibility(View.VISIBLE);
    secondStep.setVisibility(View.GONE);
  }

  @Override public void showMissedGrab() {
    firstStep.setVisibility(View.GONE);
    secondStep.setVisibility(View.VISIBLE);
    moneyText.setText("来晚一步~");
    tipText.setText("很遗憾！没抢到");
  }

  @Override public void showRecommendResult(RecommendRedPacketResponse result) {
    firstStepLayout.setClickable(true);
    String tip = "";
    if (result.isReceived()) {
      tip = "您已领取过了";
    } else {
      tip = "恭喜！ ";
    }
    // The amount is converted through its string form before it is formatted.
    double grabAmount = Double.valueOf("" + result.getRedPacketAmounts());
    firstStep.setVisibility(View.GONE);
    secondStep.setVisibility(View.VISIBLE);
    try {
      // The pattern gives at least one integer digit and exactly two decimals, rounded half-even:
      // 3.5 shows as 3.50 and 0.125 as 0.12.
      DecimalFormat df = new DecimalFormat("#########0.00");
      String money = df.format(grabAmount);
      moneyText.setText(money);
      tipText.setText(tip);
      tipText.setTextSize(20);
    } catch (Exception e) {
      // If formatting throws, the raw double is shown and the tip keeps its default text size.
      moneyText.setText(grabAmount + "");
      tipText.setText(tip);
    }
    String s = "点击查看账户明细";
    String s1 = "<u>" + s + "</u>";
    // The link text changes after a recommend result, but the click handler still picks its target
    // by status alone.
    rpListButton.setText(Html.fromHtml(s1));
  }

  @Override public void showGrabResult(RedPacketResponse result) {
    firstStepLayout.setClickable(true);
    double grabAmount = result.getGrabAmount();
    firstStep.setVisibility(View.GONE);
    secondStep.setVisibility(View.VISIBLE);
    try {
      DecimalFormat df = new DecimalFormat("#########0.00");
      String money = df.format(grabAmount);
      moneyText.setText(money);
      tipText.setText("恭喜！本次抢到");
    } catch (Exception e) {
      moneyText.setText(grabAmount + "");
      tipText.setText("恭喜！本次抢到");
    }
  }

  @Override public void showMissedGrabAgain() {
    firstStep.setVisibility(View.GONE);
    secondStep.setVisibility(View.VISIBLE);
    moneyText.setText("来晚一步~");
    tipText.setText("很遗憾！没抢到");
  }

  @Override public void openRechargeRecord() {
    // Leaves for the recharge record and finishes without result code 24.
    ActivityNavigator.startActivity(this, RechargeRecordActivity.class, RechargeRecordActivity.createArguments(0));
    finish();
  }

  @Override public void showError(ApiException ex) {
    // The base error handling runs first, then the claim area becomes clickable again so the user
    // can retry.
    super.showError(ex);
    firstStepLayout.setClickable(true);
  }

  @Override
  public void onBackPressed() {
    // Back behaves like the close buttons and returns code 24 with the launch intent.
    setResult(24, intent);
    finish();
  }
  //endregion
  //region 去掉Activity切换动画
  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }
  //endregion
}
