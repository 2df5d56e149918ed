/*
 * Reminder shown before FillInfo: it explains that membership needs verified personal data and
 * requires agreement to the auction notice. Next opens FillInfo only while the agree checkbox is
 * ticked. The checkbox can be toggled through its text, or set from the isAdmit result of
 * FillInfoAuctionNoticeDialogActivity.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

public class FillInfoReminderActivity extends BaseActivity {

  /**
   * Request code for the notice dialog; it is compared against requestCode only, apart from the
   * result code 2 that the dialog uses for refusal.
   */
  public static final int REQUEST_AUCTION_NOTICE = 2;

  private CheckBox agreeCheckBox;

  private TextView closeText;
  private TextView nextText;
  private TextView infoText;
  private TextView adminText;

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
    return R.layout.activity_fillinfo_reminder;
  }

  @Override public
  void init() {
    closeText = (TextView) findView(R.id.tv_close);
    nextText = (TextView) findView(R.id.tv_next);
    agreeCheckBox = (CheckBox) findView(R.id.cb_auction_nitice);
    infoText = (TextView) findView(R.id.tv_info);
    adminText = (TextView) findView(R.id.tv_admint);

    // The five pieces alternate dark and red font tags, so once joined and passed through
    // Html.fromHtml, the second and fourth sentences show in red.
    String infoStr1 = "<font color=\"#222222\">古美术是互联网+古玩艺术品全球高端领导品牌，</font>";
    String infoStr2 = "<font color=\"#ff0000\">严格执行会员制的交易、交流平台</font>";
    String infoStr3 = "<font color=\"#222222\">非古美术会员谢绝进入。为了保持古美术会员的高端和纯洁性，所有</font>";
    String infoStr4 = "<font color=\"#ff0000\">会员都必须经过实名认证。请如实完善您的个人资料</font>";
    String infoStr5 = "<font color=\"#222222\">，才能成为古美术会员并参加线上各种交流、交易活动。</font>";

    String total = infoStr1+infoStr2+infoStr3+infoStr4+infoStr5;
    infoText.setText(Html.fromHtml(total));
  }

  @Override public
  void initViews() {
    clicks(closeText).subscribe(o -> onClose(o));
    clicks(nextText).subscribe(o -> onNext(o));
    clicks(adminText).subscribe(o -> onToggleAgree(o));
    // The protocol text opens the notice dialog and waits for its result.
    clicks(findView(R.id.register_tv_readprotocol)).subscribe(o -> openAuctionNotice(o));
  }

  void openAuctionNotice(Object o){
    Bundle data = new Bundle();
    ActivityNavigator.startForResult(this, FillInfoAuctionNoticeDialogActivity.class, data, REQUEST_AUCTION_NOTICE);
  }

  final void onClose(Object o){
    finish();
  }

  /**
   * FillInfo is opened and this screen finished, so going back from FillInfo does not return here;
   * an unticked box only shows a toast.
   */
  final void onNext(Object o){
    if (agreeCheckBox.isChecked()){
      ActivityNavigator.start(this, FillInfo.class);
      finish();
    } else {
      ToastUtil.showShort(this, "您未同意拍卖须知");
    }
  }

  /**
   * Tapping the text beside the checkbox flips its state.
   */
  final void onToggleAgree(Object o) {
    if (agreeCheckBox.isChecked()) {
      agreeCheckBox.setChecked(false);
    } else {
      agreeCheckBox.setChecked(true);
    }
  }


  @Override public
  void finish() {
	super.finish();
  }


  /**
   * The result code is ignored; isAdmit alone sets the checkbox, and a missing extra reads as
   * false and unticks it. If data is null, the box keeps its state.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(data != null){
      if(requestCode == REQUEST_AUCTION_NOTICE){
        boolean isAdmit= data.getBooleanExtra("isAdmit",false);

        agreeCheckBox.setChecked(isAdmit);
       agreeCheckBox.setChecked(isAdmit);
      }
    }
  }
}
