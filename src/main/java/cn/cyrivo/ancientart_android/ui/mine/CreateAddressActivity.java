/*
 * Lets the user fill in a shipping address and either add it as new or alter an existing one,
 * depending on the isCreate extra. The extras are read in initExtras and init, and the form is
 * checked in submitAddress. The typed values then go to MemberAddressPresenter, whose callbacks
 * either update this screen or return to AddressManageActivity. Save can come from the title bar,
 * the form button or the save dialog. Back handling asks to discard in create mode, and in edit
 * mode asks to save only when the fields differ from the extras. The mobile, name and addr fields
 * are scratch state that both submitAddress and hasChanges overwrite.
 */
package cn.cyrivo.ancientart_android.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BasePresenter;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.AddressDialog;
import cn.cyrivo.ancientart_android.global.UserInfoXML;
import cn.cyrivo.ancientart_android.model.MemberAddressAddResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressAlterResponse;
import cn.cyrivo.ancientart_android.model.MemberAddressSetDefaultResponse;
import cn.cyrivo.ancientart_android.view.MemberView.AddressEditView;
import cn.cyrivo.ancientart_android.presenter.MemberAddressPresenter;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.NiftyBuilderDialog;
import cn.cyrivo.ancientart_android.utils.ValidatorUtils;

import com.evlador.library.callback.ApiException;
import com.evlador.library.util.ActivityNavigator;
import com.evlador.library.util.KeyboardUtil;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

/*
 *新建收货地址，编辑收货地址
 */
public class CreateAddressActivity extends BaseTitleBarActivity implements AddressEditView {

    private LinearLayout layoutAll;
    private RelativeLayout provinceCityLayout;//动态隐藏
    private EditText nameEdit;
    private Button setDefaultButton;//设为默认地址
    private EditText contactEdit;
    private EditText detailAddrEdit;
    private TextView errorTip;//错误信息
    private Button saveButton;//保存按钮
    private TextView provinceCityText;//城市
    private UserInfoXML userInfo;

    /**
     * Kept from initExtras so that init and hasChanges can read the original edit-mode extras
     * again.
     */
    private Intent intent;
    private String mobile = "";
    private String name = "";
    private String addr = "";
    /**
     * Stays 0 in create mode; in edit mode it is read with default -1 and sent as a string to the
     * alter and set-default requests.
     */
    private long addrId = 0;
    /**
     * initExtras replaces this with the extra, which defaults to true when absent, so a launch
     * without extras opens create mode.
     */
    private boolean isCreate = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /*
     * 新建收货地址
     */
    public static Bundle buildCreateBundle(boolean isCreate) {
        // Only the mode flag is needed, because init reads no other extras when isCreate is true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreate", isCreate);
        return bundle;
    }

    /*
     * 编辑收货地址
     */
    public static Bundle buildEditBundle(boolean isCreate, boolean isDefault, long addrId, String addr, String name, String mobile) {
        // isDefault only sets how the set-default button starts; addr, name and mobile both
        // prefill the form and serve as the baseline in hasChanges.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreate", isCreate);
        bundle.putBoolean("isDefault", isDefault);
        bundle.putLong("addrId", addrId);
        bundle.putString("addr", addr);
        bundle.putString("name", name);
        bundle.putString("mobile", mobile);
        return bundle;
    }

    public MemberAddressPresenter newPresenter() {
        return new MemberAddressPresenter(this);
    }

    @Override
    public void initExtras() {
        intent = getIntent();
        isCreate = intent.getBooleanExtra("isCreate", true);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton(isCreate ? "新建收货地址" : "编辑收货地址", this);
        headerLayout.setTitleWithRightText(isCreate ? "新建收货地址" : "编辑收货地址", "保存", this::onTitleSave);
    }

    //标题栏保存，编辑模式下友盟统计
    void onTitleSave() {
        // Only edit-mode saves from the title bar are counted as an analytics event; the save
        // itself runs in both modes.
        if (!isCreate) {
            MobclickAgent.onEvent(this, "EDIT_ADDR_SAVE");
        }
        submitAddress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_createaddress;
    }

    @Override
    public void init() {
        layoutAll = findView(R.id.layout_all);
        provinceCityLayout = findView(R.id.aca_rl_provincecity);
        nameEdit = findView(R.id.aca_edt_name);
        contactEdit = findView(R.id.aca_edt_contact);
        detailAddrEdit = findView(R.id.aca_edt_detailaddr);
        errorTip = findView(R.id.aca_tv_errortip);
        setDefaultButton = findView(R.id.aca_btn_setdefault);
        provinceCityText = findView(R.id.aca_edt_provincecity);
        saveButton = findView(R.id.aca_btn_ok);
        // The province/city row starts hidden whatever the mode.
        provinceCityLayout.setVisibility(View.GONE);
        // Relies on initExtras having stored intent already; a missing string extra leaves its
        // field null and its edit text empty.
        if (!isCreate) {
            mobile = intent.getStringExtra("mobile");
            name = intent.getStringExtra("name");
            addr = intent.getStringExtra("addr");
            addrId = intent.getLongExtra("addrId", -1);
            detailAddrEdit.setText(addr);
            nameEdit.setText(name);
            contactEdit.setText(mobile);

        }
        // Create mode hides the set-default button; in edit mode an address already marked default
        // gets the same disabled grey look that showAddressDefaultSet applies after a successful
        // request.
        if (isCreate) {
            setDefaultButton.setVisibility(View.GONE);
        } else {
            provinceCityLayout.setVisibility(View.GONE);
            if (getIntent().getBooleanExtra("isDefault", false)) {
                setDefaultButton.setText("默认收货地址");
                setDefaultButton.setTextColor(Color.GRAY);
                setDefaultButton.setEnabled(false);
            } else {
                setDefaultButton.setEnabled(true);
            }
        }
        // Its token is read later, at submit and set-default time.
        userInfo = UserInfoXML.getInstance(this);
    }

