/*
 * Lets the user change the six-digit payment password by entering the old one, a new one and a
 * confirmation. Each field's text stream sends the current value to AmountPassPresenter and clears
 * the shared error line. A commit click is logged, then checked locally, and only when the checks
 * pass does it ask the presenter to submit the values it has collected. The presenter reports back
 * through showPassAltered, which stores the new password in UserInfoXML and closes, or through
 * showError. The forget link opens the forgot-payment-password flow and closes this screen.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.view.MemberView.PassAlterView;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberAmountPassAlterResponse;
import cn.cyrivo.ancientart_android.presenter.AmountPassPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class ChangeAccountPwdActivity extends BaseTitleBarActivity implements PassAlterView{
    private UserInfoXML userInfo=null;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private TextView errorTip;
    private TextView forgetLink;
    private LinearLayout layoutAll;
    private Button commitButton;

    @Override
    public AmountPassPresenter createPresenter() {
        return new AmountPassPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        headerLayout.setTitleWithBackButton("修改支付密码",this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_paypwd;
    }

    @Override
    public void init() {
        oldPwdEdit=findView(R.id.acpp_edt_oldpwd);
        newPwdEdit=findView(R.id.acpp_edt_newpwd);
        confirmPwdEdit=findView(R.id.acpp_edt_renewpwd);
        errorTip=findView(R.id.acpp_tv_errortip);
        forgetLink=findView(R.id.acpp_tv_linkforget);
        layoutAll=findView(R.id.ll_layoutall);
        commitButton=findView(R.id.acpp_btn_commit);
        // The presenter gets the user's mobile as its encrypt key and the token here, before any
        // field value or submit reaches it.
        userInfo=UserInfoXML.getInstance(this);
        ((AmountPassPresenter) presenter).setEncryptKey(userInfo.getMobile());
        ((AmountPassPresenter) presenter).setToken(userInfo.getToken());
    }

    @Override
    public void initViews() {
        // Every edit sends the field's latest text to the presenter first (doOnNext) and then
        // clears the error line, so the presenter always holds what is currently typed.
        RxTextView.textChanges(newPwdEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::verifyNewPwd)
                .subscribe(this::clearErrorOnNewPwd);

        RxTextView.textChanges(confirmPwdEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::checkConfirmPwd)
                .subscribe(this::clearErrorOnConfirmPwd);

        RxTextView.textChanges(oldPwdEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::checkOldPwd)
                .subscribe(this::clearErrorOnOldPwd);

        clicks(layoutAll)
                .subscribe(this::hideKeyboard);

        // canSubmit runs after the click is logged, so a click that fails the checks is still
        // counted but never reaches the presenter.
        clicks(commitButton)
                .doOnNext(this::trackCommitClick)
                .filter(this::canSubmit)
                .subscribe(this::requestChangePwd);

        clicks(forgetLink)
                .doOnNext(this::trackForgetClick)
                .subscribe(this::openForgetPwdPage);

    }

    /**
     * Only forwards the text to the presenter; no check happens here despite the name.
     */
    void verifyNewPwd(CharSequence s) {
        ((AmountPassPresenter) presenter).setNewPassword(newPwdEdit.getText().toString());
    }

    void clearErrorOnNewPwd(CharSequence s) {
        errorTip.setText("");
    }

    void checkConfirmPwd(CharSequence s) {
        ((AmountPassPresenter) presenter).setConfirmPassword(confirmPwdEdit.getText().toString());
    }

    void clearErrorOnConfirmPwd(CharSequence s) {
        errorTip.setText("");
    }

    void checkOldPwd(CharSequence s) {
        ((AmountPassPresenter) presenter).setOldPassword(oldPwdEdit.getText().toString());
    }

    void clearErrorOnOldPwd(CharSequence s) {
        errorTip.setText("");
    }

    void hideKeyboard(Object event) {
        KeyboardUtil.hideSoftInput(this);
    }

    void trackCommitClick(Object event) {
        MobclickAgent.onEvent(this, "CHANGE_ACCOUNT_PWD_COMMIT");
    }

    /**
     * The && stops early, so when the old password fails only its field shows an error and the new
     * and confirm fields are not checked.
     */
    Boolean canSubmit(Object event) {
        return validatePassword(oldPwdEdit.getText().toString(),oldPwdEdit)//旧密码验证
                &&validatePasswords(newPwdEdit.getText().toString(), confirmPwdEdit.getText().toString());
    }

    void requestChangePwd(Object event) {
        ((AmountPassPresenter) presenter).submitAmountPassAlter();
    }

    void trackForgetClick(Object event) {
        MobclickAgent.onEvent(this, "CHANGE_ACCOUNT_PWD_FORGET");
    }

    /**
     * The current screen is finished, so a back press from the forgot flow does not return here.
     */
    void openForgetPwdPage(Object event) {
        ActivityNavigator.start(this, ForgetPayPwdOneActivity.class);
        finish();
    }

    @Override
    public void showPassAltered(MemberAmountPassAlterResponse response) {
        // The presenter keeps the new password it was given, and that value is what gets saved
        // locally after the server accepts it.
        userInfo.setAmountPassword(((AmountPassPresenter) presenter).getNewPassword());
        ToastUtil.showShort("成功修改支付密码！");
        finish();
    }

    @Override
    public void showError(ApiException e) {
        // This specific server message is also attached to the old-password field; every message
        // appears in the shared error line.
        if("支付密码错误".equals(e.message)){oldPwdEdit.setError(e.message);}
        errorTip.setText(e.message);
    }

    /**
     * When the pair check fails, the new password is checked alone: if it is itself invalid its
     * own field gets that error, otherwise the pair error goes on the confirmation field.
     */
    private boolean validatePasswords(String newPwd, String confirmPwd) {
        String error = ValidatorUtils.checkSixDigitPasswordConfirm(newPwd, confirmPwd);
        boolean valid;
        if (!TextUtils.isEmpty(error)) {
            // 新密码本身合法时，错误提示显示在确认密码框上
            if (validatePassword(newPwd, newPwdEdit)) {
                confirmPwdEdit.setError(error);
            }
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Sets the validator's message as the field's error when it is non-empty and returns false; an
     * empty or null message counts as valid.
     */
    private boolean validatePassword(String password, EditText editText) {
        String error = ValidatorUtils.checkSixDigitPassword(password);
        boolean valid;
        if (!TextUtils.isEmpty(error)) {
            editText.setError(error);
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }
}
