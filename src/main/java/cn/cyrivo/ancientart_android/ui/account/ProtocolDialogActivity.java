/*
 * Shows the registration protocol screen and reports the user's choice to its caller as an Intent
 * with the boolean extra isAdmit. The right header text "同意" is wired through
 * ProtocolDialogHeaderHandler. Agreeing returns true with result code 46. Leaving by the back key,
 * or by the title-bar back button whose listener is this activity, returns false with result code
 * 1.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

public class ProtocolDialogActivity extends BaseTitleBarActivity {
  @Override public int getLayoutId() {
    return R.layout.activity_protocol;
  }

  @Override public void init() {

  }

  @Override protected void initTitleBar(HeaderLayout headerLayout) {
    headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
    headerLayout.setTitleWithBackButton("用户注册协议", this);
    headerLayout.setTitleWithRightText("用户注册协议", "同意", ProtocolDialogHeaderHandler.create(this));
  }

  @Override public void initViews() {

  }

  //同意协议，将结果返回注册页
  final void admit() {
    Intent intent = new Intent();
    intent.putExtra("isAdmit", true);
    // RegisterActivity checks only its request code and reads the extra, so the choice reaches it
    // whichever result code is set.
    setResult(46, intent);
    finish();
  }

  @Override public void onBackPressed() {
    Intent intent = new Intent();
    intent.putExtra("isAdmit", false);
    setResult(1, intent);
    super.onBackPressed();
  }

  /**
   * Sets the false result before super.onClick, because the result must be in place before the
   * activity closes.
   */
  @Override public void onClick() {
    Intent intent = new Intent();
    intent.putExtra("isAdmit", false);
    setResult(1, intent);
    super.onClick();
  }
}
