/*
 * Withdraws part or all of the balance to a bank card. init gives the presenter the token, the
 * mobile number as its encryption key and the payment-password flag, then requests the card list.
 * showCardList preselects the first card or shows the add-card row. Every edit of the amount field
 * is sent to the presenter, and the confirm button asks the presenter to validate.
 * onWithdrawSuccess opens payment-password setup, while onWithdrawFinish opens a PayDialog whose
 * completed input calls submitWithdraw. onActivityResult applies a card chosen elsewhere, a newly
 * set password, or a request to reload the cards.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.BankCardVo;
import cn.cyrivo.ancientart_android.model.MemberCardListResponse;
import cn.cyrivo.ancientart_android.model.MemberWithdrawResponse;
import cn.cyrivo.ancientart_android.presenter.WithdrawPresenter;
import cn.cyrivo.ancientart_android.ui.account.LoginActivity;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.paydialog.PayDialog;
import cn.cyrivo.ancientart_android.utils.AmountInputFilter;
import cn.cyrivo.ancientart_android.view.MemberView.WithdrawView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 提现
 */
public class WithdrawActivity extends BaseTitleBarActivity implements WithdrawView {

    private String balance = "";

    private UserInfoXML userInfo;

    private EditText amountInput;
    private ImageView bankLogo;
    private TextView bankNameText;
    private TextView tailNumberText;
    private RelativeLayout noCardLayout;
    private RelativeLayout chooseCardLayout;
    private TextView forgetPwdLink;
    private TextView allBalanceText;

    private PayDialog payDialog;

    public BasePresenter newPresenter() {
        return createPresenter();
    }

    /**
     * Stores the balance under "balance" for initExtras. It appears in the hint text and is copied
     * into the amount field by the withdraw-all button.
     */
    public static Bundle newArguments(String balance) {
        Bundle args = new Bundle();
        args.putString("balance", balance);
        return args;
    }

    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override public void initExtras() {
        // getStringExtra returns null when the key is absent, which replaces the empty default.
        balance = getIntent().getStringExtra("balance");
    }

