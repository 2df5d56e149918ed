/*
 * Lists how a red packet was shared out, with a summary line and, when the user got a share, their
 * amount. initExtras reads the area id and rpType from the launch extras. init asks
 * RedPacketListPresenter for the list using the stored token. showRedPacketList then fills the
 * header and builds a RedPacketAdapter over the returned details.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.RedPacketDetail;
import cn.cyrivo.ancientart_android.model.RedPacketListResponse;
import cn.cyrivo.ancientart_android.presenter.RedPacketListPresenter;
import cn.cyrivo.ancientart_android.ui.adapter.RedPacketAdapter;
import cn.cyrivo.ancientart_android.ui.widget.NoScrollListView;
import cn.cyrivo.ancientart_android.view.HomeView;

import java.text.DecimalFormat;
import java.util.List;

public class RedPackagesListActivity extends BaseFuncActivity implements HomeView.RedPackagesListView {

  /**
   * Taken from the launch extras; it is -1 when absent and passed to the presenter unchanged.
   */
  private long areaId = -1;

  private int rpType = 0;

  private int total = 0;

  private int grabbed = 0;

  private boolean snagged = false;

  private double snagAmount = 0;

  private List<RedPacketDetail> details;

  private TextView totalAmountText, stateText, stateTipText;

  private NoScrollListView listView;

  private ScrollView scrollView;

  private ImageView notGetImage;

  private RedPacketAdapter rpAdapter;

  private LinearLayout getLayout;

  private UserInfoXML userInfo;

  @Override public BasePresenter createPresenter() {return newPresenter();}

  public static Bundle buildArgs(long areaId, int itemsCount) {
    Bundle bundle = new Bundle();
    bundle.putLong("areaId", areaId);
    bundle.putInt("rpType", itemsCount);
    return bundle;
  }

  public RedPacketListPresenter newPresenter() {return new RedPacketListPresenter(this);}

  //region initExtras
  @Override
  public void initExtras() {
    areaId = getIntent().getLongExtra("areaId", -1);
    rpType = getIntent().getIntExtra("rpType", 1); //设置默认值为1
  }
  //endregion

  //region getLayoutId
  @Override public int getLayoutId() {
    return R.layout.activity_redpackages;
  }
  //endregion

  //region init
  @Override public void init() {
    totalAmountText = findView(R.id.arp_tv_money);
    stateText = findView(R.id.arp_tv_state);
    stateTipText = findView(R.id.asp_tv_statetip);
    listView = findView(R.id.arp_lv_grapgay);
    scrollView = findView(R.id.arp_sv);
    notGetImage = findView(R.id.arp_iv_notget);
    getLayout = findView(R.id.arp_ll_get);

    userInfo = UserInfoXML.getInstance(this);
    ((RedPacketListPresenter) presenter).loadRedPacketList(userInfo.getToken(), areaId, rpType);
  }
  //endregion

  //region initViews
  void closeActivity(Object ignored) {
    finish();
  }

  @Override public void initViews() {
    clicks(findView(R.id.back)).subscribe(this::closeActivity);
  }
  //endregion

  //region HomeView.RedPackagesListView
  @Override public void showRedPacketList(RedPacketListResponse result) {
    // The counts and flags are kept in fields, and each response overwrites them.
    total = result.getTotal();
    grabbed = result.getGrab();
    snagged = result.isSnag();
    snagAmount = result.getSnagAmount();
    details = result.getRedPacketDetails();
    DecimalFormat df = new DecimalFormat("#########0.00");
    try {
      String totalAmount = df.format(result.getTotalAmount());
      // With 3 of 10 taken and a total of 12.5, the state reads 领取3/10个 (总金额：12.50).
      stateText.setText("领取" + grabbed + "/" + total + "个 (总金额：" + totalAmount + ")");
    } catch (Exception e) {
      // If formatting throws, the unformatted total is shown instead.
      stateText.setText("领取" + grabbed + "/" + total + "个 (总金额：" + result.getTotalAmount() + ")");
    }
    // Only a user who got a share sees their amount; otherwise the tip and the not-got image are
    // shown.
    if (snagged) {
      getLayout.setVisibility(View.VISIBLE);
      String grabbedMoney = df.format(snagAmount);
      totalAmountText.setText(grabbedMoney);
      notGetImage.setVisibility(View.GONE);
    } else {
      getLayout.setVisibility(View.GONE);
      stateTipText.setText("很遗憾！本次没抢到红包");
      notGetImage.setVisibility(View.VISIBLE);
    }
    // A new adapter is created for each response and given the details and rpType.
    rpAdapter = new RedPacketAdapter(this, details, rpType);
    listView.setAdapter(rpAdapter);
    try {
      // Scrolls back to the top once the list is in place, and any exception from this is ignored.
      scrollView.smoothScrollTo(0, 0);
    } catch (Exception e) {}
  }
  //endregion
}
