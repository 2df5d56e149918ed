/*
 * Lets the user write a reason for delaying payment on one order and submit it through
 * DelayApplyPresenter, which reports back through onFinish or showFailure. The order id arrives as
 * an intent extra under the same key that createArguments writes. Text changes in the content box
 * switch the commit button between an active and an inactive style, and a click on the outer
 * layout hides the keyboard. A commit click is logged to analytics and then sends the order id and
 * text to the presenter. Both a back press and a successful submit set result code 45 for the
 * caller.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.view.MemberView.FinishView;
import cn.cyrivo.ancientart_android.presenter.DelayApplyPresenter;
import cn.cyrivo.ancientart_android.ui.auction.EmojiInputFilter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;

import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

public class ApplyDelayPayActivity extends BaseTitleBarActivity implements FinishView {
    /**
     * Starts as an empty string but is replaced in initExtras; getStringExtra gives null when the
     * "orderId" extra is absent.
     */
    private String orderId = "";
    private LinearLayout layoutAll;
    private EditText contentEdit;
    private Button commitButton;

    /**
     * The "orderId" key must match the one read in initExtras, or the submitted order id is null.
     */
    public static Bundle createArguments(String orderId) {
        Bundle arguments = new Bundle();
        arguments.putString("orderId", orderId);
        return arguments;
    }

    @Override
    public void initExtras() {
        orderId = getIntent().getStringExtra("orderId");
        Logger.log("orderId=", orderId + "");
    }

    @Override
    public DelayApplyPresenter createPresenter() {
        return new DelayApplyPresenter(this);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.ONLY_TITLE);
        headerLayout.setTitleWithBackButton("延期申请", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyfordelay;
    }

    @Override
    public void init() {
        layoutAll = findView(R.id.ll_layoutall);
        contentEdit = findView(R.id.adp_edt_content);
        commitButton = findView(R.id.adp_btn2_commit);
        // EmojiInputFilter and a 200-character limit are the input filters on the content box.
        contentEdit.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(200)});
    }

    @Override
    public void initViews() {
        // Each edit re-evaluates the commit button, and the subscription ends when the activity is
        // destroyed.
        RxTextView.textChanges(contentEdit)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::refreshCommitState);
        clicks(layoutAll)
                .subscribe(this::hideKeyboard);
        // Analytics logging runs in doOnNext, so each click is logged before the submit is sent.
        clicks(commitButton)
                .doOnNext(this::trackCommitClick)
                .subscribe(this::submitApplication);
    }

    /**
     * Reads the current text from the field, not from the emitted value, so empty text makes the
     * button unclickable and any text makes it clickable.
     */
    void refreshCommitState(CharSequence charSequence) {
        String contentString = contentEdit.getText().toString();
        if (contentString.length() != 0) {
            commitButton.setBackgroundResource(R.drawable.shape_bg_red2hei);
            commitButton.setClickable(true);
        } else {
            commitButton.setBackgroundResource(R.drawable.shape_bg_gray2hei);
            commitButton.setClickable(false);
        }
        // With the 200-character filter, this warns only at 199 or 200 characters: at 199 the
        // message gives 200 - 199 = 1 character left, and at 200 it gives 0.
        if (contentString.length() >= 199) {
            ToastUtil.showShort("最多可以输入200个字，还可输入" + (200 - contentString.length()) + "个字！");
        }
    }

    void hideKeyboard(Object event) {
        KeyboardUtil.hideSoftInput(this);
    }

    void trackCommitClick(Object event) {
        MobclickAgent.onEvent(this, "APPLY_DELAY_PAY_COMMIT");
    }

    void submitApplication(Object event) {
        ((DelayApplyPresenter) presenter).submitDelayApply(orderId, contentEdit.getText().toString());
    }

    @Override
    public void onBackPressed() {
        // Same result code as a successful submit, so the caller gets 45 either way.
        setResult(45);
        super.onBackPressed();
    }

    @Override
    public void onFinish() {
        // Runs after the presenter reports success; it confirms with a toast and closes the screen
        // with result code 45.
        ToastUtil.showShort("您已成功提交延期支付申请,请耐心等候审核！");
        setResult(45);
        finish();
    }

    @Override
    public void showFailure(String s) {
        ToastUtil.showShort(s);
    }
}
