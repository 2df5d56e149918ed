/*
 * Confirmation screen FillInfo opens after a successful save, shown in a no-title window with a
 * translucent status bar; tapping the success text closes it.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.evlador.library.util.StatusBarConfig;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

public class FillInfoSuccessDialogActivity extends BaseActivity {

  private TextView successText;

  /**
   * requestWindowFeature must run before any content view is set, so both calls come before
   * super.onCreate.
   */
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
    return R.layout.activity_fill_info_suc;
  }

  @Override public
  void init() {
    successText = (TextView) findView(R.id.tv_fill_suc);
  }

  @Override public
  void initViews() {
    clicks(successText).subscribe(o -> onConfirm(o));
  }

  /**
   * Closing this screen is its only action; FillInfo has already finished itself.
   */
  void onConfirm(Object o) {
    finish();
  }

  @Override public
  void finish() {
    super.finish();
  }
}
