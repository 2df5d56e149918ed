/*
 * Collects the details for binding a bank card and hands them to a BankCardBindPresenter, which
 * holds the values and performs the bind. init looks up the views and gives the presenter the
 * stored user token. initViews then wires click streams and text-change streams, so each edit is
 * pushed into the presenter as it happens rather than read at submit time. The bank and region
 * pickers are dialogs whose callbacks update both the visible label and the presenter. The
 * presenter reports back through the BankCardView callbacks: field errors go onto the matching
 * view, a general error goes onto the tip text, and success leaves the screen by the same route as
 * back.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFuncActivity;
import cn.cyrivo.ancientart_android.dialog.AddressDialog;
import cn.cyrivo.ancientart_android.dialog.BankCardDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.BankListResponse;
import cn.cyrivo.ancientart_android.model.MemberCardBindResponse;
import cn.cyrivo.ancientart_android.presenter.BankCardBindPresenter;
import cn.cyrivo.ancientart_android.view.MemberView;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AddBankcardActivity extends BaseFuncActivity<BankCardBindPresenter> implements MemberView.BankCardView {
    private LinearLayout layoutAll;
    EditText etUser, etBankAddr, etCardNum;
    private Button btnClear;
    TextView tvProvinceCity, tvBank, tvCommit, tvErrorTip;
    private ImageView ivBack;
    /**
     * Stays -1 unless the launching intent supplies a value, and only the value 15 changes how the
     * screen exits.
     */
    private int intentFlag = -1;

    @Override
    public BankCardBindPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the extras that initExtras reads back, so the key here must match the literal used
     * there; otherwise intentFlag keeps -1.
     */
    public static Bundle buildArguments(int intentFlag) {
        Bundle args = new Bundle();
        args.putInt("intent flag", intentFlag);
        return args;
    }

    public BankCardBindPresenter newPresenter() {
        // Passes this activity to the presenter as its BankCardView, which is how the show and
        // error callbacks below get called.
        return new BankCardBindPresenter(this);
    }

    @Override
    public void initExtras() {
        intentFlag = getIntent().getIntExtra("intent flag", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addbankcard;
    }

    @Override
    public void init() {
        ivBack = (ImageView)findView(R.id.ivBack);
        layoutAll = (LinearLayout)findView(R.id.abc_layoutall);
        etUser = (EditText)findView(R.id.abc_edt_user);
        etBankAddr = (EditText)findView(R.id.abc_edt_bankaddr);
        etCardNum = (EditText)findView(R.id.abc_edt_cardnum);
        btnClear = (Button)findView(R.id.addcard_btn_clear);
        tvProvinceCity = (TextView)findView(R.id.abc_edt_provincecity);
        tvBank = (TextView)findView(R.id.abc_edt_bank);
        tvErrorTip = (TextView)findView(R.id.abc_tv_errortip);
        tvCommit = (TextView)findView(R.id.abc_btn_commit);

        // Sets the clear button's visibility once for the current text, because the TextWatcher
        // added in initViews only reacts to later changes.
        if(etCardNum.getText().length() > 0){
            btnClear.setVisibility(View.VISIBLE);
        }else{
            btnClear.setVisibility(View.GONE);
        }
        UserInfoXML userInfo = UserInfoXML.getInstance(this);
        // The presenter keeps this token for its later bind and bank-list requests, so it is set
        // before any click stream exists.
        presenter.setToken(userInfo.getToken());
    }

    @Override
    public void initViews() {
        // Tapping the background dismisses the keyboard.
        clicks(layoutAll).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                KeyboardUtil.hideSoftInput(AddBankcardActivity.this);
            }
        });
        clicks(tvCommit)
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Runs in doOnNext, so the analytics event is sent before the bind request
                        // for the same click.
                        MobclickAgent.onEvent(AddBankcardActivity.this, "ABC_COMMIT_BANK");
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Only the card number is passed here; holder name, branch, region and
                        // bank id are already held by the presenter from the text streams and
                        // picker callbacks.
                        presenter.submitBind(AddBankcardActivity.this, etCardNum.getText().toString());
                    }
                });
        clicks(tvProvinceCity)
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        MobclickAgent.onEvent(AddBankcardActivity.this, "ABC_CHOOSE_PRO_CITY");
                    }
                })
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Hides the keyboard before the dialog opens so it does not sit over the
                        // picker.
                        KeyboardUtil.hideSoftInput(AddBankcardActivity.this);
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The callback stores the three region parts separately in the presenter
                        // but shows them joined with no separator: for example, "A", "B" and "C"
                        // display as "ABC".
                        AddressDialog.createAndShow(AddBankcardActivity.this, (province, city, area) -> {
                            presenter.setRegion(province, city, area);
                            tvProvinceCity.setText(province + city + area);
                        });
                    }
                });
        clicks(btnClear).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Clearing the text also fires the card-number text stream, which sets an empty
                // number in the presenter, and the watcher, which hides this button.
                etCardNum.setText("");
            }
        });
        clicks(tvBank)
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        MobclickAgent.onEvent(AddBankcardActivity.this, "ABC_CHOOSE_BANK");
                    }
                })
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        KeyboardUtil.hideSoftInput(AddBankcardActivity.this);
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Requests the bank list again on every tap; the answer arrives in
                        // showBankList, which opens the picker.
                        presenter.loadBankList();
                    }
                });
        clicks(ivBack)
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        KeyboardUtil.hideSoftInput(AddBankcardActivity.this);
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Routes through onBackPressed so the back icon and the system back key
                        // share the same exit logic.
                        onBackPressed();
                    }
                });
        // RxTextView.textChanges also emits the current text on subscription, so the presenter
        // starts with whatever the field already holds and then gets the full text after every
        // change.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(etBankAddr).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence text) {
                        presenter.setBranchName(etBankAddr.getText().toString());
                    }
                });
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(etCardNum).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence text) {
                        presenter.setCardNumber(etCardNum.getText().toString());
                    }
                });
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(etUser).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence text) {
                        presenter.setHolderName(etUser.getText().toString());
                    }
                });
        // 有卡号时才显示清除按钮
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    btnClear.setVisibility(View.VISIBLE);
                }else{
                    btnClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showBankList(BankListResponse response) {
        // The label shows the chosen bank's name while the presenter keeps its id.
        BankCardDialog.createAndShow(this, response.getBankVoList(), (bankName, bankId) -> {
            tvBank.setText(bankName);
            presenter.setBankId(bankId);
        });
    }

    @Override
    public void showCardBound(MemberCardBindResponse response) {
        // Same branching as onBackPressed. A caller that launched with flag 15 gets result code 37
        // back; otherwise MyBankcardActivity is opened before this screen finishes.
        if(intentFlag == 15){
            setResult(37);
            finish();
        }else{
            ActivityNavigator.open(this, MyBankcardActivity.class);
            finish();
        }
    }


    @Override
    public void onError(ApiException exception) {
        // API errors from the bind flow are shown in the inline tip text instead of through
        // showError.
        tvErrorTip.setText(exception.message);
    }

    @Override
    public void showBankError(String error) {
        // setError puts the error marker and message on the bank label itself.
        tvBank.setError(error);
    }

    @Override
    public void showProvinceCityError(String error) {
        tvProvinceCity.setError(error);
    }

    @Override
    public void showBankAddressError(String error) {
        etBankAddr.setError(error);
    }

    @Override
    public void showCardNumberError(String error) {
        etCardNum.setError(error);
    }

    @Override
    public void showUserNameError(String error) {
        etUser.setError(error);
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Either it returns result 37 to a caller that used flag 15, or it
        // opens MyBankcardActivity, so back never just drops to the previous screen.
        if(intentFlag == 15){
            setResult(37);
            finish();
        }else{
            ActivityNavigator.open(this, MyBankcardActivity.class);
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(ApiException exception) {
    }

    @Override
    public void hideLoading() {
    }
}