    @Override
    public void initViews() {
        //软件盘弹出和隐藏
        clicks(layoutAll)
                .subscribe(this::hideKeyboardOnLayout);
        //所在地区
        clicks(provinceCityText)
                .doOnNext(this::onChooseProvinceCity)
                .doOnNext(this::hideKeyboardOnProvince)
                .subscribe(this::showAddressPicker);
        //保存
        clicks(saveButton)
                .doOnNext(this::onCommitTracked)
                .subscribe(this::onSaveAction);
        // Analytics runs before the request on each tap; in create mode this button is hidden.
        clicks(setDefaultButton)
                .doOnNext(this::trackSetDefault)
                .subscribe(this::setDefaultAddress);
    }

    //进入省份选择界面,友盟统计
    void onChooseProvinceCity(Object ignore) {
        MobclickAgent.onEvent(this, "ABC_CHOOSE_PRO_CITY");
    }

    void hideKeyboardOnLayout(Object ignore) {
        KeyboardUtil.hideSoftInput(this);

    }

    void hideKeyboardOnProvince(Object ignore) {
        KeyboardUtil.hideSoftInput(this);

    }

    /**
     * Joins the three strings the address dialog returns into one label, which submitAddress later
     * puts in front of the detail address.
     */
    void setProvinceCityText(String procity, String city, String mobile) {
        provinceCityText.setText(procity + city + mobile);
    }


    void showAddressPicker(Object ignore) {
        AddressDialog.createAndShow(this, this::setProvinceCityText);
    }

    //友盟统计
    void onCommitTracked(Object ignore) {
        MobclickAgent.onEvent(this, "CREATE_ADDR_COMMIT");
    }

    //保存地址
    void onSaveAction(Object ignore) {
        submitAddress();
    }

    //设置默认
    void trackSetDefault(Object ignore) {
        MobclickAgent.onEvent(this, "CREATE_ADDR_SETDEFAULT");
    }

    //设置默认
    void setDefaultAddress(Object ignore) {
        ((MemberAddressPresenter) presenter).setDefaultMemberAddress(userInfo.getToken(), String.valueOf(addrId));
    }

    @Override
    public void showAddressAdded(MemberAddressAddResponse addAddressResponse) {
        // Both success paths open the address list and finish this screen so the form does not
        // stay on the back stack.
        ActivityNavigator.start(this, AddressManageActivity.class);
        CreateAddressActivity.this.finish();
    }

    @Override
    public void showAddressAltered(MemberAddressAlterResponse alterAddressResponse) {
        ActivityNavigator.start(this, AddressManageActivity.class);
        CreateAddressActivity.this.finish();
    }

    @Override
    public void showAddressDefaultSet(MemberAddressSetDefaultResponse alterAddressDefaultResponse) {
        ToastUtil.showShort("设置默认地址成功");
        setDefaultButton.setEnabled(false);
        setDefaultButton.setText("默认收货地址");
        setDefaultButton.setTextColor(Color.GRAY);

    }

    @Override
    public void showError(ApiException error) {
        // Keeps the base error handling and also shows the server message in the inline tip.
        super.showError(error);
        errorTip.setText(error.message);
    }

    /**
     * 验证手机号输入
     *
     * @param mobile 手机号
     * @return ture校验通过
     */
    private boolean validateMobile(String mobile) {
        boolean returnValue = true;
        // ValidatorUtils returns an error text or an empty one; any non-empty text is shown on the
        // mobile field and fails the check.
        String errorMessage = ValidatorUtils.checkMobile(mobile);
        if (!TextUtils.isEmpty(errorMessage)) {
            contactEdit.setError(errorMessage);
            returnValue = false;
        }
        return returnValue;
    }

    /**
     * 验证详细地址输入
     *
     * @param detailAddr 详细地址
     * @return ture校验通过
     */
    private boolean validateDetailAddr(String detailAddr) {
        boolean returnValue = true;
        // Requires 5 to 100 characters, and '.' does not match line breaks, so a multi-line
        // address fails; for example 'Rm 1' (4) fails and 'Room 1' (6) passes, counting any
        // province/city prefix.
        if (!Pattern.matches("^.{5,100}$", detailAddr)) {
            detailAddrEdit.setError("详细地址长度在5-100之间");
            returnValue = false;
        }
        return returnValue;
    }