    @Override protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        mHeaderLayout.setTitleWithImageButtons("提现", R.drawable.back_icon, R.drawable.icon_yes,
                this::onBackClick, this::onCommitClick);
    }

    final void onBackClick() {
        finish();
    }

    /**
     * Confirming does not submit directly; the presenter validates first, and the submission path
     * continues through onWithdrawSuccess or onWithdrawFinish.
     */
    final void onCommitClick() {
        MobclickAgent.onEvent(this, "WITHDRAW_COMMIT");
        ((WithdrawPresenter) presenter).validateWithdraw();
    }

    @Override public int getLayoutId() { return R.layout.activity_withdraw; }

    @Override public void init() {
        amountInput = findView(R.id.wd_edt_money);
        bankLogo = findView(R.id.wd_iv_banklogo);
        bankNameText = findView(R.id.wd_tv_bankname);
        tailNumberText = findView(R.id.wd_tv_tailnum);
        noCardLayout = findView(R.id.wd_rl_nodata);
        chooseCardLayout = findView(R.id.wd_rl_choosecard);
        forgetPwdLink = findView(R.id.wd_tv_linkforget);
        allBalanceText = findView(R.id.wd_tv_currentall);

        userInfo = UserInfoXML.getInstance(this);
        ((WithdrawPresenter) presenter).setToken(userInfo.getToken());
        ((WithdrawPresenter) presenter).setEncryptKey(userInfo.getMobile());
        ((WithdrawPresenter) presenter).setAmountPasswordSet(userInfo.getIfSetAmountPassword());

        allBalanceText.setText("当前零钱余额" + balance + "元，");

        // setFilters replaces any input filters declared in the layout with this single one.
        InputFilter[] filters = {new AmountInputFilter()};
        amountInput.setFilters(filters);

        ((WithdrawPresenter) presenter).loadBankCards();
    }

    @Override public void initViews() {
        // The handler reads and rewrites the EditText, so the changes are observed on the main
        // thread.
        RxTextView.textChanges(amountInput).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAmountChanged);

        clicks(findView(R.id.ll_layoutall)).subscribe(this::hideKeyboard);

        clicks(findView(R.id.wd_rl_choosecard))
                .doOnNext(this::trackChooseCard)
                .subscribe(this::openChooseCard);

        clicks(findView(R.id.wd_rl_nodata))
                .doOnNext(this::trackAddCard)
                .subscribe(this::openAddCard);

        clicks(findView(R.id.wd_tv_linkforget))
                .doOnNext(this::trackForgetPwd)
                .subscribe(this::openForgetPwd);

        clicks(findView(R.id.wd_btn_withdrawall))
                .doOnNext(this::trackWithdrawAll)
                .doOnNext(this::fillAllBalance)
                .subscribe(this::moveCursorToEnd);
    }

    /**
     * A lone "." becomes "0." with the cursor after it, at position 2. The presenter is then given
     * the field's current text rather than the emitted input, so it receives "0.". The setText
     * here triggers this handler once more with "0.", which needs no rewrite.
     */
    void onAmountChanged(CharSequence input) {
        if (".".equals(amountInput.getText().toString())) {
            amountInput.setText("0.");
            amountInput.setSelection(2);
        }
        ((WithdrawPresenter) presenter).setAmount(amountInput.getText().toString());
    }

    final void hideKeyboard(Object o) {
        KeyboardUtil.hideKeyboard(this);
    }

    final void trackChooseCard(Object o) {
        MobclickAgent.onEvent(this, "WITHDRAW_CHOOSE_BANKCARD");
    }

    /**
     * Choosing and adding a card both use request code 15; onActivityResult tells them apart only
     * by resultCode.
     */
    final void openChooseCard(Object o) {
        ActivityNavigator.startActivity(WithdrawActivity.this, ChooseBankcardActivity.class,
                new Bundle(), 15);
    }

    final void trackAddCard(Object o) {
        MobclickAgent.onEvent(this, "WITHDRAW_ADD_BANKCARD");
    }

    final void openAddCard(Object o) {
        ActivityNavigator.startActivity(
                WithdrawActivity.this, AddBankcardActivity.class, 
                AddBankcardActivity.buildArguments(15), 15);
    }

    final void trackForgetPwd(Object o) {
        MobclickAgent.onEvent(this, "WITHDRAW_FORGET_PAYPWD");
    }

    final void openForgetPwd(Object o) {
        ActivityNavigator.startActivity(
                WithdrawActivity.this, ForgetPayPwdOneActivity.class);
    }

    void trackWithdrawAll(Object o) {
        MobclickAgent.onEvent(this, "WITHDRAW_ALL");
    }

    /**
     * Setting the text also fires onAmountChanged, so the presenter receives the whole balance as
     * the amount.
     */
    void fillAllBalance(Object o) {
        amountInput.setText(balance);
    }

    /**
     * Runs after fillAllBalance so the cursor lands after the new text: a balance of "128.50"
     * gives selection 6.
     */
    void moveCursorToEnd(Object o) {
        amountInput.setSelection(amountInput.getText().length());
    }

    /**
     * The first card in the list is preselected, and its bank card id is passed as the card
     * number. The amount field is enabled only in the non-empty branch; the empty branch leaves it
     * as the layout set it and prompts the user to add a card.
     */
    @Override public void showCardList(MemberCardListResponse response) {
        List<BankCardVo> cardList = response.getBankCardVoList();
        if (cardList.size() == 0) {
            noCardLayout.setVisibility(View.VISIBLE);
            chooseCardLayout.setVisibility(View.GONE);
            ToastUtil.showShort("您还没有添加银行卡，请您先添加");
        }
        else {
            noCardLayout.setVisibility(View.GONE);
            chooseCardLayout.setVisibility(View.VISIBLE);
            amountInput.setEnabled(true);

            BankCardVo cardVo = cardList.get(0);
            String cardNum = Long.toString(cardVo.getBankCardId());
            String cardLogo = cardVo.getBankIcon();
            String cardName = cardVo.getBankName();
            String tailNum = cardVo.getTailNumber();

            ((WithdrawPresenter) presenter).setCardNumber(cardNum);
            bankNameText.setText(cardName);
            tailNumberText.setText("尾号" + tailNum);
            ImageLoader.loadImageWithThumbnail(bankLogo, cardLogo, 
                    R.drawable.mine_defaulthead,R.drawable.mine_defaulthead);
        }
    }

    @Override public void showWithdraw(MemberWithdrawResponse response) {
        ToastUtil.showShort("提现操作成功，等待交易完成");
    }

    /**
     * Code 46001 is shown as insufficient balance. Any other error also reveals the
     * forgot-password link and displays the server's message.
     */
    @Override public void onError(ApiException e) {
        if (e.code == 46001) {
            ToastUtil.showShort("可用余额不足");
        }
        else {
            forgetPwdLink.setVisibility(View.VISIBLE);
            ToastUtil.showShort(e.message);
        }
    }

    /**
     * Opens payment-password setup with argument 1 and request code 15. Result 15 in
     * onActivityResult then rereads the flag and opens the pay dialog, so the withdrawal resumes
     * after the password is set.
     */
    @Override public void onWithdrawSuccess() {
        ActivityNavigator.startActivity(WithdrawActivity.this, MineSetPayPwdActivity.class, 
                MineSetPayPwdActivity.buildArguments(1), 15);
    }

    @Override public void onWithdrawFinish() {
        // A new dialog is built on every call; its completed input goes to submitWithdraw.
        payDialog = new PayDialog(this, R.style.mystyle, R.layout.customdialog);
        payDialog.setOnInputFinishListener(this::submitWithdraw);
        payDialog.show();
    }

    /**
     * The code must be set on the presenter before submitWithdraw runs, because the submission
     * uses the stored value.
     */
    void submitWithdraw(String authCode) {
        ((WithdrawPresenter) presenter).setVerifyCode(authCode);
        ((WithdrawPresenter) presenter).submitWithdraw();
    }

    /**
     * Only the exact message "token失效" sends the user to login and closes this screen.
     */
    @Override public void showError(ApiException e) {
        if ("token失效".equals(e.message)) {
            ToastUtil.showShort(R.string.force_logout);
            ActivityNavigator.startActivity(this, LoginActivity.class);
            finish();
        }
        else {
            super.showError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked. Result 29 applies a chosen card from the tailNum, bankIcon,
        // bankName and bankId extras. Result 15 rereads UserInfoXML because the password flag may
        // have changed, then opens the pay dialog. Result 37 requests the card list again.
        if (resultCode == 29) {
            String tailNum = data.getStringExtra("tailNum");
            String icon = data.getStringExtra("bankIcon");
            String name = data.getStringExtra("bankName");
            String id = data.getStringExtra("bankId");

            ((WithdrawPresenter) presenter).setCardNumber(id);
            bankNameText.setText(name);
            tailNumberText.setText("尾号" + tailNum);
            ImageLoader.loadImageWithThumbnail(bankLogo, icon, 
                    R.drawable.mine_defaulthead,R.drawable.mine_defaulthead);
        } else if (resultCode == 15) {
            userInfo = UserInfoXML.getInstance(this);
            ((WithdrawPresenter) presenter).setAmountPasswordSet(userInfo.getIfSetAmountPassword());
            onWithdrawFinish();
        } else if (resultCode == 37) {
            ((WithdrawPresenter) presenter).loadBankCards();
        }
    }
}
