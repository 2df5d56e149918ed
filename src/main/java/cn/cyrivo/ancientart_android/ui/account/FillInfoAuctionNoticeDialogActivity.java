/*
 * Notice dialog opened by FillInfoReminderActivity that returns whether the user accepted.
 * Agreeing returns code 52 with isAdmit true; the back text or a back press returns code 2 with
 * isAdmit false. The window has no title and a translucent status bar.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.evlador.library.util.StatusBarConfig;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

public class FillInfoAuctionNoticeDialogActivity extends BaseActivity {

  private TextView disagreeText;
  private TextView backText;

  @Override protected void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setTranslucentStatus(true);
    super.onCreate(savedInstanceState);
  }

  @Override public
  StatusBarConfig getStatusBarConfig() {
    return new StatusBarConfig(false, 0);
  }

  @Override public
  int getLayoutId() {
    return R.layout.activity_auctionnotice;
  }

  @Override public
  void init() {
    // disagreeText holds the tv_read_agree view, and its click is wired to onAgree below.
    disagreeText = (TextView) findView(R.id.tv_read_agree);
    backText = (TextView) findView(R.id.tv_back);
  }

  @Override public
  void initViews() {
    clicks(backText).subscribe(o -> onDisagree(o));
    clicks(disagreeText).subscribe(o -> onAgree(o));
  }

  /**
   * Sends a refusal (code 2, isAdmit false) to the caller and closes.
   */
  final void onDisagree(Object o){
    Intent data = new Intent();
    data.putExtra("isAdmit", false);
    this.setResult(2, data);
    finish();
  }

  /**
   * Sends acceptance (code 52, isAdmit true) to the caller and closes.
   */
  void onAgree(Object o){
    Intent data = new Intent();
    data.putExtra("isAdmit", true);
    setResult(52, data);
    finish();
  }

  @Override public
  void finish() {
	super.finish();
  }

  /**
   * The refusal result is set before super.onBackPressed closes the screen, so a back press also
   * unchecks the caller's checkbox.
   */
  @Override public
  void onBackPressed() {
    Intent data = new Intent();
    data.putExtra("isAdmit", false);
    setResult(2, data);
    super.onBackPressed();
  }
}