    private void submitAddress() {
        // Inputs are trimmed into the shared fields, but the province/city label is taken as is.
        mobile = contactEdit.getText().toString().trim();
        name = nameEdit.getText().toString().trim();
        // With an empty label the address is the detail text alone; otherwise the two are joined
        // with no separator, so label 'AB' and detail 'Street 5' give 'ABStreet 5'.
        if ("".equals(provinceCityText.getText())) {
            addr = detailAddrEdit.getText().toString().trim();
        }else {
            addr = provinceCityText.getText().toString();
            addr = addr + detailAddrEdit.getText().toString().trim();
        }
        // Because && short-circuits, the address is only checked and flagged once the mobile
        // passes.
        if (validateMobile(mobile) && validateDetailAddr(addr)) {
            // An empty name stops the submit; otherwise the mode picks add or alter, whose
            // argument orders differ (name, addr, mobile versus id, name, mobile, addr).
            if (TextUtils.isEmpty(name)) {
                nameEdit.setError("用户输入任何一项不能为空");
            } else if (isCreate) {
                ((MemberAddressPresenter) presenter).addMemberAddress(userInfo.getToken(), name, addr, mobile);
            } else {
                ((MemberAddressPresenter) presenter).alterMemberAddress(userInfo.getToken(), String.valueOf(addrId), name, mobile, addr);
            }//编辑模式
        }
    }

    /*
     * 响应返回的事件
     */
    @Override
    public void onClick() {
        // Create mode always asks before discarding, even with an empty form; edit mode asks only
        // when hasChanges finds a difference, and otherwise goes straight back to the address
        // list.
        if (isCreate) {
            showDiscardDialog();
        } else if (hasChanges()) {
            showSaveDialog();
        } else {
            ActivityNavigator.start(CreateAddressActivity.this, AddressManageActivity.class);
            CreateAddressActivity.this.finish();
        }
    }

    /*
     * 响应返回键
     */
    @Override
    public void onBackPressed() {
        // Routes the system back key through onClick instead of the default behaviour, so both
        // back paths share the same dialogs.
        onClick();
    }

    /*
     * 判断编辑模式地址保存内容是否变化
     */
    private boolean hasChanges() {
        // Overwrites the shared fields, with addr as the detail text only and no province/city
        // label; a missing extra compares as changed because equals(null) is false.
        mobile = contactEdit.getText().toString().trim();
        name = nameEdit.getText().toString().trim();
        addr = detailAddrEdit.getText().toString().trim();
        String oldaddr = intent.getStringExtra("addr");
        String oldmobile = intent.getStringExtra("mobile");
        String oldname = intent.getStringExtra("name");
        if (!(mobile.equals(oldmobile)) || !(name.equals(oldname)) || !(addr.equals(oldaddr))) {
            return true;
        } else {
            return false;
        }
    }

    public void showSaveDialog() {
        // Cancel leaves without saving; confirm runs submitAddress, which can stop on validation
        // and keep this screen open.
        NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(CreateAddressActivity.this);
        dialog.withMessage("是否保存修改？")
                .withConfirmText("确定")
                .setCancelClick(v -> onSaveDialogExit(dialog, v))
                .setConfirmClick(v -> onSaveDialogConfirm(dialog, v))
                .show();
    }

    //不提交表单存储，退出编辑
    void onSaveDialogExit(NiftyBuilderDialog dialog, View ignora) {
        dialog.dismiss();
        ActivityNavigator.start(CreateAddressActivity.this, AddressManageActivity.class);
        CreateAddressActivity.this.finish();
    }

    //提交表单
    void onSaveDialogConfirm(NiftyBuilderDialog dialog, View ignore) {
        dialog.dismiss();
        submitAddress();
    }

    public void showDiscardDialog() {
        // Cancel only closes the dialog and stays on the form; confirm drops the input and returns
        // to the address list.
        NiftyBuilderDialog dialog = NiftyBuilderDialog.getInstance(CreateAddressActivity.this);
        dialog.withMessage("是否放弃添加？")
                .withConfirmText("确定")
                .setCancelClick(v -> onDialogCancel(dialog, v))
                .setConfirmClick(v -> onDiscardConfirm(dialog, v))
                .show();
    }

    static void onDialogCancel(NiftyBuilderDialog dialog, View v) {
        dialog.dismiss();
    }

    void onDiscardConfirm(NiftyBuilderDialog dialog, View v) {
        dialog.dismiss();
        ActivityNavigator.start(CreateAddressActivity.this, AddressManageActivity.class);
        CreateAddressActivity.this.finish();
    }

    /*
     * 地址选择完成响应事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 47 is handled, and an empty procity extra leaves the current label
        // unchanged.
        if (requestCode == 47) {
            String procity = data.getStringExtra("procity");
            if (!"".equals(procity)) {
                provinceCityText.setText(procity);
            }
        }

    }


}
