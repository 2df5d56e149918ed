/*
 * Shows the auction notice under a title bar that has a back button and a right-hand "agree" text
 * handled by AdmitClickListener. The result tells the caller whether the user agreed:
 * agreeAndFinish returns code 52 with isAdmit true, while a back press or the title-bar onClick
 * returns code 2 with isAdmit false.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

public class AuctionNoticeDialogActivity extends BaseTitleBarActivity {

  @Override
  protected void initTitleBar(HeaderLayout headerLayout) {
    headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
    headerLayout.setTitleWithBackButton("古美术拍卖须知", this);
    // The title is set a second time here, now paired with the right-hand agree text and its click
    // listener.
    headerLayout.setTitleWithRightText("古美术拍卖须知", "同意", AdmitClickListener.create(this));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_auction_notice;
  }

  @Override
  public void init() {

  }

  @Override
  public void initViews() {
  }

  /**
   * Reports agreement (code 52, isAdmit true) before closing, so the caller reads it in
   * onActivityResult.
   */
  final void agreeAndFinish() {
    Intent data = new Intent();
    data.putExtra("isAdmit", true);
    setResult(52, data);
    finish();
  }

  @Override
  public void onBackPressed() {
    Intent data = new Intent();
    data.putExtra("isAdmit", false);
    setResult(2, data);
    super.onBackPressed();
  }

  @Override
  public void onClick() {
    Intent data = new Intent();
    data.putExtra("isAdmit", false);
    setResult(2, data);
    super.onClick();
  }

}
