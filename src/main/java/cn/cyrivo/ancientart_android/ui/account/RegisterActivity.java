/*
 * Drives the registration form: init binds the views, commitRegister feeds every field to
 * RegisterPresenter through setters before submitRegistration, and results come back through the
 * LoginView.NicknameView callbacks. Requesting an SMS code needs an 11-character phone that passes
 * ValidatorUtils.checkMobile plus a non-empty image captcha. Once a code is sent, a 60-second
 * SmsCountDownTimer takes over the button. Agreement to the protocol starts as accepted, and both
 * the checkbox and the ProtocolDialogActivity result update the presenter. After login, the
 * recommended agent decides whether MainActivity opens directly or an agent popup is shown first.
 * The static access methods at the end expose each private callback to other classes in this
 * package.
 */
package cn.cyrivo.ancientart_android.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.api.RestResponse;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.view.LoginView;
import cn.cyrivo.ancientart_android.dialog.AgentPopupWindow;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.ConfirmCodeResponse;
import cn.cyrivo.ancientart_android.model.MemberLoginVo;
import cn.cyrivo.ancientart_android.model.RecommendAgentVo;
import cn.cyrivo.ancientart_android.presenter.RegisterPresenter;
import cn.cyrivo.ancientart_android.ui.MainActivity;
import cn.cyrivo.ancientart_android.ui.mine.MyAgentActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.AppHelper;
import cn.cyrivo.ancientart_android.utils.SmsCountDownTimer;
import cn.cyrivo.ancientart_android.utils.UserInfoFiller;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.EditTextUtil;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends BaseTitleBarActivity implements LoginView.NicknameView {
  /**
   * Request code for ProtocolDialogActivity; onActivityResult matches on it and reads only the
   * isAdmit extra, never the result code.
   */
  public static final int REQUEST_CODE_PROTOCOL = 1;

  private EditText userEdit;//手机号
  private EditText nameEdit;//姓名
  private EditText identityEdit;//身份证
  private EditText nicknameEdit;

  private EditText pwdEdit;//密码
  private EditText repwdEdit;//重复密码
  private EditText checkCodeEdit;//校验码
  private TextView getCodeButton;
  private CheckBox protocolCheckBox;
  private TextView errorTip;
  private ImageView errorIcon;
  /**
   * Replaced with a new timer on every onCodeSent. While it runs, checkGetCodeEnabled shows a
   * toast and leaves the button as it is.
   */
  private SmsCountDownTimer codeCountDown;

  /**
   * Login store: onLoginSuccess writes into it, then reads the token back from it.
   */
  private UserInfoXML userInfo;
  private LinearLayout layoutAll;

  private ImageView codeImage;
  private EditText imageCodeEdit;
  private boolean codeSending = false;

  /**
   * Every later use casts the inherited presenter field to RegisterPresenter, so this must return
   * that type.
   */
  @Override public BasePresenter createPresenter() {
    return createRegisterPresenter();
  }

  public RegisterPresenter createRegisterPresenter() {
    return new RegisterPresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override public void init() {
    layoutAll = findView(R.id.layout_all);
    userEdit = findView(R.id.register_edt_user);
    nameEdit = findView(R.id.register_edt_name);
    identityEdit = findView(R.id.register_edt_identity);
    nicknameEdit = findView(R.id.register_edt_nickname);
    pwdEdit = findView(R.id.register_edt_pwd);
    repwdEdit = findView(R.id.register_edt_repwd);
    checkCodeEdit = findView(R.id.register_edt_checkcode);
    errorIcon = findView(R.id.register_iv_righterr);
    getCodeButton = findView(R.id.register_btn_getcode);
    errorTip = findView(R.id.register_tv_errortip);
    protocolCheckBox = findView(R.id.register_cb_protocol);
    codeImage = (ImageView) findViewById(R.id.img_image_code);
    imageCodeEdit = (EditText) findViewById(R.id.register_edt_check_image_code);
    userInfo = UserInfoXML.getInstance(this);
    ((RegisterPresenter) presenter).setAgreementAccepted(true);
    // Loads the first captcha image right away so imageCodeEdit has something to answer.
    loadImageCode();
  }

  @Override protected void initTitleBar(HeaderLayout headerLayout) {
    headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
    headerLayout.setTitleWithBackButton("注册", this);
    headerLayout.setTitleWithRightText("注册", "提交", RegisterHeaderHandler.create(this));
  }

  @Override public void initViews() {
    /** 对身份证输入框进行限制 */
    EditTextUtil.limitInput(identityEdit);
    /** 设置获取验证码按钮状态 */
    com.jakewharton.rxbinding.widget.RxTextView.textChanges(userEdit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RegisterActivityPhoneTextHandler.create(this));
    // observeOn delivers each text event on the Android main thread before the handler receives
    // it.
    com.jakewharton.rxbinding.widget.RxTextView.textChanges(imageCodeEdit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RegisterActivityImageCodeTextHandler.create(this));
    /** 协议同意check */
    protocolCheckBox.setOnCheckedChangeListener(RegisterActivityCheckedHandler.create(this));
    /** 获取验证码 */
    clicks(getCodeButton)
        .doOnNext(RegisterActivityTrackGetCodeHandler.create(this))
        .doOnNext(RegisterActivityEnableCheckCodeInputHandler.create(this))
        .subscribe(RegisterActivityRequestCodeHandler.create(this));
    /** 用户注册协议 */
    clicks(findView(R.id.register_tv_readprotocol))
        .doOnNext(RegisterActivityTrackGetCodeClickHandler.create(this))
        .subscribe(RegisterActivityOpenProtocolHandler.create(this));

    /** 点击屏幕键盘消失 */
    clicks(layoutAll).subscribe(RegisterActivityHideKeyboardHandler.create(this));

    clicks(codeImage).subscribe(RegisterActivityRefreshImageCodeHandler.create(this));
  }

  /**
   * Each phone-text event runs checkGetCodeEnabled. Image-code changes run it through the single
   * subscription made in initViews.
   */
  private void onUserInputChanged(CharSequence charSequence) {
    checkGetCodeEnabled(charSequence);
  }

  /**
   * Reads both fields straight from the views, so the outcome depends only on their current text
   * and is the same whichever stream fired.
   */
  private void checkGetCodeEnabled(CharSequence charSequence) {
    String phone = userEdit.getText().toString().trim();
    String imageCode = imageCodeEdit.getText().toString().trim();

    // Returns early while a countdown runs, so each text change in that window only shows the
    // toast and the button keeps the state onCodeSent gave it.
    if (codeCountDown != null && codeCountDown.isRunning()) {
      ToastUtil.showShort("验证码获取中!!!");
      return;
    }

    // Lengths are of the trimmed text. A 10- or 12-character phone, or an empty captcha, clears
    // any typed SMS code and greys out the button.
    if (phone.length() != 11 || imageCode.length() == 0) {
      checkCodeEdit.setText(null);
      getCodeButton.setClickable(false);
      getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);
    } else {
      // Example: "13800000000" with captcha "ab" reaches this call. A null or empty result makes
      // the button clickable and blue; any other result becomes the phone field's error, and the
      // button keeps its previous state.
      String result = ValidatorUtils.checkMobile(phone);
      if (TextUtils.isEmpty(result)) {
        getCodeButton.setClickable(true);
        getCodeButton.setBackgroundResource(R.drawable.shape_bg_blue);
      } else {
        showUserError(result);
      }
    }
  }

  private void onProtocolChecked(CompoundButton compoundButton, boolean isChecked) {
    ((RegisterPresenter) presenter).setAgreementAccepted(isChecked);
  }

  private void trackGetCode(Object aVoid) {
    MobclickAgent.onEvent(this, "REGISTER_GETCODE");
  }

  private void enableCheckCodeInput(Object aVoid) {
    checkCodeEdit.setEnabled(true);
  }

  @Override public void onConfirmCodeSuccess(ConfirmCodeResponse result) {

  }

  /**
   * Login info is saved first because the next call takes its token from userInfo.
   */
  @Override public void onLoginSuccess(MemberLoginVo result) {
    UserInfoFiller.saveLoginInfo(userInfo, result);
    ((RegisterPresenter) presenter).fetchRecommendAgent(userInfo.getToken());
  }

  /**
   * Code 20001 resets the SMS flow: the typed code is cleared with the message as its error, the
   * countdown is cancelled, and the button gets back its label but stays grey and unclickable
   * until a text change runs the check again. Other codes are ignored here.
   */
  @Override public void onRegisterError(ApiException e) {
    if (e.code == 20001) {
      checkCodeEdit.setText("");
      checkCodeEdit.setError(e.message);
      if (codeCountDown != null) {
        codeCountDown.cancel();
      }
      getCodeButton.setText(getResources().getString(R.string.register_getcode));
      getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);
      checkCodeEdit.setText(null);
      getCodeButton.setClickable(false);
    }
  }

  @Override public void onRecommendAgent(RecommendAgentVo result) {
    // A null agent skips the popup and goes straight to MainActivity.
    if (result == null) {
      ActivityNavigator.startActivity(this, MainActivity.class);
      finish();
      return;
    }
    // The popup is anchored to the root layout. Closing it opens MainActivity and finishes this
    // screen, while choosing an agent opens MyAgentActivity with that id and leaves this activity
    // open.
    AgentPopupWindow.show(layoutAll, result, new AgentPopupWindow.AgentPopupListener() {
      @Override public void onClose() {
        ActivityNavigator.startActivity(RegisterActivity.this, MainActivity.class);
        finish();
      }

      @Override public void onAgentSelected(long agentId) {
        ActivityNavigator.startActivity(RegisterActivity.this, MyAgentActivity.class,
            MyAgentActivity.createArguments(agentId));
      }
    });
  }

  /**
   * Handles 20001 the same way as onRegisterError, but any other code opens MainActivity and
   * finishes this screen.
   */
  @Override public void onRegisterResult(ApiException e) {
    final String msg = e.message;
    if (e.code == 20001) {
      checkCodeEdit.setText("");
      checkCodeEdit.setError(msg);
      if (codeCountDown != null) {
        codeCountDown.cancel();
      }
      getCodeButton.setText(getResources().getString(R.string.register_getcode));
      getCodeButton.setBackgroundResource(R.drawable.shape_bg_gray);
      checkCodeEdit.setText(null);
      getCodeButton.setClickable(false);
      return;
    }
    ActivityNavigator.startActivity(this, MainActivity.class);
    finish();
  }

  @Override public void onShowError(ApiException e) {
    ToastUtil.showShort(e.message);
  }

  @Override public void onEmptyMessage(String msg) {

  }

  @Override public void onNoticeMessage(String msg) {

  }

  @Override public void onUnusedError(ApiException e) {

  }

  /**
   * Sends the trimmed phone, the literal "1", the trimmed captcha answer and a device id from
   * AppHelper.getDeviceId2.
   */
  private void requestCode(Object aVoid) {
    ((RegisterPresenter) presenter).sendVerificationSms(userEdit.getText().toString().trim(), "1",
        imageCodeEdit.getText().toString().trim(), AppHelper.getDeviceId2(this));
  }

  @Override public void onCodeSent(Long result) {
    ToastUtil.showShort(this, "验证码已发送，请注意查收");
    codeSending = false;
    getCodeButton.setClickable(false);
    // 1000 * 60 = 60,000 ms in 1,000 ms ticks gives sixty ticks on getCodeButton.
    codeCountDown = new SmsCountDownTimer(this, getCodeButton, 1000 * 60, 1000);
    codeCountDown.start();
  }

  @Override public void showUserError(String message) {
    userEdit.setError(message);
  }

  /**
   * The mismatch message is matched by its exact text and goes to the repeat field; any other
   * text, including a reworded mismatch message, lands on the password field.
   */
  @Override public void showPwdError(String msg) {
    if ("两次密码输入不一致，请重新输入！".equals(msg)) {
      repwdEdit.setError(msg);
      return;
    } else {
      pwdEdit.setError(msg);
    }
  }

  /**
   * Clears the field before setting the error so the user must retype; the name, check-code and
   * identity errors below do the same.
   */
  @Override public void showNicknameError(String msg) {
    nicknameEdit.setText("");
    nicknameEdit.setError(msg);
  }

  @Override public void showNameError(String message) {
    nameEdit.setText("");
    nameEdit.setError(message);
  }

  @Override public void showCheckCodeError(String message) {
    checkCodeEdit.setText("");
    checkCodeEdit.setError(message);
  }

  @Override public void showIdentityError(String msg) {
    identityEdit.setText("");
    identityEdit.setError(msg);
  }

  private void trackGetCodeClick(Object aVoid) {
    MobclickAgent.onEvent(this, "REGISTER_GETCODE");
  }

  private void openProtocol(Object aVoid) {
    ActivityNavigator.startActivityForResult(this, ProtocolDialogActivity.class, new Bundle(),
        REQUEST_CODE_PROTOCOL);
  }

  private void hideKeyboard(Object aVoid) {
    KeyboardUtil.hideKeyboard(this);
  }

  /**
   * Raw text is passed untrimmed, unlike in requestCode, and all eight values are set before
   * submitRegistration so the presenter sees the whole form at once.
   */
  final void commitRegister() {
    MobclickAgent.onEvent(this, "REGISTER_COMMIT");
    KeyboardUtil.hideKeyboard(this);
    ((RegisterPresenter) presenter).setPhone(userEdit.getText().toString());
    ((RegisterPresenter) presenter).setRealName(nameEdit.getText().toString());
    ((RegisterPresenter) presenter).setIdNumber(identityEdit.getText().toString());
    ((RegisterPresenter) presenter).setNickname(nicknameEdit.getText().toString());
    ((RegisterPresenter) presenter).setPassword(pwdEdit.getText().toString());
    ((RegisterPresenter) presenter).setConfirmPassword(repwdEdit.getText().toString());
    ((RegisterPresenter) presenter).setVerificationCode(checkCodeEdit.getText().toString());
    ((RegisterPresenter) presenter).setCaptchaAnswer(imageCodeEdit.getText().toString());
    ((RegisterPresenter) presenter).submitRegistration();
  }

  /**
   * showErrorTip and showServerError share the errorTip view, and showLoading hides it again.
   */
  @Override public void showErrorTip(String msg) {
    errorTip.setText(msg);
    errorTip.setVisibility(View.VISIBLE);
  }

  @Override public void showServerError(String text) {
    errorTip.setText(text);
    errorTip.setVisibility(View.VISIBLE);
  }

  @Override public void showLoading() {
    // Hides any earlier tip before the base loading indicator appears.
    errorTip.setVisibility(View.GONE);
    super.showLoading();
  }

  @Override public void onRestSuccess(RestResponse result) {

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request code and a non-null Intent are checked, so both ProtocolDialogActivity
    // exits update the checkbox and the presenter from isAdmit, which defaults to false if absent.
    if (data != null && requestCode == REQUEST_CODE_PROTOCOL) {
      boolean isAdmit = data.getBooleanExtra("isAdmit", false);
      protocolCheckBox.setChecked(isAdmit);
      ((RegisterPresenter) presenter).setAgreementAccepted(isAdmit);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  private void refreshImageCode(Object o) {
    loadImageCode();
  }

  /**
   * The signature built from AppHelper.randomPort() becomes part of Glide's cache key, and
   * skipMemoryCache bypasses the memory cache, so a tap on the image does not simply reuse a
   * cached copy of the same URL.
   */
  private void loadImageCode() {
    Glide.with(this)
        .load(AppHelper.getRandomImageUrl(this))
        .signature(new StringSignature(String.valueOf(AppHelper.randomPort())))
        .skipMemoryCache(true)
        .into(codeImage);
  }

  /**
   * Each static method passes its arguments straight to one private method, letting other classes
   * in this package trigger it.
   */
  static void accessOnProtocolChecked(RegisterActivity activity, CompoundButton compoundButton, boolean isChecked) {
    activity.onProtocolChecked(compoundButton, isChecked);
  }

  static void accessOnUserInputChanged(RegisterActivity activity, CharSequence charSequence) {
    activity.onUserInputChanged(charSequence);
  }

  static void accessTrackGetCode(RegisterActivity activity, Object o) {
    activity.trackGetCode(o);
  }

  /**
   * Calls checkGetCodeEnabled directly; this has the same effect as accessOnUserInputChanged,
   * which only delegates to it.
   */
  static void accessCheckGetCodeEnabled(RegisterActivity activity, CharSequence charSequence) {
    activity.checkGetCodeEnabled(charSequence);
  }

  static void accessEnableCheckCodeInput(RegisterActivity activity, Object o) {
    activity.enableCheckCodeInput(o);
  }

  static void accessRequestCode(RegisterActivity activity, Object o) {
    activity.requestCode(o);
  }

  static void accessTrackGetCodeClick(RegisterActivity activity, Object o) {
    activity.trackGetCodeClick(o);
  }

  static void accessOpenProtocol(RegisterActivity activity, Object o) {
    activity.openProtocol(o);
  }

  static void accessHideKeyboard(RegisterActivity activity, Object o) {
    activity.hideKeyboard(o);
  }

  static void accessRefreshImageCode(RegisterActivity activity, Object o) {
    activity.refreshImageCode(o);
  }
}
