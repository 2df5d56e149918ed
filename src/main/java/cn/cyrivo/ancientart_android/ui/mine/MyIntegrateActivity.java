/*
 * Shows the signed-in member's point total and links to the point detail list. init binds the
 * views and asks MembersPresenter for the cached member id's data (page 1, size 10). showMembers
 * writes the returned integral into the total text. Tapping the details row logs an analytics
 * event and opens IntegrateDetailActivity.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MembersResponse;
import cn.cyrivo.ancientart_android.presenter.MembersPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

public class MyIntegrateActivity extends BaseTitleBarActivity implements MemberView.MembersView {

  //积分总额
  private TextView integrateAmountText;
  //查看明细
  private LinearLayout detailsLayout;

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  protected void initTitleBar(HeaderLayout headerLayout) {
    headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
    headerLayout.setSecondTitleWithBackButton("我的积分",this);

  }

  /** @return The presenter that manages this view */
  public MembersPresenter newPresenter() {
    return new MembersPresenter(this);
  }

  @Override
  public void showMembers(MembersResponse membersResponse) {

    String isVip=membersResponse.getData().getIntegral()+"";
    String isConsumeVip=membersResponse.data.getMemberId()+"";
    membersResponse.getData().getMemberId();
    // The integral is appended to an empty string to turn the number into displayable text.
    integrateAmountText.setText(membersResponse.getData().getIntegral()+"");
  }

  /**
   * Messages passed here are dropped without being shown.
   */
  @Override
  public void showMessage(String message) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_members;
  }

  @Override
  public void init() {
    // The views are bound before the load is requested, so showMembers has a text view to write
    // into.
    integrateAmountText=(TextView)findViewById(R.id.tv_integrate_amount);
    detailsLayout=(LinearLayout)findViewById(R.id.ly_integrate_details);
    ((MembersPresenter) presenter).loadMembers(UserInfoXML.getInstance(this).getMemberId(),1,10);

  }

  @Override
  public void initViews() {
    // For each click the analytics event is logged first, then the detail screen is opened.
    clicks(detailsLayout).doOnNext(this::onRedPacketEvent).subscribe(this::onDetailsClicked);
  }

  void onRedPacketEvent(Object o) {
    MobclickAgent.onEvent(this, "MY_REDPAKET");
  }

  void onDetailsClicked(Object o) {
    ActivityNavigator.start(this, IntegrateDetailActivity.class);
  }
}
