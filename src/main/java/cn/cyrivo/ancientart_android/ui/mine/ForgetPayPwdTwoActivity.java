/*
 * Runs the second step of a payment-password reset. It reads an id from the launching intent and
 * builds its own PasswordChangePresenter around it, without going through the base class's
 * presenter. It also collects a new password and its confirmation. Each keystroke copies the
 * field's full text into that presenter, and the commit click asks the presenter to submit.
 * Results come back through the PassFindTwoView callbacks, and on success the new password is
 * stored locally and the screen closes. init uses presenter2, so initExtras must have run first or
 * init throws a NullPointerException.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberAmountPassFindTwoResponse;
import cn.cyrivo.ancientart_android.presenter.PasswordChangePresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.view.MemberView.PassFindTwoView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class ForgetPayPwdTwoActivity extends BaseTitleBarActivity<PasswordChangePresenter> implements
        PassFindTwoView {
    private LinearLayout layoutAll;
    private EditText newPwdEdit;
    private EditText reNewPwdEdit;
    private TextView errorTip;
    private Button commitButton;
    private UserInfoXML userInfo = null;
    private PasswordChangePresenter presenter2;

    /**
     * Packs the id under "operatedId", the same key initExtras reads, so a caller starting this
     * screen with these arguments reaches the presenter.
     */
    public static Bundle buildArguments(long id) {
        Bundle args = new Bundle();
        args.putLong("operatedId", id);
        return args;
    }

    @Override
    public void initExtras() {
        // Falls back to -1 when the extra is absent, and that value is passed to the presenter
        // unchecked.
        long id = getIntent().getLongExtra("operatedId", -1);
        presenter2 = new PasswordChangePresenter(this);
        presenter2.setId(id);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_forget_paypwd2;
    }

    @Override
    protected void initTitleBar(HeaderLayout titleBar) {
        titleBar.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        titleBar.setTitleWithBackButton("修改支付密码", this);
    }

    @Override
    public void init() {

        newPwdEdit = findView(R.id.afp2_edt_newpwd);
        reNewPwdEdit = findView(R.id.afp2_edt_renewpwd);

        errorTip = findView(R.id.afp2_tv_errortip);
        layoutAll = findView(R.id.ll_layoutall);
        commitButton = findView(R.id.afp2_btn_commit);

        userInfo = UserInfoXML.getInstance(this);
        // The stored login token and mobile number are handed to the presenter, with the mobile
        // number as its key.
        presenter2.setToken(userInfo.getToken());
        presenter2.setKey(userInfo.getMobile());
    }

    @Override
    public void initViews() {
        clicks(layoutAll).subscribe(this::hideKeyboard);
        clicks(commitButton).doOnNext(this::trackCommitClick).subscribe(this::submitPassword);
        // RxBinding's textChanges emits the current text on subscribe, so the presenter gets the
        // initial (usually empty) value and the tip is cleared at start.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(newPwdEdit).observeOn(AndroidSchedulers.mainThread()).doOnNext(this::onNewPwdChanged).subscribe(this::clearErrorOnNewPwd);
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(reNewPwdEdit).observeOn(AndroidSchedulers.mainThread()).doOnNext(this::onReNewPwdChanged).subscribe(this::clearErrorOnReNew);
    }


    void trackCommitClick(Object t) {
        MobclickAgent.onEvent(this, "FORGET_PAYPWD_TWO_COMMIT");
    }

    void hideKeyboard(Object t) {
        KeyboardUtil.hideKeyboard(this);
    }


    void submitPassword(Object t) {
        presenter2.submitPasswordChange();
    }

    final void onNewPwdChanged(CharSequence text) {
        // Reads the field itself instead of the emitted text; both hold the same content here.
        presenter2.setPassword(newPwdEdit.getText().toString());
    }

    void clearErrorOnNewPwd(CharSequence text) {
        errorTip.setText("");
    }

    void onReNewPwdChanged(CharSequence text) {
        presenter2.setConfirmPassword(reNewPwdEdit.getText().toString());
    }

    void clearErrorOnReNew(CharSequence text) {
        errorTip.setText("");
    }

    @Override
    public void showPassFindTwo(MemberAmountPassFindTwoResponse response) {
        // The stored value is whatever newPwdEdit last pushed into the presenter, not the
        // confirmation field.
        userInfo.setAmountPassword(presenter2.getPassword());
        ToastUtil.showShort("支付密码设置成功!");
        finish();
    }


    @Override
    public void showPassMessage(String message) {
        // A presenter message is shown both in the shared tip and as an error on the confirmation
        // field.
        errorTip.setText(message);
        reNewPwdEdit.setError(message);
    }

    @Override
    public void showPassError(String message) {
        newPwdEdit.setError(message);
    }

    @Override
    public void showError(ApiException error) {
        // Runs the base handling first, then also puts the message in the tip.
        super.showError(error);
        errorTip.setText(error.message);
    }

}
